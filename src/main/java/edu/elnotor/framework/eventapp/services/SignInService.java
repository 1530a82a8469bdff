/*
 * Runs an automatic sign-in in the background when the service is created and the stored state
 * says the user is signed in. On success it asks Utils to set the attend keys across all
 * preference entries to true and saves the signed-in state. It then switches the toolbar button
 * from sign-in to sign-out, refreshes the schedule fragment if one is found and reloads attended
 * session data. On failure it shows a login error. All UI work goes through the Activity held by
 * MainAppActivity.getAppContext.
 */
package edu.elnotor.framework.eventapp.services;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.analytics.Analytics;
import edu.elnotor.framework.eventapp.fragments.SessionFragment;
import edu.elnotor.framework.eventapp.http.AsyncResponse;
import edu.elnotor.framework.eventapp.models.SessionGetAttendedItem;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.SignInSession;
import edu.elnotor.framework.eventapp.utils.ToolbarManager;
import edu.elnotor.framework.eventapp.utils.Utils;

public class SignInService extends Service {
    private final String TAG = getClass().getSimpleName();

    /**
     * Static switch for the debug logs and event report below; false unless set from elsewhere.
     */
    public static boolean debug = false;
    private IBinder binder;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        init();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {

    }

    private void init(){
        // Analytics is set up before signIn so that logEvent can see the instance.
        setupFirebaseAnalytics(this);
        if(Utils.isSignedIn(this))
            signIn();
    }

    private void signIn(){
        logEvent();
        SignInSession.signIn(this, new AsyncResponse() {
            @Override
            public void processFinish(String result, String resultLog) {
                // Failure is decided by resultLog alone; result is only examined otherwise.
                if (resultLog.equals(Constants.FAILED)) {
                    Utils.showLoginError(getActivity());
                }else {
                    // An empty result is neither success nor error: nothing changes, and it is
                    // only reported when debug is on.
                    if (result.length() > 0) {
                        // One try covers all three steps, so an exception in an earlier step skips
                        // the later ones and is only printed.
                        try {
                            handleData(Utils.getEditor(getActivity()), Constants.ATTENDED_KEY);
                            handleUiComponents(getActivity(), R.string.sign_in, R.string.sign_out);
                            SessionGetAttendedItem.getInstance(getActivity()).getFieldData(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (debug) {
                            Utils.reportEvent(getActivity(), "Result Size == 0", "Sign-In");
                            Log.d(getClass().getSimpleName(), "statusCode POST : " + 0);
                        }
                    }
                }
            }
            @Override
            public void processFinish(String result) {
            }
            @Override
            public void processFinish(boolean isValid) {
            }
        });
    }

    private void handleData(SharedPreferences.Editor editor, String attendedKey){
        // Both calls write through the same editor; the entries to update come from
        // getAllPrefEntries on the current activity.
        Utils.setAllAttendKeysToTrue(Utils.getAllPrefEntries(getActivity()), editor, attendedKey);
        Utils.saveSignInState(editor, true);
    }

    private void handleUiComponents(Activity activity, int signInText, int signOutText){
        ToolbarManager.manageSignInButtonState(activity, signInText, signOutText);
        // The fragment is looked up through getActivity rather than the parameter; when called
        // from signIn, both come from getActivity.
        handleSessionFragment(getActivity());
    }

    private void handleSessionFragment(Activity activity){
        try{
            // The fragment is found under the Settings.schedule tag; a missing one is skipped, and
            // a lookup or cast that throws is swallowed and logged only when debug is on.
            SessionFragment sessionFragment = (SessionFragment) FragManager.getFragment(activity, Settings.schedule);
            if(sessionFragment != null){
                sessionFragment.refreshAttendedSessions();
                sessionFragment.refreshData();
            }
        }catch(Exception e){
            if(debug){
                Log.e("AutomaticSignIn",
                        "handleSessionFragment – an exception has occurred: "
                                + e.getMessage() + "\n" + e.getCause());
            }
        }
    }

    /**
     * Casts whatever MainAppActivity.getAppContext returns, so that value must be an Activity or
     * null.
     */
    private Activity getActivity(){
        return (Activity) MainAppActivity.getAppContext();
    }

    private void setupFirebaseAnalytics(Context context){
        // Without logging enabled and a live activity the instance stays null, which makes
        // logEvent do nothing.
        if(Settings.firebaseLogging && getActivity() != null)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    private void logEvent(){
        if(Settings.firebaseLogging && mFirebaseAnalytics != null && getActivity() != null){
            Analytics.logEvent(getActivity(), "Signed In (Automatically)", TAG);
        }
    }
}
