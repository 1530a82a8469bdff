package edu.elnotor.framework.eventapp.http;

import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each call keeps the connection, reader, writer and response in fields, so an instance serves one
 * request at a time and is not for concurrent use.
 */
public class HttpConn {
    private final String TAG = getClass().getName();
    private static boolean DEBUG = Settings.debug;

    private String response;
    private BufferedWriter writer;
    private BufferedReader reader;
    private HttpURLConnection conn;

    private String ERROR_CONNECTION_PROBLEM = "Error: there has been a connection problem.";
    private String ERROR_HTTP_STATUS = "Error: received HTTP Status: ";
    private String ERROR_400_STATUS = "Error: HTTP – bad request (400). ";
    private String ERROR_403_STATUS = "Error: HTTP – forbidden request (403). ";
    private String ERROR_404_STATUS = "Error: HTTP – not found (404). ";

    public BufferedReader getDataReader(String baseUrl, String targetUrl, String httpParameter) {
        // Clearing first means a failed request returns null instead of an earlier reader.
        reader = null;
        try {
            // create a connection
            URL url = new URL(baseUrl + targetUrl);
            setConnection(url);

            // posts the http parameter to the server
            postData(httpParameter);

            // opens a reader on the server's response, for the caller to read and close
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
        } catch (Exception e) {
            if (DEBUG) Local.log(TAG,e.getMessage());
        }
        return reader;
    }

    public BufferedWriter getDataWriter(String baseUrl, String targetUrl, String httpParameter, String data) {
        try {
            // create a connection
            URL url = new URL(baseUrl + targetUrl);
            setConnection(url);

            // posts the http parameter to the server
            postData(httpParameter);

            // write data to the server
            writeContent(data);
        } catch (Exception e) {
            if (DEBUG) Local.log(TAG,e.getMessage());
        }
        return writer;
    }

    public String getData(String baseUrl, String targetUrl, String httpParameter) {
        // Clearing first means a failed request returns null instead of an earlier response.
        response = null;
        try {
            // create a connection
            URL url = new URL(baseUrl + targetUrl);
            setConnection(url);

            // posts the http parameter to the server
            postData(httpParameter);

            // reads data from the server
            readContent();
        } catch (Exception e) {
            if (DEBUG) Local.log(TAG,e.getMessage());
        }
        return response;
    }

    private void setConnection(URL url) throws IOException {
        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Output must be enabled before connecting, so that the form body can be written to the
        // request.
        conn.setDoOutput(true);
        conn.connect();
    }
    private void postData(String httpParameter) throws IOException {
        // send the POST data to the server
        OutputStream os = new BufferedOutputStream(conn.getOutputStream());
        // The body is written as UTF-8, matching the form content type set in setConnection.
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
        writer.write(httpParameter);
        writer.flush();
        writer.close();
        os.close();
    }

    public String postData(String baseUrl, String targetUrl, String httpParameter) {
        // Clearing first means a failed request returns null instead of an earlier response.
        response = null;
        try {
            // create connection
            URL url = new URL(baseUrl + targetUrl);
            setConnection(url);

            // posts the http parameter to the server
            postData(httpParameter);

            // reads data from the server
            readContent();
        } catch (Exception e) {
            if (DEBUG) Local.log(TAG,e.getMessage());
        }
        return response;
    }

    private void readContent() throws IOException {
        StringBuilder responseBuilder = new StringBuilder();
        InputStream in;
        // get responses from the server for both a valid and error status
        if (conn.getInputStream() != null) {
            in = conn.getInputStream();
        } else {
            in = conn.getErrorStream();
        }

        // The reader uses an 8-character buffer.
        reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);
        String line;
        while ((line = reader.readLine()) != null) {
            // Every line, the last one included, ends with "\n", and original line endings are
            // normalized. For example, "a\r\nb" becomes "a\nb\n".
            responseBuilder.append(line + "\n");
        }
        in.close();
        response = responseBuilder.toString();
    }

    private void writeContent(String data) throws IOException {
        if (conn.getOutputStream() != null) {
            OutputStream os = conn.getOutputStream();
            writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"), 8);
            writer.write(data);
            os.close();
        }
        // After a write the stored response is always "".
        response = "";
    }
}
