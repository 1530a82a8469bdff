/*
 * Tests Utils and Settings helpers. Sign-in state and attend marks are stored in the default
 * SharedPreferences, and a changed app version with clearing enabled empties the database until a
 * new fetch downloads it again. The menu map is rebuilt after a reset, and an empty end time is
 * returned unchanged.
 */
package edu.elnotor.framework.eventapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import eventserver.EventServer;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest extends AppTestSupport {

    @Test
    public void signInStateAndAttendMarksLiveInTheDefaultPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // Read straight from the default preferences, so Utils must write to that same file for
        // these assertions to hold.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // One attend mark and one unrelated key, so the reset below can be shown to touch only
        // attend keys.
        prefs.edit().putBoolean("isAttended3", true).putBoolean("displayEventReminderDialog", true).commit();

        Utils.saveSignInState(Utils.getEditor(context), true);
        assertTrue(prefs.getBoolean(Constants.IS_LOGGED_IN, false));
        assertTrue(Utils.isSignedIn(context));

        SharedPreferences.Editor editor = Utils.getEditor(context);
        // Every key starting with the attended prefix is set to false through the shared editor,
        // before sign-out is saved with it.
        Utils.setAllAttendKeysToFalse(Utils.getAllPrefEntries(context), editor, Constants.ATTENDED_KEY);
        Utils.saveSignInState(editor, false);
        assertFalse(prefs.getBoolean("isAttended3", true));
        // A key outside the attend prefix keeps its value.
        assertTrue(prefs.getBoolean("displayEventReminderDialog", false));
        assertFalse(Utils.isSignedIn(context));
    }

    @Test
    public void appUpdateClearsTheDatabaseAndTheNextFetchDownloadsAgain() {
        // The static version is saved and restored in the finally block so later tests see the
        // usual value.
        String version = Settings.version;
        try {
            // The first launch stores the data under the current version.
            launch();
            Settings.setVersion("99");
            Settings.setClearDatabaseOnUpdate(true);
            // With the server down, the relaunch cannot fetch again, so an empty database can only
            // come from clearing.
            server.stop();
            LauncherActivity activity = launch();

            DatabaseHandler db = new DatabaseHandler(activity);
            assertTrue(db.readSessions().isEmpty());
            db.close();
            // The stored data version is removed together with the data.
            assertNull(Utils.getSharedPref(activity).getString("dataVersionNumber", null));

            // A new server on a free port, with the app's URL repointed to it, lets the next
            // launch download again.
            server = EventServer.start(0, Paths.get("stubs/eventserver/data"));
            LauncherActivity.serverUrl = "http://127.0.0.1:" + server.port() + "/";
            activity = launch();
            db = new DatabaseHandler(activity);
            // All four sessions return after the fresh download.
            assertEquals(4, db.readSessions().size());
            db.close();
        } finally {
            Settings.setVersion(version);
            Settings.setClearDatabaseOnUpdate(false);
        }
    }

    @Test
    public void theMenuMapIsBuiltAgainAfterAReset() {
        // Builds the map first, so the reset must discard it rather than leave a stale copy.
        Settings.getMenuMap();
        Settings.resetMenuItems();
        Settings.addItemToBottomNavMenu(Settings.news);
        // After the reset, the map is built again from the new bottom-bar list.
        assertEquals(Settings.news, Settings.getMenuMap().get(Settings.news));
    }

    @Test
    public void anEndTimeThatIsNoTimeIsKeptAsGiven() {
        assertEquals("", DateTimeHelper.getEndTime(""));
    }
}
