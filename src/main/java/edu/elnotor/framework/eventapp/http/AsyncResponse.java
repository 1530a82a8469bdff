package edu.elnotor.framework.eventapp.http;

/**
 * This interface is to be used to process the outcome of network responses.
 *
 */
public interface AsyncResponse {

    /**
     * Used to process reply from the server in an async manner.
     *
     * @param output The value returned from the server.
     * @param status The status returned after processing the value.
     */
    void processFinish(String output, String status);

    /**
     * Used to process reply from the server in an async manner. Requests that call this do not
     * depend on a response from the server.
     *
     * @param success The status of the call having been met.
     */
    void processFinish(boolean success);

    /**
     * Used to process reply from the server and should return the data or an error message from
     * the server in an async manner.
     *
     * @param output The value returned from the server.
     */
    void processFinish(String output);

}
