/*
 * Tests the Attend control in a session's details and the row count of SessionListAdapter. The
 * first test taps Attend while signed out, then twice while signed in. Each time it checks the
 * dialog, the server's attended list, the app's stored session ids and the label. The second
 * rewrites a copy of the server's data so the sessions lie in the future, and expects Attend to be
 * refused. The third sets a shorter session list on the adapter.
 */
package edu.elnotor.framework.eventapp.adapters;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.models.SessionGetAttendedItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import eventserver.EventServer;

@RunWith(RobolectricTestRunner.class)
public class PresenterListAdapterTest extends AppTestSupport {

    @Test
    public void attendAndUnattendAStartedSessionOnceSignedIn() {
        LauncherActivity main = launch();
        ListView detail = openSession(main, "Opening Keynote");
        // Not signed in yet, so the tap must only show the sign-in-to-attend dialog.
        rowView(detail, R.id.tv_attended).performClick();
        assertEquals(main.getString(R.string.sign_in_to_attend), dialogMessage());

        // The open detail list is reused; the user is stored after launch, so the next tap finds a
        // signed-in user.
        String id = signedInUser();
        rowView(detail, R.id.tv_attended).performClick();
        // The request is asynchronous, so the test waits on the app's stored id list and then
        // checks the server.
        idleUntil(() -> SessionGetAttendedItem.getInstance(main).getSessionIdList().contains("1"));
        assertEquals("[1]", server.attended(id).toString());
        assertEquals("Unattend", label(detail));

        rowView(detail, R.id.tv_attended).performClick();
        // Both the server and the app's list must drop session 1 before the label is read.
        idleUntil(() -> server.attended(id).isEmpty() && !SessionGetAttendedItem.getInstance(main).getSessionIdList().contains("1"));
        assertEquals("Attend", label(detail));
    }

    @Test
    public void aSessionThatHasNotStartedCannotBeMarkedAttended() throws IOException {
        // The data is copied to a temporary directory so the shared stub files stay untouched.
        Path dir = Files.createTempDirectory("eventdata");
        for (Path f : Files.list(Paths.get("stubs/eventserver/data")).collect(Collectors.toList())) {
            Files.copy(f, dir.resolve(f.getFileName()));
        }
        Path sessions = dir.resolve("sessions.json");
        // The year swap moves the sessions of that month far into the future, so the keynote has
        // not started yet.
        Files.write(sessions, new String(Files.readAllBytes(sessions), UTF_8)
                .replace("2026-12", "2099-12").getBytes(UTF_8));
        server.stop();
        // Port 0 picks a free port, so the app's server URL must be set again from the new server.
        server = EventServer.start(0, dir);
        LauncherActivity.serverUrl = "http://127.0.0.1:" + server.port() + "/";

        LauncherActivity main = launch();
        String id = signedInUser();
        rowView(openSession(main, "Opening Keynote"), R.id.tv_attended).performClick();
        assertEquals(main.getString(R.string.attend_before_session_start), dialogMessage());
        assertTrue(server.attended(id).isEmpty());
    }

    @Test
    public void aPresentersRowsFollowTheSessionsLastSet() {
        List<Session> two = new ArrayList<>(List.of(new Session(), new Session()));
        SessionListAdapter adapter = new SessionListAdapter(RuntimeEnvironment.getApplication(), R.layout.session_row, new Presenter(), two);
        adapter.setSessions(two.subList(0, 1));
        // Built with two sessions, then given one by setSessions; 4 is the count that follows that
        // last set list, not the constructor's.
        assertEquals(4, adapter.getCount());
    }

    /**
     * Reads the label through rowView, which scrolls to the actions row first.
     */
    private static String label(ListView detail) {
        return ((TextView) rowView(detail, R.id.tv_attended)).getText().toString();
    }
}
