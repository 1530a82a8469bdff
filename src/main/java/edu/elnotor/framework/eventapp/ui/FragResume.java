/*
 * Static view and analytics helpers. execute clears focus and hides the keyboard for a view, then
 * logs an analytics event for the session ID and time, but only when Settings.firebaseLogging is
 * on.
 */
package edu.elnotor.framework.eventapp.ui;

import android.app.Activity;
import android.view.View;

import edu.elnotor.framework.eventapp.analytics.Analytics;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

public class FragResume {

    public static void execute(View view, Activity activity, String sessionID, String sessionTime) {

        hideKeyboard(view);
        logEvent(activity,sessionID,sessionTime);

    }

    /**
     * A null view is skipped; focus is cleared before the keyboard is hidden.
     */
    public static void hideKeyboard(View view) {
        if(view != null) {
            view.clearFocus();
            Utils.hideKeyboard(view);
        }
    }

    public static void clearFocus(View view) {
        if(view != null)
            view.clearFocus();
    }

    public static void logEvent(Activity activity, String sessionID, String sessionTime) {

        if(Settings.firebaseLogging) {
            Analytics.logEvent(activity,sessionID,sessionTime);
        }

    }

}
