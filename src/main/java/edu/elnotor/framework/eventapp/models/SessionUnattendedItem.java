/*
 * Asks the server to remove the user's attendance at a session. On success it refreshes the
 * locally stored attended list through the shared SessionGetAttendedItem instance and updates the
 * attendance button. The stored context supplies the login flag, the request URL from the database
 * config and the error message resources.
 */
package edu.elnotor.framework.eventapp.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.adapters.PresenterListAdapter;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.http.AsyncResponse;
import edu.elnotor.framework.eventapp.http.DataSender;
import edu.elnotor.framework.eventapp.http.HttpService;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.HashMap;

public class SessionUnattendedItem {

    private final String TAG = this.getClass().getSimpleName();
    private static final boolean DEBUG = Settings.debug;
    private Context context;
    private String sessionUnattendedUrl = "";

    public SessionUnattendedItem(Context context) {
        setContext(context);
    }

    public void getFieldData() {
    }

    /**
     * Only shows the login alert when the stored login flag is false. Otherwise it posts params to
     * the unattend URL, and only the boolean callback acts on the result.
     */
    public void unattendSession(HashMap<String, String> params, final View view, final SharedPreferences.Editor editor, final Session session) {

        // check for logged in.
        if (!this.isLoggedIn()) {
            PresenterListAdapter.showLoginAlert(context);
            return;
        }
        final Context context = this.context;
        AsyncResponse mAsyncResponse = new AsyncResponse() {

            @Override
            public void processFinish(String result) {

            }

            @Override
            public void processFinish(boolean output) {
                // The refresh uses the overload without UI handling, so the button for session is
                // updated here directly rather than from the refresh's own callback.
                if (output) {
                    processEvents(context);
                    Utils.manageAttendanceButton(view,session.getId());
                } else {
                    processError(context, new Throwable());
                }
            }

            @Override
            public void processFinish(String result, String apiTag) {
            }
        };

        new DataSender(Settings.baseUrl, getURL(context), Settings.authToken, params, HttpService.Post.UNATTEND,
                mAsyncResponse).execute();
    }

    private Context getContext() {
        return this.context;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void processEvents(final Context context) {
        SessionGetAttendedItem.getInstance(context).getFieldData(context);
    }

    /**
     * Passes manageUi as true, so the refresh itself updates the button for session after storing
     * the new ids.
     */
    private void processEvents(final Context context, View view, Session session) {
        SessionGetAttendedItem.getInstance(context).getFieldData(context, true, view, session);
    }

    /**
     * Logs only when Settings.debug is set, then shows the unattend error for the given context.
     */
    private void processError(final Context context, final Throwable t) {
        if (DEBUG) {
            Log.d(TAG, "processError(): " + getContext().getResources().getString(R.string.unattened_session_failed));
        }
        // Show error
        Utils.showUnAttendError(context);
    }

    /**
     * Reads the URL from the configuration row on each call and closes the database before
     * returning.
     */
    public String getURL(Context context) {
        DatabaseHandler db = new DatabaseHandler(context);
        sessionUnattendedUrl = db.readConfig().getSessionUnAttendUrl();
        db.close();
        return sessionUnattendedUrl;
    }

    /**
     * A missing Constants.IS_LOGGED_IN flag counts as logged out.
     */
    private boolean isLoggedIn() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        return prefs.getBoolean(Constants.IS_LOGGED_IN, false);
    }
}
