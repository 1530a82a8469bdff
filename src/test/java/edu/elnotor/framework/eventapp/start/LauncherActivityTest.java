/*
 * Checks the first launch: the event data is downloaded into the database by both the default and
 * the legacy fetch paths, SplashActivity is started, the progress dialog closes, the bottom bar
 * shows five items and Welcome is on top. An unreachable server instead leaves the
 * connection-error dialog showing.
 */
package edu.elnotor.framework.eventapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.SplashActivity;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest extends AppTestSupport {

    @Test
    public void startDownloadsTheEventAndShowsItsScreens() {
        LauncherActivity activity = launch();

        DatabaseHandler db = new DatabaseHandler(activity);
        // The data holds four sessions.
        assertEquals(4, db.readSessions().size());
        assertFalse(db.readPresenters().isEmpty());
        db.close();

        // The splash screen is started as a separate activity during launch.
        assertTrue(startedActivities(activity).contains(SplashActivity.class.getName()));
        assertFalse(activity.getProgressDialog().isShowing());

        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation);
        assertEquals(5, bar.getMenu().size());
        assertEquals(Settings.welcome, FragManager.getCurrentFragmentName(activity));
    }

    @Test
    public void legacyFetchPathDownloadsTheEvent() {
        // Switches the fetch to the path that does not use the network library.
        Settings.setUseNetworkLibrary(false);
        LauncherActivity activity = launch();

        DatabaseHandler db = new DatabaseHandler(activity);
        assertEquals(4, db.readSessions().size());
        db.close();
        assertEquals(Settings.welcome, FragManager.getCurrentFragmentName(activity));
    }

    @Test
    public void unreachableServerShowsTheNetworkError() {
        // With the server stopped before launch, the first fetch cannot connect.
        server.stop();
        LauncherActivity activity = launch();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.CHECK_INTERNET_CONNECTION),
                shadowOf(dialog).getMessage().toString());
    }
}
