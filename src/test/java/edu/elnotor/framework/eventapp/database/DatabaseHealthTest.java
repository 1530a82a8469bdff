/*
 * Robolectric tests of how the app's database reports and recovers its condition.
 * DatabaseHealth.status reads 1 after a normal launch, and -1 once the Event rows or whole tables
 * are gone. The next launch brings it back to 1. The first two tests launch LauncherActivity,
 * damage the store directly through DatabaseHandler or VersionControl, then launch again. The last
 * three tests use DatabaseHandler's row calls, TimeAndDate update and single-table upgrade on the
 * application context, without launching anything.
 */
package edu.elnotor.framework.eventapp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.models.TimeAndDate;
import edu.elnotor.framework.eventapp.models.jsonmodels.Room;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.VersionControl;

/** MainAppActivity.checkDataHealth acts on the status at every start but the first. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHealthTest extends AppTestSupport {

    @Test
    public void lostEventRowsAnswerMinusOneAndTheNextStartStoresThemAgain() {
        LauncherActivity activity = launch();
        assertEquals(1, status(activity));

        // the Event rows are gone while the raw feed and the data version stay stored
        DatabaseHandler db = new DatabaseHandler(activity);
        // A null where clause with null arguments makes SQLiteDatabase.delete remove every row of
        // the table.
        db.instantiateDbHelper(activity).getWritableDatabase().delete("Event", null, null);
        assertEquals(-1, status(activity));

        // The new activity returned here is ignored; status only needs a Context, so the first
        // activity still serves.
        launch();
        assertEquals(1, status(activity));
        // The launch after the loss restores exactly one Event row.
        assertEquals(1, db.readEvents().size());
    }

    @Test
    public void droppedTablesAnswerMinusOneAndAreRebuiltEmptyForTheNextFetchToFill() {
        LauncherActivity activity = launch();
        VersionControl.clearDatabase(activity); // as an app update with clearDatabaseOnUpdate does
        // Dropped tables are reported the same way as lost rows, with -1.
        assertEquals(-1, status(activity));

        // serverUrl is a static field shared by every test in the process, so its value is saved
        // here to be put back later.
        String serverUrl = LauncherActivity.serverUrl;
        LauncherActivity.serverUrl = "http://127.0.0.1:1/"; // no server: this start only rebuilds
        launch();
        // The rebuilt store reads 1 although it holds no sessions and no config version yet.
        assertEquals(1, status(activity));
        DatabaseHandler db = new DatabaseHandler(activity);
        assertTrue(db.readSessions().isEmpty());
        assertNull(db.readConfig().getVersion());

        // Putting the address back lets this third launch fetch the data: four sessions and config
        // version "1".
        LauncherActivity.serverUrl = serverUrl;
        launch();
        assertEquals(4, db.readSessions().size());
        assertEquals("1", db.readConfig().getVersion());
    }

    @Test
    public void genericRowsAreReadUpdatedAndDeletedByTheIdTheyWereInsertedWith() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // The row is addressed by table and the id 7 given at insert; read, update and delete all
        // reach it that way.
        db.insert("Room", "name", 7, "Hall");
        assertEquals("Hall", db.readFirst("Room", "name", 7));
        db.update("Room", "name", 7, "Annex");
        assertEquals("Annex", db.readFirst("Room", "name", 7));
        db.delete("Room", 7);
        // Once the row is deleted, readFirst answers an empty string rather than null.
        assertEquals("", db.readFirst("Room", "name", 7));
    }

    @Test
    public void aTimeAndDateIsUpdatedAfterOtherCallsClosedTheConnection() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.insertTimeAndDate(new TimeAndDate("5", "Tuesday", "2026-12-01", "09:00", "10:00"));
        // The update reuses the id "5", so it replaces the inserted row's day, date and times.
        db.updateTimeAndDate(new TimeAndDate("5", "Wednesday", "2026-12-02", "11:00", "12:00"));
        assertEquals("2026-12-02 11:00", db.readTimeAndDate("5").getDate() + " " + db.readTimeAndDate("5").getStartTime());
    }

    @Test
    public void upgradingOneTableRebuildsItAndKeepsTheOthers() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHandler db = new DatabaseHandler(context);
        db.insertRoom(new Room("1", "Hall", "Blank", "1"));
        db.insertTimeAndDate(new TimeAndDate("5", "Tuesday", "2026-12-01", "09:00", "10:00"));

        DatabaseHelper helper = db.instantiateDbHelper(context);
        // This onUpgrade takes a table name besides the old and new versions; only TimeAndDate is
        // rebuilt, empty, while the Room row stays.
        helper.onUpgrade(helper.getWritableDatabase(), "TimeAndDate", 1, 1);
        assertTrue(db.readTimeAndDates().isEmpty());
        assertEquals("Hall", db.readRooms().get(0).getName());
    }

    /**
     * Opens a DatabaseHealth, reads its status and closes it before returning, so no helper stays
     * open between checks.
     */
    private static int status(Context context) {
        DatabaseHealth health = new DatabaseHealth(context);
        int status = health.status();
        health.close();
        return status;
    }
}
