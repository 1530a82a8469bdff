/*
 * Marks a session as attended for a logged-in user by posting to a URL read from the stored
 * config, then refreshes the attended-session data and the attendance button. attendSession first
 * records the context, which isLoggedIn reads from the default shared preferences. When the user
 * is logged out, it shows a login alert and sends nothing. Otherwise a DataSender posts the given
 * parameters, and its boolean callback either triggers a refresh through SessionGetAttendedItem
 * and Utils or shows an attend error.
 */
package edu.elnotor.framework.eventapp.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import edu.elnotor.framework.eventapp.adapters.PresenterListAdapter;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.http.AsyncResponse;
import edu.elnotor.framework.eventapp.http.DataSender;
import edu.elnotor.framework.eventapp.http.HttpService;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.HashMap;

/**
 * Describes Session Attended Item (Get, Add etc..)
 */
public class SessionAttendedItem {
    private static final boolean DEBUG = Settings.debug;
    private final String TAG = getClass().getSimpleName();
    private Context context;
   /**
    * getURL overwrites this on each call, and it stays empty until then.
    */
   String sessionattendedUrl = "";
    public void attendSession(HashMap<String, String> hashMap, final Context context, final View view, final SharedPreferences.Editor editor, final Session session){
        // This must run before isLoggedIn, which reads the stored context, not the parameter.
        setContext(context);
        if (!isLoggedIn())
            PresenterListAdapter.showLoginAlert(context);
        else
            new DataSender(Settings.baseUrl, getURL(context), Settings.authToken, hashMap, HttpService.Post.ATTEND, new AsyncResponse() {
	            @Override
	            public void processFinish(boolean output) {
                    // A true result counts as success: the attended sessions are fetched again and
                    // the button for this session is updated. A false result shows the attend
                    // error.
                    if (output) {
                        processEvents(context);
                        Utils.manageAttendanceButton(view, session.getId());
                    } else {
                        processError(context, new Throwable());
                    }
                }

	            @Override
	            public void processFinish(String attendedSessionId) {

	            }

	            @Override
	            public void processFinish(String filePath, String fileName) {
		            // This won't be used here as we are not waiting for any file to download
	            }
	        }).execute();
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Refreshes the attended sessions.
     */
    private void processEvents(Context context){
            SessionGetAttendedItem.getInstance(context).getFieldData(context, false, null, null);
    }

    /**
     * Refreshes the attended sessions and updates the given view for the session.
     */
    private void processEvents(Context context, View view, Session session){
        SessionGetAttendedItem.getInstance(context).getFieldData(context, true, view, session);
    }

    private void processError(Context context, Throwable error){
            Utils.showAttendError(context);
    }

    /**
     * @return the session attend url read from the stored config
     */
    public String getURL(Context context) {
        {
            // A new handler is opened on each call and closed once the URL has been read, so each
            // attendSession call reads the current config.
            DatabaseHandler db = new DatabaseHandler(context);

            // getting data from db
            sessionattendedUrl = db.readConfig().getSessionAttendUrl();
            db.close();

            if (DEBUG) {
                Local.log(TAG, "session attended DATA url : " + sessionattendedUrl);
            }

            return sessionattendedUrl;
        }
    }

    private boolean isLoggedIn(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // This defaults to false when the flag was never stored, so a fresh install counts as
        // logged out.
        return prefs.getBoolean(Constants.IS_LOGGED_IN, false);
    }
}
