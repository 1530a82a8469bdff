/*
 * Checks Back navigation in the launched app. It walks from Schedule into a session's details and
 * on to a presenter's details. Each Back must then return one screen, down to Welcome with a
 * single fragment on the stack. One more Back must start the home screen instead of emptying the
 * stack.
 */
package edu.elnotor.framework.eventapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class MainAppActivityTest extends AppTestSupport {

    @Test
    public void backWalksTheScreensBackAndLeavesFromTheFirst() {
        LauncherActivity activity = launch();
        tab(activity, Settings.schedule);
        // Row 1 of each list is built by its adapter and clicked, opening session details and then
        // presenter details.
        click(row(top(activity).getView(), R.id.lvSessions, 1));
        click(row(top(activity).getView(), R.id.lvDetailSession, 1));
        assertEquals(Settings.presenterDetails, FragManager.getCurrentFragmentName(activity));

        back(activity);
        assertEquals(Settings.sessionDetails, FragManager.getCurrentFragmentName(activity));
        back(activity);
        assertEquals(Settings.schedule, FragManager.getCurrentFragmentName(activity));
        back(activity);
        assertEquals(Settings.welcome, FragManager.getCurrentFragmentName(activity));
        assertEquals(1, FragManager.getFragStackSize(activity));

        // Drains the activities started so far, so the read below sees only what the last Back
        // starts.
        startedActivities(activity);
        back(activity);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
