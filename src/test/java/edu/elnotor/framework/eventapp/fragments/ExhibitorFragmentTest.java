/*
 * Robolectric test of the exhibitor path from the More tab. Row 2 of the More list opens the
 * exhibitor list, which holds two entries. A tapped row opens that exhibitor's company and
 * description. Tapping the phone line starts a dial intent. The AppTestSupport helpers launch,
 * tab, row, click and text carry every step.
 */
package edu.elnotor.framework.eventapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
public class ExhibitorFragmentTest extends AppTestSupport {

    @Test
    public void exhibitorsListByCompanyAndOpenTheirDetail() {
        LauncherActivity activity = launch();
        tab(activity, Settings.more);
        click(row(top(activity).getView(), R.id.lvMore, 2));
        assertEquals(Settings.exhibitor, FragManager.getCurrentFragmentName(activity));
        View list = top(activity).getView();
        assertEquals(2, ((ListView) list.findViewById(R.id.lvExhibitors)).getAdapter().getCount());
        // Row 1 is Globex, so the row 0 tapped below is the other exhibitor, Acme Robotics.
        assertEquals("Globex", text(row(list, R.id.lvExhibitors, 1), R.id.tvTitleExhibitors));

        click(row(list, R.id.lvExhibitors, 0));
        assertEquals(activity.getString(R.string.KEY_EXHIBITOR_DETAIL), FragManager.getCurrentFragmentName(activity));
        View detail = top(activity).getView();
        assertEquals("Acme Robotics", text(detail, R.id.tvExhibitorCompany));
        assertEquals("Live robot demos.", text(detail, R.id.tvExhibitorDescription));
        startedActivities(activity);
        click(detail.findViewById(R.id.tvExhibitorPhone));
        // The phone tap starts an activity whose data is a tel: URI built from the exhibitor's
        // number.
        assertEquals("tel:555-0120", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
