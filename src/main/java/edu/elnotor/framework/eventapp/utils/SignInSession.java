/*
 * Starts a login request. It reads the login URL from the stored Config and the user's name, email
 * and PMI value from shared preferences, then posts them through a DataSender whose result goes to
 * the caller's delegate. Without a login URL it shows a login error instead, and in both cases the
 * database is closed at the end.
 */
package edu.elnotor.framework.eventapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.http.AsyncResponse;
import edu.elnotor.framework.eventapp.http.DataSender;
import edu.elnotor.framework.eventapp.http.HttpService;
import edu.elnotor.framework.eventapp.models.jsonmodels.Config;

import java.util.Map;

public class SignInSession {
    public static boolean debug = Settings.debug;

    public static void signIn(final Context context, final AsyncResponse delegate) {
        DatabaseHandler db = new DatabaseHandler(context);
        Config config = db.readConfig();
        SharedPreferences sharedPref = Utils.getSharedPref(context);
        String endpoint = config.getLoginUrl();
        String authToken = Settings.authToken;
        // Missing preference keys default to empty strings.
        String firstName = sharedPref.getString("firstname", "");
        String lastName = sharedPref.getString("lastname", "");
        String email = sharedPref.getString("email", "");
        String pmi = sharedPref.getString(Constants.PMI_KEY, "");
        String baseUrl = Settings.baseUrl;

        // A null or empty login URL sends no request.
        if (endpoint != null && endpoint.length() > 0) {
            Map<String, String> parameters = LoginHelper.getLoginParameters(authToken, firstName, lastName, email, pmi);
            DataSender sender = new DataSender(baseUrl, endpoint, authToken, parameters, HttpService.Post.LOGIN, delegate);
            // The sender gets only strings, so the database can be closed right after without
            // waiting for the request.
            sender.execute();
        }
        else {
            Utils.showLoginError(context);
        }
        db.close();
    }
}
