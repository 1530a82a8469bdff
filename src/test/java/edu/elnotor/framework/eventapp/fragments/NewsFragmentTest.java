/*
 * Robolectric test of the news list, reached from More row 1. Two items are listed with "Room
 * change" first. Tapping that item opens a detail screen showing its title and message. Afterwards
 * the row's new-item marker is hidden.
 */
package edu.elnotor.framework.eventapp.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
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
public class NewsFragmentTest extends AppTestSupport {

    @Test
    public void newsListsNewestFirstAndOpensAnItem() {
        LauncherActivity activity = launch();
        tab(activity, Settings.more);
        click(row(top(activity).getView(), R.id.lvMore, 1));
        assertEquals(Settings.news, FragManager.getCurrentFragmentName(activity));
        View list = top(activity).getView();
        assertEquals(2, ((ListView) list.findViewById(R.id.lvNews)).getAdapter().getCount());
        // Row 0 holds the newest item, which shows the newest-first order.
        View latest = row(list, R.id.lvNews, 0);
        assertEquals("Room change", text(latest, R.id.tvTitleNews));

        click(latest);
        assertEquals(activity.getString(R.string.KEY_NEWS_DETAIL), FragManager.getCurrentFragmentName(activity));
        View detail = top(activity).getView();
        assertEquals("Room change", text(detail, R.id.tvNewsTitle));
        assertEquals("The workshop moves to Room B.", text(detail, R.id.tvNewsMessage));
        // The row is fetched again after the item was opened; its marker is now INVISIBLE, which
        // keeps its space, rather than GONE.
        assertEquals(View.INVISIBLE, row(list, R.id.lvNews, 0).findViewById(R.id.ivNewNews).getVisibility());
    }
}
