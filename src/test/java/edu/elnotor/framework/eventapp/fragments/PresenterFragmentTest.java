/*
 * Robolectric tests of the presenters tab and the keynote list. Tapping the last-name or
 * first-name heading reorders the list, and typing in the search field filters it. A tapped
 * presenter opens a detail list: name, bio, a sessions heading, then that presenter's sessions.
 * The bio's contact lines carry mail, phone and web links, read through the link helper. More row
 * 0 opens a keynote list holding two presenters.
 */
package edu.elnotor.framework.eventapp.fragments;

import static org.junit.Assert.assertEquals;

import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class PresenterFragmentTest extends AppTestSupport {

    @Test
    public void presentersSortByTabFilterBySearchAndOpenTheirSessions() {
        LauncherActivity activity = launch();
        tab(activity, Settings.presenters);
        View list = top(activity).getView();
        click(list.findViewById(R.id.tv_last_name_presenters));
        // Sorted by last name, Maria Alvarez comes first.
        assertEquals("Maria Alvarez", text(item(list, R.id.recycler_view, 0), R.id.tv_name_presenter));

        click(list.findViewById(R.id.tv_first_name_presenters));
        // Sorted by first name, Jonas K. Berg comes first.
        assertEquals("Jonas K. Berg", text(item(list, R.id.recycler_view, 0), R.id.tv_name_presenter));

        ((TextView) list.findViewById(R.id.search_presenters)).setText("pri");
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        click(item(list, R.id.recycler_view, 0));
        assertEquals(activity.getString(R.string.KEY_PRESENTER_DETAIL), FragManager.getCurrentFragmentName(activity));
        View detail = top(activity).getView();
        assertEquals("Priya Nair", text(row(detail, R.id.lvDetailPresenter, 0), R.id.tv_name_presenter));
        // Name, bio and sessions heading, then her two sessions.
        assertEquals(5, ((ListView) detail.findViewById(R.id.lvDetailPresenter)).getAdapter().getCount());
        assertEquals("Hands-on Workshop", text(row(detail, R.id.lvDetailPresenter, 3), R.id.tvScheduleTitle));
        assertEquals("Panel: The Road Ahead", text(row(detail, R.id.lvDetailPresenter, 4), R.id.tvScheduleTitle));
    }

    @Test
    public void contactLinesOfAPresenterOpenMailDialerAndBrowser() {
        LauncherActivity activity = launch();
        tab(activity, Settings.presenters);
        // Sorting by last name puts Maria Alvarez at position 0 before she is opened.
        click(top(activity).getView().findViewById(R.id.tv_last_name_presenters));
        click(item(top(activity).getView(), R.id.recycler_view, 0));
        // Row 1 of the detail list is the bio, which holds the contact lines.
        View bio = row(top(activity).getView(), R.id.lvDetailPresenter, 1);
        // Each line's first URLSpan gives the mailto:, tel: and https targets; a line with no span
        // would add "null" to the string.
        assertEquals("mailto:maria@example.org tel:5550110 https://example.org/maria",
                link(bio, R.id.tv_email) + " " + link(bio, R.id.tv_phone) + " " + link(bio, R.id.tv_web_url));
    }

    /** The address a tap on the view's text opens, or null. */
    private static String link(View row, int id) {
        // getUrls returns the text's URLSpans, an empty array when the line carries no link; only
        // the first span is used.
        URLSpan[] links = ((TextView) row.findViewById(id)).getUrls();
        return links.length == 0 ? null : links[0].getURL();
    }

    @Test
    public void keynoteFromTheMoreMenuListsOnlyKeynotePresenters() {
        LauncherActivity activity = launch();
        tab(activity, Settings.more);
        click(row(top(activity).getView(), R.id.lvMore, 0));
        assertEquals(Settings.keynote, FragManager.getCurrentFragmentName(activity));
        // Only the two keynote presenters are listed.
        assertEquals(2, ((RecyclerView) top(activity).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
