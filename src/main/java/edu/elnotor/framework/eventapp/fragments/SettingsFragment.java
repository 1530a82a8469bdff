/*
 * Builds the settings screen in code. A SCHEDULE REMINDERS category holds a switch stored under
 * Constants.DISPLAY_REMINDER_DIALOG, and a NOTIFICATIONS category holds an entry that opens the
 * system notification settings for this app. The preference library reads and writes the switch's
 * value in shared preferences through its key. For BasicFragment, newInstance returns a fresh
 * fragment, the list variant returns null and refreshData does nothing.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.util.List;

public class SettingsFragment extends PreferenceFragmentCompat implements BasicFragment {

    private final String TAG = this.getClass().getSimpleName();
    private static final boolean DEBUG = Settings.debug;
    private static final boolean VERBOSE = Settings.verbose;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not retained, so a configuration change rebuilds the fragment and onCreatePreferences
        // runs again.
        this.setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container, savedInstanceState);
        // The base class builds the list view; a white background is set on it so the host
        // container does not show through behind the preferences.
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    public Fragment newInstance() {
        if(VERBOSE) Local.log(getClass().getSimpleName(), "newInstance()");
        return new SettingsFragment();
    }

    @Override
    public Fragment newInstance(List<MenuItem> headerRowItems) {
        return null;
    }

    /**
     * Nothing to reload: each preference reads its own value from shared preferences.
     */
    @Override
    public void refreshData() {}

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, final String rootKey) {
        // Every preference is built with the preference manager's context so they share its theme
        // and its shared preferences.
        final Context context = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);

        SwitchPreferenceCompat switchPreference = new SwitchPreferenceCompat(context);
        // The key picks the shared preference entry the switch reads and writes; with no default
        // set, it shows off until a value is stored.
        switchPreference.setKey(Constants.DISPLAY_REMINDER_DIALOG);
        String title = "Enable reminders";
        switchPreference.setTitle(title);

        PreferenceCategory reminders = new PreferenceCategory(context);
        reminders.setKey("reminder");
        title = "SCHEDULE REMINDERS";
        reminders.setTitle(title);
        // The category is added to the screen before it takes its child, because a preference
        // group needs a preference manager, which it gets from the screen, when a child is added.
        screen.addPreference(reminders);

        reminders.addPreference(switchPreference);

        Preference subscreen = new Preference(context);
        subscreen.setKey("notificationPreference");
        title = "Notification Settings";
        subscreen.setTitle(title);
        subscreen.setOnPreferenceClickListener(
            new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Opens the system notification settings for this app
                    Intent intent = new Intent();
                    // The action and extra are the literal values of
                    // Settings.ACTION_APP_NOTIFICATION_SETTINGS and Settings.EXTRA_APP_PACKAGE;
                    // the package name picks which app's page the system opens.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    context.startActivity(intent);
                    // Returning false lets the default click handling continue after the intent
                    // has been started.
                    return false;
                }
            }
        );

        PreferenceCategory notifications = new PreferenceCategory(context);
        notifications.setKey("notificationCategory");
        title = "NOTIFICATIONS";
        notifications.setTitle(title);
        // Attached to the screen before the entry is added, for the same reason as the reminders
        // category.
        screen.addPreference(notifications);

        notifications.addPreference(subscreen);

        setPreferenceScreen(screen);
    }
}
