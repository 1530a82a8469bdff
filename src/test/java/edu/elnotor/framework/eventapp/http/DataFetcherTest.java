/*
 * Checks that the app's download of the event feeds ends up in its database. Each test launches
 * LauncherActivity against an EventServer that serves JSON files from a folder, then compares what
 * DatabaseHandler reads back with the values in those files. assertStored is the shared check: for
 * each feed it takes one key per JSON record and sorts the values, then maps the matching
 * DatabaseHandler read to the same key and sorts that, so row order in the database never matters.
 * serveCopy swaps the inherited server for one serving a temporary copy of the folder, so a test
 * can rename or rewrite feeds. Refetches come from pausing and resuming the controller twice and
 * waiting for the progress dialog to close.
 */
package edu.elnotor.framework.eventapp.http;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ExpandableListView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.TimeAndDate;
import edu.elnotor.framework.eventapp.models.jsonmodels.*;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.Settings;
import eventserver.EventServer;

@RunWith(RobolectricTestRunner.class)
public class DataFetcherTest extends AppTestSupport {

    /**
     * Relative path, resolved against the working directory of the test run; it is the source
     * folder for serveCopy and the expected values for the first test.
     */
    private static final Path DATA = Paths.get("stubs/eventserver/data");

    @Test
    public void everyFeedIsStoredAndReadBackThroughTheScreensReads() throws Exception {
        LauncherActivity activity = launch();
        assertStored(DATA, activity);

        // The schedule's date cache: each session keeps its own date and times, one row each.
        DatabaseHandler db = new DatabaseHandler(activity);
        // The session read below takes an explicit SQLiteDatabase, so a readable one is opened
        // from the handler's helper.
        SQLiteDatabase sq = db.instantiateDbHelper(activity).getReadableDatabase();
        // Running the comparison twice checks that asking again returns each session's own values.
        // With the count below, it also checks that a second round of lookups adds no rows.
        for (int pass = 0; pass < 2; pass++) {
            for (Session s : db.readSessions(sq)) {
                TimeAndDate expected = new TimeAndDate(s.getSessionDate(), s.getStartTime(), s.getEndTime());
                // Only the date and start time are concatenated and compared; the end time takes
                // no part in the check.
                assertEquals(expected.getDate() + expected.getStartTime(),
                        s.getTimeAndDate(db).getDate() + s.getTimeAndDate(db).getStartTime());
            }
        }
        // Four rows, one per session in the data, even after both passes have looked every session
        // up.
        assertEquals(4, db.readTimeAndDates().size());
    }

    /** Serves a copy of the stand-in data, which the test may change; returns its folder. */
    private Path serveCopy() throws Exception {
        // Files.list is not recursive, so only the files at the top of the data folder are copied.
        Path dir = Files.createTempDirectory("eventdata");
        for (Path f : Files.list(DATA).collect(Collectors.toList())) Files.copy(f, dir.resolve(f.getFileName()));
        // The running server is stopped before its replacement starts, and the port is read back
        // from the new server rather than assumed.
        server.stop();
        server = EventServer.start(0, dir);
        // Repoints the static URL at the new server, because the one it named has just stopped.
        LauncherActivity.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        return dir;
    }

    @Test
    public void anInterruptedFirstDownloadIsMadeAgainAtTheNextResume() throws Exception {
        Path dir = serveCopy();
        // Hiding sessions.json under another name makes the first download come back without
        // sessions, as the next assertion confirms.
        Files.move(dir.resolve("sessions.json"), dir.resolve("sessions.off"));
        LauncherActivity activity = launch();
        assertTrue(new DatabaseHandler(activity).readSessions().isEmpty());

        // Putting the feed back lets the next fetch succeed without relaunching the activity.
        Files.move(dir.resolve("sessions.off"), dir.resolve("sessions.json"));
        controller.pause().resume().pause().resume(); // the second resume after the start fetches again
        idleUntil(() -> !activity.getProgressDialog().isShowing());

        // All four sessions in the data must be present after the refetch.
        assertEquals(4, new DatabaseHandler(activity).readSessions().size());
    }

    @Test
    public void resyncOnResumeEndsWithWhatTheServerSent() throws Exception {
        Path dir = serveCopy();
        LauncherActivity activity = launch();
        // A locally stored answer for session 2, written before the resync; the last assertion
        // checks that it survives the refetch.
        Feedback sent = new Feedback();
        sent.setSessionId(2);
        new DatabaseHandler(activity).insertSessionFeedback(sent);

        // Each pair names a feed file and the key that assertStored compares for that feed; the
        // same key is edited below so the change shows up in that comparison.
        String[][] keys = {{"buildings", "name"}, {"events", "title"}, {"exhibitors", "company"}, {"maps", "title"},
                {"more", "title"}, {"menu", "name"}, {"news", "title"}, {"presenters", "lastName"}, {"resources", "name"},
                {"rooms", "name"}, {"sessions", "title"}, {"sponsorlevels", "level"}, {"sponsors", "name"},
                {"sessionfeedback", "question"}, {"support", "description"}};
        // For every feed, the first record's key is set to "Changed", the last record is dropped,
        // and a copy of the first record is appended with id "99" and key "Added". A resync
        // therefore has to update, delete and insert. For example, records A, B, C become Changed,
        // B, Added.
        for (String[] k : keys) {
            JSONArray records = array(dir, k[0]);
            // The copy is made through a string round trip, so editing the first record afterwards
            // does not alter the added one.
            JSONObject added = new JSONObject(records.getJSONObject(0).toString()).put("id", "99").put(k[1], "Added");
            // Without its nested items, the added menu contributes no entries to the menu-item
            // check in assertStored.
            added.remove("items");
            records.getJSONObject(0).put(k[1], "Changed");
            // A feed that holds a single record keeps it, so that feed only sees the change and
            // the addition.
            if (records.length() > 1) records.remove(records.length() - 1);
            Files.write(dir.resolve(k[0] + ".json"), records.put(added).toString().getBytes(UTF_8));
        }
        Path config = dir.resolve("config.json");
        // Every value written exactly as "1", the version among them, becomes "2", and the menu
        // URL gains a query; the two config assertions below check both.
        Files.write(config, new String(Files.readAllBytes(config), UTF_8).replace("\"1\"", "\"2\"")
                .replace("\"menu\"", "\"menu?v=2\"").getBytes(UTF_8));

        controller.pause().resume().pause().resume(); // the second resume after the start fetches again
        idleUntil(() -> !activity.getProgressDialog().isShowing());

        // The expected values now come from the edited copy, not from the original folder.
        assertStored(dir, activity);
        DatabaseHandler db = new DatabaseHandler(activity);
        assertEquals("2", db.readConfig().getVersion());
        assertEquals("menu?v=2", db.readConfig().getMenuUrl());
        assertTrue(db.hasFeedback(2));
        // the Welcome screen on top shows the new title
        ExpandableListView welcome = top(activity).getView().findViewById(R.id.event_listview);
        // The first group in the Welcome list comes from the first events record, which was
        // renamed to "Changed".
        assertEquals("Changed", text(welcome.getExpandableListAdapter().getGroupView(0, false, null, welcome), R.id.tvEventTitle));
    }

    @Test
    public void aConfigWithoutVersionFailsTheLegacyFetchAsTheLibraryFetch() throws Exception {
        Path config = serveCopy().resolve("config.json");
        // Renaming the key leaves config.json with no version field at all.
        Files.write(config, new String(Files.readAllBytes(config), UTF_8).replace("\"version\"", "\"v\"").getBytes(UTF_8));
        // The legacy fetch must reach the same connection-error dialog that the network-library
        // path shows for this config.
        Settings.setUseNetworkLibrary(false);
        LauncherActivity activity = launch();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.CHECK_INTERNET_CONNECTION), shadowOf(dialog).getMessage().toString());
    }

    private static void assertStored(Path dir, Context context) throws Exception {
        DatabaseHandler db = new DatabaseHandler(context);
        SQLiteDatabase sq = db.instantiateDbHelper(context).getReadableDatabase();
        // The config feed is a single object rather than an array, so it is compared by its
        // menuUrl alone.
        assertEquals(new JSONObject(read(dir, "config")).getString("menuUrl"), db.readConfig().getMenuUrl());
        assertEquals(values(dir, "buildings", "name"), sorted(db.readBuildings(), Building::getName));
        assertEquals(values(dir, "events", "title"), sorted(db.readEvents(), Event::getTitle));
        assertEquals(values(dir, "exhibitors", "company"), sorted(db.readExhibitors(), Exhibitor::getCompany));
        // The read method's spelling is used as it stands.
        assertEquals(values(dir, "sessionfeedback", "question"), sorted(db.readFeebacks(), Feedback::getQuestion));
        assertEquals(values(dir, "maps", "title"), sorted(db.readMapsByOrderCol(), Map::getTitle));
        assertEquals(values(dir, "more", "title"), sorted(db.readMores(), More::getTitle));
        assertEquals(values(dir, "menu", "name"), sorted(db.readMoreMenus(), MoreMenu::getName));
        assertEquals(values(dir, "news", "title"), sorted(db.readNews(), News::getTitle));
        assertEquals(values(dir, "presenters", "lastName"), sorted(db.readPresenters(sq), Presenter::getLastName));
        assertEquals(values(dir, "resources", "name"), sorted(db.readResources(sq), Resource::getName));
        assertEquals(values(dir, "rooms", "name"), sorted(db.readRooms(sq), Room::getName));
        assertEquals(values(dir, "sessions", "title"), sorted(db.readSessions(sq), Session::getTitle));
        assertEquals(values(dir, "sponsorlevels", "level"), sorted(db.readSponsorLevels(), SponsorLevel::getLevel));
        assertEquals(values(dir, "sponsors", "name"), sorted(db.readSponsorsSortedByOrderId(), Sponsor::getName));
        assertEquals(values(dir, "support", "description"), sorted(db.readSupport(), Support::getDescription));
        assertTrue(db.hasFeedbackFormData());

        // Menu items are nested inside each menu record, so they are flattened to "menu/item"
        // strings; a menu named Info with items Venue and Wifi gives "Info/Venue" and "Info/Wifi".
        List<String> items = new ArrayList<>();
        JSONArray menus = array(dir, "menu");
        for (int i = 0; i < menus.length(); i++) {
            // optJSONArray returns null when a menu has no items, and the loop condition below
            // skips such menus.
            JSONArray entries = menus.getJSONObject(i).optJSONArray("items");
            for (int j = 0; entries != null && j < entries.length(); j++) {
                items.add(menus.getJSONObject(i).getString("name") + "/" + entries.getJSONObject(j).getString("title"));
            }
        }
        Collections.sort(items);
        // Database items are mapped to the same "menu/title" form and sorted, so the two lists
        // line up entry by entry.
        assertEquals(items, sorted(db.readMoreMenuItems(), i -> i.getMenu() + "/" + i.getTitle()));
    }

    private static String read(Path dir, String feed) throws Exception {
        return new String(Files.readAllBytes(dir.resolve(feed + ".json")), UTF_8);
    }

    private static JSONArray array(Path dir, String feed) throws Exception {
        return new JSONArray(read(dir, feed));
    }

    private static List<String> values(Path dir, String feed, String key) throws Exception {
        List<String> values = new ArrayList<>();
        JSONArray records = array(dir, feed);
        // getString throws when a record lacks the key, so such a record fails the test instead of
        // being skipped.
        for (int i = 0; i < records.length(); i++) values.add(records.getJSONObject(i).getString(key));
        Collections.sort(values);
        return values;
    }

    private static <T> List<String> sorted(List<T> items, Function<T, String> value) {
        // Natural string order, the same order Collections.sort gives the expected lists.
        return items.stream().map(value).sorted().collect(Collectors.toList());
    }
}
