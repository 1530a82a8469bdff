package edu.elnotor.framework.eventapp.http;

import android.os.AsyncTask;
import android.util.Log;

import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.networklib.NetworkClient;
import edu.elnotor.framework.networklib.NetworkClientListener;

import java.util.HashMap;
import java.util.Map;

import jsonparser.JsonParser;
import jsonparser.JsonParserImpl;

/**
 * Requests go out in one of two ways: execute() runs this as an AsyncTask, and executeAsync()
 * hands the request to NetworkClient, which calls back into the listener methods.
 */
public class DataSender extends AsyncTask<String, Void, Boolean> implements HttpService, NetworkClientListener {
    /**
     * These are read once when the class loads, so later changes to Settings are not seen.
     */
    private static boolean DEBUG = Settings.debug;
    private static boolean VERBOSE = Settings.verbose;
    private static final boolean DATA_SAME = false;
    private static final boolean DATA_CHANGED = true;

    private AsyncResponse delegate;
    private String authToken;
    private String baseUrl;
    private String targetUrl;
    private String httpParameter;
    private String response;
    private Post type;
    private Map<String, String> data;

    public DataSender(String baseUrl, String targetUrl, String authToken) {
        httpParameter = null;
        response = null;
        delegate = null;
        this.baseUrl = baseUrl;
        this.targetUrl = targetUrl;
        this.authToken = authToken;
    }

    public DataSender(String baseUrl, String targetUrl, String authToken, Map<String, String> httpParameter, Post type,
                      AsyncResponse delegate) {
        this.baseUrl = baseUrl;
        this.targetUrl = targetUrl;
        this.authToken = authToken;
        this.delegate = delegate;
        this.type = type;
        this.data = httpParameter;
        setHttpParameter(httpParameter);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        if (VERBOSE) Log.d("DataSender", "doInBackground(...)");
        // Runs off the UI thread. The varargs are ignored and the stored URL-encoded string is
        // posted instead.
        response = postParameters(baseUrl, targetUrl, httpParameter);
        if (DEBUG) Log.d("DataSender", "response: " + response);
        return validateResponse(response);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (VERBOSE) Log.d("DataSender", "onPostExecute(...)");
        if (DEBUG) Log.d("DataSender", "type: " + type);
        
        // login and session requests also pass the response on to the delegate
        if (type == Post.LOGIN || type == Post.SESSIONS) {
            // execute() only starts the task when delegate and type are set, so neither is null
            // here.
            if (result) {
                delegate.processFinish(response, Constants.SUCCESSFUL);
            } else {
                delegate.processFinish(response, Constants.FAILED);
            }
        } else {
            delegate.processFinish(result);
        }
    }

    public void executeAsync(){
        if (VERBOSE) Log.d("DataSender", "execute()");

        // do not execute if no delegate is specified or no request type
        if (delegate != null && type != null) {
            // The tag is the request type's string, which onResponseReceived turns back into a
            // Post. data is the map given to the six-argument constructor or to setData.
            makeRequest(baseUrl, targetUrl, data, type.toString(), null);
        } else if (DEBUG) {
            Log.d("DataSender", "Could not execute.");
            if (delegate == null) Log.d("DataSender", "delegate == null");
            if (type == null) Log.d("DataSender", "type == null");
        }
    }

    @Deprecated
    @Override
    public void execute() {
        if (VERBOSE) Log.d("DataSender", "execute()");

        // do not execute if no delegate is specified or no request type
        if (delegate != null && type!=null) {
            // An AsyncTask instance can be executed only once; a second call on the same sender
            // throws IllegalStateException.
            super.execute();
        } else if (DEBUG) {
            Log.d("DataSender", "Could not execute.");
            if (delegate == null) Log.d("DataSender", "delegate == null");
            if (type == null) Log.d("DataSender", "type == null");
        }
    }

    @Override
    public void setData(Map<String, String> data) {
        if (VERBOSE) Log.d("DataSender", "setData(...)");
        this.data = data;
        if (data != null) {
            setHttpParameter(data);
        }
    }

    @Override
    public void setType(Post type) {
        if (VERBOSE) Log.d("DataSender", "setType(...)");
        this.type = type;
    }

    @Override
    public void setDelegate(AsyncResponse delegate) {
        if (VERBOSE) Log.d("DataSender", "setDelegate(...)");
        this.delegate = delegate;
    }

    /**
     * Adds the auth token to the data and stores it as a URL-encoded parameter string.
     *
     * @param data The parameters to be posted.
     */
    private void setHttpParameter(Map<String, String> data) {
        if (VERBOSE) Log.d("DataSender", "setHttpParameter(...)");
        /*Creates a URL-encoded String from a HashMap */
        if (authToken != null && data != null) {
            // This adds the token to the caller's own map, so a map passed to setData already
            // carries "authtoken" when executeAsync posts it.
            data.put(Constants.HTTP_PARAM_AUTHTOKEN, authToken);
        }
        // The map must not be null here. With a null map the constructor throws, because encoding
        // reads the key set.
        httpParameter = encodeHashMapToHttpParameter(data);
    }

    /**
     * Joins the entries of the map as key=value pairs separated by "&".
     *
     * @param data The parameters to be encoded.
     * @return The encoded parameter string.
     */
    private String encodeHashMapToHttpParameter(Map<String, String> data) {
        if (VERBOSE) Log.d("DataSender", "encodeHashMapToHttpParameter(...)");
        StringBuilder encodedData = new StringBuilder();
        int i = 0;
        int size = data.keySet().size();
        for (String key : data.keySet()) {
            encodedData.append(key);
            encodedData.append("=");
            encodedData.append(encodeToHttpValue(data.get(key)));
            i++;
            // The separator goes between entries, never after the last one. For example, {a=1,
            // b=2} gives "a=1&b=2" in the map's iteration order, and an empty map gives "".
            if (i != size)
                encodedData.append("&");
        }
        return encodedData.toString();
    }

    /**
     * Encode the string with http equivalent characters
     * @param value The value to be encoded.
     * @return The encoded value.
     */
    private String encodeToHttpValue(String value){
        // The percent sign must be escaped first. Otherwise the "%" in codes added by later lines
        // would be escaped again, so "a b" would turn into "a%2520b" instead of "a%20b". Only
        // these nine characters are changed, and a null value throws here.
        value = value.replace("%", "%25");
        value = value.replace(" ", "%20");
        value = value.replace("?", "%3F");
        value = value.replace("+", "%2B");
        value = value.replace("@", "%40");
        value = value.replace("&", "%26");
        value = value.replace("=", "%3D");
        value = value.replace("#", "%23");
        value = value.replace("\n", "%0A");
        return value;
    }

    /**
     * Joins the entries of the map into a JSON-like object string.
     *
     * @param data The entries to be encoded.
     * @return The encoded string.
     */
    private String encodeHashMapToJson(Map<String, String> data) {
        StringBuilder encodedData = new StringBuilder();
        int i = 0;
        int size = data.keySet().size();
        // Keys and values are not quoted; {a=1} becomes "{a: 1}".
        encodedData.append("{");
        for (String key : data.keySet()) {
            encodedData.append(key);
            encodedData.append(": ");
            encodedData.append(data.get(key));
            i++;
            if (i != size)
                encodedData.append(",");
        }
        encodedData.append("}");
        return encodedData.toString();
    }

    /**
     * Checks the response from the server according to the request type.
     *
     * @param response The response from the server.
     * @return true if the response indicates success.
     */
    private boolean validateResponse(String response) {
        try {
            // A null type throws inside the try, so it gives false rather than an exception.
            switch(type) {
                case ATTEND:
                    return hasValue(response, Settings.attendResponse, Settings.responseKeyId);
                case UNATTEND:
                    return hasSuccessValue(response, Settings.unattendResponse,
                            Settings.responseKeyStatus);
                case TEST:
                    return hasValue(response, Settings.loginResponse, Settings.responseKeyId);
                case LOGIN:
                    return hasValue(response, Settings.loginResponse, Settings.responseKeyId);
                case SESSIONS:
                    return hasValue(response, Settings.sessionsResponse, Settings.responseKeyId);
                case FEEDBACK:
                    // Feedback is checked against a different response list depending on whether
                    // attendance is enabled.
                    if(!Settings.hasAttendance()){
                        return hasValue(response, Settings.defaultResponse,
                                Settings.responseKeyId);
                    }
                    return hasValue(response, Settings.attendResponse, Settings.responseKeyId);
            }
            return false;
        } catch(Exception e) {
            return false;
        }
    }

    /**
     * Checks that the specified key of the first entry in the list holds a non-negative number.
     *
     * @param response The response from the server.
     * @return true if the value is a non-negative number.
     */
    private boolean hasValue(String response, String listKey, String valueKey) {
        JsonParser parser = new JsonParserImpl(response);

        // if the response is valid, and the key holds a non-negative number
        if (parser.validate(response) == null) {
            // Failures in gotoList or gotoDict are not caught here; they reach validateResponse's
            // catch and also give false.
            parser.gotoList(listKey).gotoDict(0);
            try {
                // A non-numeric value throws NumberFormatException and is caught. For example, "0"
                // passes and "-1" fails.
                if (Integer.valueOf(parser.getString(valueKey)) >= 0) {
                    return true;
                }
            } catch (Exception e) {
                if (DEBUG)
                    Local.log("DataSender", "Unexpected response from server: "
                        + response);
            }
        }
        return false;
    }

    /**
     * Checks the specified response against the value of success
     *
     * @param response The response from the server.
     * @return true if the status equals the success value.
     */
    private boolean hasSuccessValue(String response, String listKey, String valueKey) {
        JsonParser parser = new JsonParserImpl(response);

        // if the response is valid, and the status equals success
        if (parser.validate(response) == null) {
            parser.gotoList(listKey).gotoDict(0);
            try {
                // A missing key returning null throws on equals and is caught, giving false.
                if (parser.getString(valueKey).equals(Settings.unattendSuccessValue)) {
                    return true;
                }
            } catch (Exception e) {
                if (DEBUG)
                    Local.log("DataSender", "Unexpected response from server: "
                            + response);
            }
        }
        return false;
    }

    /**
     * Posts the parameters to the server and returns its response.
     *
     * @param baseUrl The base url of the server.
     * @param targetUrl The target appended to the base url.
     * @param httpParameter The URL-encoded parameters.
     * @return The response from the server.
     */
    private String postParameters(String baseUrl, String targetUrl, String httpParameter) {
        HttpConn httpConn = new HttpConn();
        return httpConn.postData(baseUrl, targetUrl, httpParameter);
    }

    /**
     * Sets request properties and makes a request to the server. If a response is received from the
     * server, the response is processed by onResponseReceived() or the error is processed by
     * onErrorReceived().
     *
     * @param postParams The params to be sent in the body of the request as x-www-form-urlencoded.
     * @param tag The tag identifies the request for processing of the response.
     * @param bodyParams The params to be posted as the body parameter of the request.
     */
    private void makeRequest(String baseUrl, String targetUrl, Map<String, String> postParams, String tag, Map<String, String> bodyParams) {
        Map<NetworkClient.ReqProperties, Object> params = new HashMap<>();
        // No separator is added between base and target.
        params.put(NetworkClient.ReqProperties.URL, baseUrl + targetUrl);
        params.put(NetworkClient.ReqProperties.METHOD, "POST");
        params.put(NetworkClient.ReqProperties.REQ_TAG, tag);
        // Set Header
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/x-www-form-urlencoded");
        params.put(NetworkClient.ReqProperties.REQUEST_HEADERS, headerMap);
        // Set the parameters to be posted in the body
        params.put(NetworkClient.ReqProperties.POST_PARAM, postParams);
        // Set Post Type in case Post into Body is required
        params.put(NetworkClient.ReqProperties.TYPE, "FORM");
        // Set The params to be posted into NetworkClient BODY if needed
        if (bodyParams != null) {
            params.put(NetworkClient.ReqProperties.BODY_PARAM, bodyParams);
        }
        // Make a request
        // Response is handled by onResponseReceived or error is handled in onErrorReceived
        NetworkClient.Companion.makeRequest(params, this);
    }


    /**
     * Gets called when response is received from the NetworkClient. This is where the response from
     * the request is processed.
     *
     * @param response The actual response text.
     * @param reqProps The map of request properties use to make the request so the request can be
     *                 recreated or checked.
     * @param reqTag The tag that identifies the request and allows the user to process the response
     *               accordingly.
     */
    @Override
    public void onResponseReceived(
            String reqTag,
            String response,
            Map<NetworkClient.ReqProperties, ? extends Object> reqProps) {
        // Post.valueOf matches the declared constant name, so a tag that names no Post constant
        // throws IllegalArgumentException before anything else runs.
        Post.valueOf(reqTag);
        if (VERBOSE) Log.d("DataSender", "doInBackground(...)");
        // The response passed in is the text that is validated and handed to the delegate.
        this.response = response;
        if (DEBUG) Log.d("DataSender", "response: " + this.response);
        if (validateResponse(this.response)) {
            if (VERBOSE) Log.d("DataSender", "onResponseReceived(...)");
            if (DEBUG) Log.d("DataSender", "type: " + type);

            // login and session requests pass the response on to the delegate, as onPostExecute
            // does; the others get the boolean callback
            if (type == Post.LOGIN || type == Post.SESSIONS) {
                if (DATA_CHANGED) {
                    delegate.processFinish(this.response, Constants.SUCCESSFUL);
                }
            } else {
                delegate.processFinish(true);
            }
        } else if (type == Post.LOGIN || type == Post.SESSIONS) {
            delegate.processFinish(this.response, Constants.FAILED);
        } else {
            delegate.processFinish(false);
        }
    }

    /**
     * Gets called when an error occurs while making a request. This is where successive calls can be
     * made if needed.
     *
     * @param reqTag The tag that identifies the request.
     * @param error The actual error message.
     * @param params The map of request properties use to make the request so the request can be
     *               recreated.
     */
    @Override
    public void onErrorReceived(String reqTag, String error,
            Map<NetworkClient.ReqProperties, ?> params) {
        Log.e("DataSender", "response error: " + error);
        // Every request type gets the boolean callback on error, including LOGIN and SESSIONS.
        delegate.processFinish(false);
    }
}
