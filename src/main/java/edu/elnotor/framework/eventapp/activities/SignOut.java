/*
 * Signs the user out without showing a screen: onCreate runs the sign-out and then finishes at
 * once. signOut logs the event, passes the preference entries to Utils to reset attended sessions,
 * saves the signed-out state, switches the toolbar button and refreshes the schedule fragment if
 * it is present. All preference and fragment work goes through the app-wide context from
 * MainAppActivity, not this activity.
 */
package edu.elnotor.framework.eventapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.analytics.Analytics;
import edu.elnotor.framework.eventapp.fragments.SessionFragment;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.ToolbarManager;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.Map;

/**
 * Manages the process of signing a user out of the app. Helps with the handling of data
 * in various parts of the app, such as the Session Fragment.
 */
public class SignOut extends Activity{

    private final String TAG = getClass().getSimpleName();
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must run before signOut, because logEvent skips logging while mFirebaseAnalytics is
        // null.
        setupFirebaseAnalytics(this);
        signOut();
        closeActivity();
    }

    private void signOut(){
        logEvent();
        SharedPreferences.Editor editor = Utils.getEditor(getActivity());
        handleData(editor, Constants.ATTENDED_KEY);
        handleUiComponents(getActivity(), R.string.sign_in, R.string.sign_out);
    }

    private void handleData(SharedPreferences.Editor editor, String sharedPrefKey){
        // The full preference map and ATTENDED_KEY are passed with the editor, which then also
        // records the signed-out state.
        final Map<String, ?> allAttendedEntries = Utils.getAllPrefEntries(getActivity());
        Utils.setAllAttendKeysToFalse(allAttendedEntries, editor, sharedPrefKey);
        Utils.saveSignInState(editor, false);
    }

    private void handleUiComponents(Activity activity, int signInText, int signOutText){
        ToolbarManager.manageSignInButtonState(activity, signInText, signOutText);
        handleSessionFragment(getActivity());
    }

    private void handleSessionFragment(Activity activity){
        final SessionFragment fragment = (SessionFragment)FragManager.getFragment(activity, Settings.schedule);
        // A missing schedule fragment is skipped; when present, both its attended sessions and its
        // data are refreshed.
        if(fragment != null){
            fragment.refreshAttendedSessions();
            fragment.refreshData();
        }
    }

    private void closeActivity(){
        finish();
    }

    /**
     * Returns the app context cast to Activity, not this activity.
     */
    private Activity getActivity(){
        return (Activity)MainAppActivity.getAppContext();
    }

    private void setupFirebaseAnalytics(Context context) {
        if(Settings.firebaseLogging && getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    private void logEvent(){
        if(Settings.firebaseLogging && mFirebaseAnalytics != null && getActivity() != null) {
            Analytics.logEvent(this, "Signed Out", TAG);
        }
    }
}
