/*
 * Robolectric test of the maps tab. Its first card starts a geo: intent at fixed coordinates. Its
 * second card opens a map detail screen whose floor-plan image loads. Cards are reached through
 * the item helper on the recycler view.
 */
package edu.elnotor.framework.eventapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest extends AppTestSupport {

    @Test
    public void mapsOpenDirectionsInAMapAppAndAFloorPlan() {
        LauncherActivity activity = launch();
        tab(activity, Settings.maps);
        View maps = top(activity).getView();
        startedActivities(activity);

        click(item(maps, R.id.map_recycler_view, 0));
        // The same coordinates appear twice in the URI, once as the location and once as the q
        // query.
        assertEquals("geo:32.984755,-96.747849?q=32.984755,-96.747849",
                shadowOf(activity).getNextStartedActivity().getDataString());

        click(item(maps, R.id.map_recycler_view, 1));
        assertEquals(activity.getString(R.string.KEY_MAP_DETAIL), FragManager.getCurrentFragmentName(activity));
        // The floor plan is taken as the first child of the detail layout.
        ImageView plan = (ImageView) ((ViewGroup) top(activity).getView().findViewById(R.id.map_detail_relative_layout)).getChildAt(0);
        // The image loads asynchronously, so the looper is idled until the ImageView has a
        // drawable.
        idleUntil(() -> plan.getDrawable() != null);
    }
}
