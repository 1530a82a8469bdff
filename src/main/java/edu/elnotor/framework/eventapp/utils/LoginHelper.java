/*
 * Builds string maps of request parameters for login and attendance, keyed by names from
 * Constants; each call returns a new HashMap.
 */
package edu.elnotor.framework.eventapp.utils;

import java.util.HashMap;
import java.util.Map;

public class LoginHelper {

    public static Map<String,String> getLoginParameters(String authtoken, String firstName, String lastName, String email, String pmi) {

        // HashMap accepts null values, so a missing argument becomes a null-valued entry, not an
        // absent one; iteration order is unspecified.
        Map<String,String> params = new HashMap<>();
        params.put(Constants.HTTP_PARAM_AUTHTOKEN,authtoken);
        params.put(Constants.LOGIN_FIRST_NAME,firstName);
        params.put(Constants.LOGIN_LAST_NAME,lastName);
        params.put(Constants.LOGIN_EMAIL,email);
        params.put(Constants.LOGIN_PMI,pmi);

        return params;

    }

    public static Map<String,String> getAttendanceParam(String authtoken, String userId) {

        Map<String,String> params = new HashMap<>();
        params.put(Constants.HTTP_PARAM_AUTHTOKEN,authtoken);
        params.put(Constants.USER_ID_STR,userId);

        return params;

    }

}
