/*
 * Configures the framework's event app by handing its superclass an EventAppSettings whose setup
 * method fills the static Settings. It sets the server and image URLs, the bottom navigation and
 * more-menu entries with their icons, and the feature switches. The settings object exists from
 * construction on, and onCreate calls init only after the superclass has been created.
 */
package edu.elnotor.framework.eventapp.start;

import android.os.Bundle;

import edu.elnotor.framework.eventapp.EventAppActivity;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.utils.EventAppSettings;
import edu.elnotor.framework.eventapp.utils.Settings;

/**
 * The start: the shortest consumer of the framework. It configures one event, whose data comes
 * from the event server at {@link #serverUrl} (the stand-in server on this machine by default).
 */
public class LauncherActivity extends EventAppActivity {

    /** Where the event server answers; base for the data calls and the images. */
    public static String serverUrl = "http://127.0.0.1:8080/";

    /**
     * The settings object is passed to the superclass here, but setup itself is not run in this
     * constructor.
     */
    public LauncherActivity() {
        super(new EventAppSettings() {
            @Override
            public void setup() {
                Settings.setBaseUrl(serverUrl);
                // serverUrl is read each time setup runs, so assigning the public static field
                // before then moves both URLs. The default ends in a slash, so the image base is
                // that URL plus images/.
                Settings.setImageBaseUrl(serverUrl + "images/");
                Settings.setConfigUrl("config");

                Settings.addItemToBottomNavMenu(Settings.welcome);
                Settings.addItemToBottomNavMenu(Settings.schedule);
                Settings.addItemToBottomNavMenu(Settings.presenters);
                Settings.addItemToBottomNavMenu(Settings.maps);
                Settings.addItemToBottomNavMenu(Settings.more);

                // Each more-menu item is followed by its drawable, so the item list and the icon
                // list grow in step, one icon per item in the same order. Keep the calls in pairs
                // when editing.
                Settings.addItemToMoreMenu(Settings.keynote);
                Settings.addItemToMoreMenuResIdList(R.drawable.ic_key_large);
                Settings.addItemToMoreMenu(Settings.news);
                Settings.addItemToMoreMenuResIdList(R.drawable.ic_news);
                Settings.addItemToMoreMenu(Settings.exhibitor);
                Settings.addItemToMoreMenuResIdList(R.drawable.ic_event);
                Settings.addItemToMoreMenu(Settings.support);
                Settings.addItemToMoreMenuResIdList(R.drawable.ic_support);
                Settings.addItemToMoreMenu(Settings.appSettings);
                Settings.addItemToMoreMenuResIdList(R.drawable.ic_schedule);
                Settings.addItemToMoreMenu(Settings.about);
                Settings.addItemToMoreMenuResIdList(R.drawable.ic_about);

                Settings.setLoginFeature(true);
                Settings.setSignInOnWelcomeScreen(true);
                Settings.setAttendanceFeature(true);
                Settings.setFeedbackFeature(true);
                Settings.setEventReminders(true);
                Settings.setIncludeEventRegistrationHeading(true);
                Settings.setFirebasePushNotifications(true);
                Settings.subscribeToMessagingChannel("news");
                Settings.setResultIntentClass(LauncherActivity.class);
                Settings.setLogoResourceId(R.drawable.logo);
                Settings.setAboutBannerResourceId(R.drawable.about_banner);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has to run first, as Android requires of every Activity, and init follows
        // once the activity exists.
        init();
    }
}
