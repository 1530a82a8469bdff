package edu.elnotor.framework.eventapp.http;

import java.util.Map;

/**
 * The HttpService interface is used by implementing classes to execute POST/GET methods to obtain
 * and send data in an asynchronous manner.
 */
public interface HttpService {
    /** Types of GET requests. */
    enum Get {
    }

    /** Types of POST requests. */
    enum Post {
        /**
         * Each string must equal its constant's name, because DataSender sends toString() as the
         * request tag and converts it back with Post.valueOf.
         */
        ATTEND("ATTEND"),
        FEEDBACK("FEEDBACK"),
        LOGIN("LOGIN"),
        SESSIONS("SESSIONS"),
        TEST("TEST"),
        UNATTEND("UNATTEND");

        String name;
        Post(String name) {
            this.name = name;
        }

        public String toString(){
            return name;
        }

    }

    /**
     *  This function is used to execute the thread.
     */
    void execute();

    /**
     * Sets the parameter data.
     */
    void setData(Map<String, String> data);

    /**
     * This setter is used to set the type of HTTP request.
     */
    void setType(Post type);

    /**
     * This setter is used to set the delegate.
     */
    void setDelegate(AsyncResponse delegate);

}
