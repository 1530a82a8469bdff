/*
 * Pulls the user id out of a login response string. When the JSON validates, it steps into the
 * list named by Settings.loginResponse, takes its first object and reads the id key from it; in
 * any other case it returns null.
 */
package edu.elnotor.framework.eventapp.parsers;

import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.utils.Settings;

import jsonparser.JsonParser;
import jsonparser.JsonParserImpl;

public class ResponseParser {
    private static final boolean DEBUG = Settings.debug;

    public static String getUserId(String result){
        JsonParser jp = new JsonParserImpl(result);
        // validate reports a valid document by returning null; anything else skips parsing.
        if (jp.validate(result) == null) {
            jp.gotoList(Settings.loginResponse).gotoDict(0);
            try {
                return jp.getString(Settings.responseKeyId);

            } catch (Exception err) {
                if (DEBUG)
                    Local.log(ResponseParser.class.getSimpleName(), "Unexpected response from server: " + result);
            }
        }
        return null;
    }
}
