/*
 * Robolectric tests of the welcome screen's expandable list. Group 4 is the sponsors heading,
 * whose child is a nested list of sponsors, and group 2 holds the event description. With
 * expandEventDescriptionHeading set, group 2 starts expanded and group 1's child opens the
 * registration link. A third test builds the fragment from a given Event, then gives it new
 * Events, and checks that group 0 is that same object each time. The expand helper taps a group
 * heading as a user would.
 */
package edu.elnotor.framework.eventapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.models.Events;
import edu.elnotor.framework.eventapp.models.jsonmodels.Event;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class WelcomeFragmentTest extends AppTestSupport {

    @Test
    public void welcomeExpandsItsHeadingsAndOpensASponsor() {
        LauncherActivity activity = launch();
        ExpandableListView list = top(activity).getView().findViewById(R.id.event_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals("Our Sponsors", adapter.getGroup(4));

        expand(list, 2);
        assertTrue(list.isGroupExpanded(2));
        // Child views are built straight from the adapter with a null convertView, so nothing has
        // to be scrolled into view.
        assertEquals("A small made-up conference.",
                ((TextView) adapter.getChildView(2, 0, true, null, list)).getText().toString().trim());

        expand(list, 4);
        assertTrue(list.isGroupExpanded(4));
        // The sponsors group's child is itself an ExpandableListView.
        ExpandableListView sponsors = (ExpandableListView) adapter.getChildView(4, 0, true, null, list);
        // Group 1, child 0 of the nested list is the Globex row.
        View globex = sponsors.getExpandableListAdapter().getChildView(1, 0, true, null, sponsors);
        assertEquals("Globex", text(globex, R.id.tvChildSponsor));
        click(globex.findViewById(R.id.rlSponsors));
        // The sponsor screen is named after the sponsor.
        assertEquals("Globex", FragManager.getCurrentFragmentName(activity));
        assertTrue(text(top(activity).getView(), R.id.description_textview).contains("Globex makes mobile tools."));
    }

    @Test
    public void registrationHeadingComesFirstAndOpensItsLink() {
        // The flag is a static setting, so the finally block resets it for the tests that follow.
        Settings.expandEventDescriptionHeading = true;
        try {
            LauncherActivity activity = launch();
            ExpandableListView list = top(activity).getView().findViewById(R.id.event_listview);
            // With the flag set, group 2 is expanded without any tap.
            assertTrue(list.isGroupExpanded(2));
            startedActivities(activity);
            click(list.getExpandableListAdapter().getChildView(1, 0, true, null, list));
            assertEquals("https://example.org/register", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            Settings.expandEventDescriptionHeading = false;
        }
    }

    @Test
    public void aGivenOrUpdatedEventIsTheOneShown() {
        LauncherActivity activity = launch();
        Event given = new Event();
        given.setTitle("Given Event");
        // newInstance is called on a throwaway WelcomeFragment; the fragment it returns is the one
        // shown.
        WelcomeFragment welcome = (WelcomeFragment) new WelcomeFragment().newInstance(given);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frame, welcome, "given").commitNow();
        ExpandableListAdapter adapter = ((ExpandableListView) welcome.getView().findViewById(R.id.event_listview))
                .getExpandableListAdapter();
        // assertSame requires the adapter to hold the very Event object given, not an equal one.
        assertSame(given, adapter.getGroup(0));

        Event updated = new Event();
        updated.setTitle("Updated Event");
        welcome.updateEvents(new Events(updated));
        // The adapter fetched before the update is reused, so updateEvents changes what that
        // existing adapter returns.
        assertSame(updated, adapter.getGroup(0));
    }

    /** Taps the heading of the group. */
    private static void expand(ExpandableListView list, int group) {
        // performItemClick needs the flat list position, which counts the children of expanded
        // groups, so the group index is converted first.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        // A freshly built group view stands in for the tapped view, and the group index is passed
        // as the item id.
        list.performItemClick(list.getExpandableListAdapter().getGroupView(group, false, null, list), position, group);
    }
}
