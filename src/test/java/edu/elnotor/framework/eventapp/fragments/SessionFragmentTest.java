/*
 * Robolectric test of the schedule tab and a session's detail. The schedule interleaves headings
 * with four sessions. The last session's detail lists its title, two presenters and two resources.
 * Tapping a resource opens a web page that loads the resource's file. That page is found by the
 * tag_resources tag, while FragManager reports the resource title as the current name.
 */
package edu.elnotor.framework.eventapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class SessionFragmentTest extends AppTestSupport {

    @Test
    public void scheduleListsTheSessionsAndOpensOneWithItsPresentersAndResources() {
        LauncherActivity activity = launch();
        tab(activity, Settings.schedule);
        View schedule = top(activity).getView();
        // A heading per day and start time before each of the four sessions.
        assertEquals(8, ((ListView) schedule.findViewById(R.id.lvSessions)).getAdapter().getCount());
        // Row 1 is the first session, placed after its heading at row 0.
        assertEquals("Opening Keynote", text(row(schedule, R.id.lvSessions, 1), R.id.tvScheduleTitle));

        // Row 7, the last row, is the panel session.
        click(row(schedule, R.id.lvSessions, 7));
        assertEquals(Settings.sessionDetails, FragManager.getCurrentFragmentName(activity));
        View detail = top(activity).getView();
        assertEquals("Panel: The Road Ahead", text(row(detail, R.id.lvDetailSession, 0), R.id.tvTitleSession));
        assertEquals("Maria Alvarez", text(row(detail, R.id.lvDetailSession, 1), R.id.tv_name_presenter));
        assertEquals("Priya Nair", text(row(detail, R.id.lvDetailSession, 2), R.id.tv_name_presenter));
        assertEquals("Keynote slides", text(row(detail, R.id.lvDetailSession, 3), R.id.tvResource));
        View handout = row(detail, R.id.lvDetailSession, 4);
        assertEquals("Workshop handout", text(handout, R.id.tvResource));
        assertEquals(View.GONE, handout.findViewById(R.id.tvResourcesBar).getVisibility());

        click(handout.findViewById(R.id.tvResource));
        // FragManager names this screen after the resource title, while the fragment's tag is the
        // tag_resources string.
        assertEquals("Workshop handout", FragManager.getCurrentFragmentName(activity));
        WebView page = activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.tag_resources)).getView().findViewById(R.id.webview);
        // The load is delayed, so the looper is idled until a URL is recorded; only the end is
        // checked because the prefix comes from the PDF embed and image base URLs.
        idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/images/files/handout.pdf"));
    }
}
