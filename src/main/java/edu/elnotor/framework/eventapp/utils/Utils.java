package edu.elnotor.framework.eventapp.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.analytics.Analytics;
import edu.elnotor.framework.eventapp.fragments.SessionsReminderDialogFragment;
import edu.elnotor.framework.eventapp.notifications.SessionsReminderAlarmManager;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.notifications.SessionsReminderNotificationSystem;

/**
 * Shared helpers: the default shared preferences, sign-in and attendance state, the progress
 * dialog, messages to the user, the favourite star and analytics events.
 */
public class Utils {

    /**
     * Prefix of the favourite flag of a session; the value is Constants.FAVORITED or UNFAVORITED.
     */
    private static final String FAVORITE_KEY = "favorite_";

    // Preferences

    /**
     * The default shared preferences, the store every reader of these keys uses.
     */
    public static SharedPreferences getSharedPref(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A new editor; the caller commits or applies it.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPref(context).edit();
    }

    public static Map<String, ?> getAllPrefEntries(Context context) {
        return getSharedPref(context).getAll();
    }

    public static boolean isSignedIn(Context context) {
        return getSharedPref(context).getBoolean(Constants.IS_LOGGED_IN, false);
    }

    /**
     * Commits the editor, including whatever the caller put on it before.
     */
    public static void saveSignInState(SharedPreferences.Editor editor, boolean signedIn) {
        editor.putBoolean(Constants.IS_LOGGED_IN, signedIn).commit();
    }

    /**
     * Puts true for every key starting with keyPart; the caller commits.
     */
    public static void setAllAttendKeysToTrue(Map<String, ?> entries, SharedPreferences.Editor editor, String keyPart) {
        setAllAttendKeys(entries, editor, keyPart, true);
    }

    public static void setAllAttendKeysToFalse(Map<String, ?> entries, SharedPreferences.Editor editor, String keyPart) {
        setAllAttendKeys(entries, editor, keyPart, false);
    }

    private static void setAllAttendKeys(Map<String, ?> entries, SharedPreferences.Editor editor, String keyPart, boolean value) {
        for (String key : entries.keySet()) {
            if (key.startsWith(keyPart)) {
                editor.putBoolean(key, value);
            }
        }
    }

    public static void setConnectionStatus(Context context, boolean connected) {
        getEditor(context).putBoolean(Constants.IS_CONNECTED, connected).commit();
    }

    public static void setEventReminderDisplayOption(Context context, boolean display) {
        getEditor(context).putBoolean(Constants.DISPLAY_REMINDER_DIALOG, display).apply();
    }

    /**
     * Creates the session reminder channel on the first start only.
     */
    public static void createNotificationChannelOnFirstStart(Context context) {
        if (getSharedPref(context).getBoolean(Constants.CHANNEL_CREATED, false)) return;
        new SessionsReminderNotificationSystem(context, NotificationManager.IMPORTANCE_HIGH);
        getEditor(context).putBoolean(Constants.CHANNEL_CREATED, true).commit();
    }

    // Progress dialog

    /**
     * Does nothing unless the context is the MainAppActivity that owns the dialog.
     */
    public static void dismissProgressDialog(Context context) {
        if (context instanceof MainAppActivity) {
            final MainAppActivity activity = (MainAppActivity) context;
            activity.runOnUiThread(activity::dismissProgressDialog);
        }
    }

    /**
     * May be called from a background thread; the text is set on the UI thread.
     */
    public static void setProgressMessage(Context context, final String message) {
        if (context instanceof MainAppActivity) {
            final MainAppActivity activity = (MainAppActivity) context;
            activity.runOnUiThread(() -> activity.setProgressMessage(message));
        }
    }

    // Views

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when the newest back-stack entry has the given name, compared without case.
     */
    public static boolean isTopMostFragment(FragmentManager fragmentManager, String name) {
        int count = fragmentManager.getBackStackEntryCount();
        return count > 0 && name.equalsIgnoreCase(fragmentManager.getBackStackEntryAt(count - 1).getName());
    }

    /**
     * Sets the tv_attended label inside view to the next action, as
     * PresenterListAdapter.manageAttendanceAction does.
     */
    public static void manageAttendanceButton(View view, String sessionId) {
        Context context = view.getContext();
        TextView tvAttended = view.findViewById(R.id.tv_attended);
        boolean attended = getSharedPref(context).getBoolean(Constants.ATTENDED_KEY + sessionId, false);
        tvAttended.setText(attended ? R.string.unattended : R.string.attended);
        tvAttended.setEnabled(true);
        tvAttended.setTextColor(ContextCompat.getColor(context, attended ? R.color.unattend : R.color.attend));
    }

    /**
     * Shows the stored favourite state of the session and toggles it on a tap. Marking a
     * favourite opens the reminder dialog while that option is on; the context must then be an
     * AppCompatActivity.
     */
    public static void setupFavStar(final Context context, final String sessionId, final String title,
                                    final String description, final String startTime,
                                    final String sessionDate, final ImageView star) {
        final String key = FAVORITE_KEY + sessionId;
        showFavStar(star, Constants.FAVORITED.equals(getSharedPref(context).getString(key, Constants.UNFAVORITED)));
        star.setOnClickListener(v -> {
            boolean favorite = !Constants.FAVORITED.equals(getSharedPref(context).getString(key, Constants.UNFAVORITED));
            getEditor(context).putString(key, favorite ? Constants.FAVORITED : Constants.UNFAVORITED).apply();
            showFavStar(star, favorite);
            // The reminder's alarm reads the start time as HH:mm:ss; sessions store HH:mm.
            SessionsReminderDialogFragment reminder = SessionsReminderDialogFragment.newInstance(title, description,
                    startTime + ":00", sessionDate, Integer.parseInt(sessionId));
            if (!favorite) {
                // As the dialog's "no reminder" choice: cancel the session's alarm.
                new SessionsReminderAlarmManager(0, reminder.getArguments());
            } else if (getSharedPref(context).getBoolean(Constants.DISPLAY_REMINDER_DIALOG, false)) {
                reminder.show(((AppCompatActivity) context).getSupportFragmentManager(), key);
            }
        });
    }

    private static void showFavStar(ImageView star, boolean favorite) {
        star.setImageResource(favorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    // Messages

    public static void showNetworkConnectionError(Context context) {
        alert(context, R.string.CHECK_INTERNET_CONNECTION);
    }

    public static void toastNetworkConnectionError(Context context) {
        Toast.makeText(context, R.string.CHECK_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
    }

    public static void showDatabaseError(Context context) {
        alert(context, R.string.database_error);
    }

    public static void showLoginError(Context context) {
        alert(context, R.string.login_failed);
    }

    public static void showAttendError(Context context) {
        alert(context, R.string.attend_session_failed);
    }

    public static void showUnAttendError(Context context) {
        alert(context, R.string.unattened_session_failed);
    }

    public static void showFeedbackSubmissionError(Context context) {
        alert(context, R.string.SubmitFailed);
    }

    public static void showFeedbackSubmissionSuccess(Context context) {
        alert(context, R.string.feedback_sent);
    }

    public static void alertCantMarkAttendPriorToSession(Context context) {
        alert(context, R.string.attend_before_session_start);
    }

    public static void alertMustSignInToAttend(Context context) {
        alert(context, R.string.sign_in_to_attend);
    }

    public static void alertMustMarkAttended(Context context) {
        alert(context, R.string.attend_before_feedback);
    }

    /**
     * An OK dialog on a live activity; a Toast for any other context (a service, the
     * application) or an activity that is finishing.
     */
    private static void alert(Context context, int message) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new PopUpDialog(null, context.getString(message), context).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    // Analytics

    /**
     * Logs the event with detail as its item name when Firebase logging is on. Firebase takes
     * only letters, digits and underscores in event names, so "Open Session" becomes
     * "Open_Session". Failures (Firebase not set up yet) are only logged.
     */
    public static void reportEvent(Context context, String event, String detail) {
        if (!Settings.firebaseLogging) return;
        try {
            Analytics.logParam(event.replaceAll("\\W+", "_"), FirebaseAnalytics.Param.ITEM_NAME, detail);
        } catch (RuntimeException e) {
            Local.log("Utils", "reportEvent(): " + e);
        }
    }
}
