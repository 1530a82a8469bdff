/*
 * Checks the main layout and two UI helpers outside the app's shell activity. The layout is
 * inflated into a plain AppCompatActivity and must hold the toolbar, its title and sign-in label,
 * the frame and the bottom bar. With four items and shift mode off, an unselected item's label
 * must be shown. A FragmentHandler must add the first fragment it gets. Each test builds its own
 * activity and none starts the server, since the class does not extend AppTestSupport.
 */
package edu.elnotor.framework.eventapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.ui.BottomNavigationViewMod;
import edu.elnotor.framework.eventapp.ui.FragmentHandler;

@RunWith(RobolectricTestRunner.class)
public class MainLayoutTest {

    @Test
    public void mainLayoutHoldsTheViewsTheShellLooksUp() {
        // A bare activity is enough because the layout is set right after, so only the layout file
        // is under test, not the app's activity code.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.activity_event_app);

        // Each cast is a real checkcast on the result, so a view of the wrong type under one of
        // these ids fails the test as well as a missing one.
        assertNotNull((Toolbar) activity.findViewById(R.id.toolbar));
        assertNotNull((TextView) activity.findViewById(R.id.toolbar_title));
        assertNotNull((TextView) activity.findViewById(R.id.tv_sign_in));
        assertNotNull((FrameLayout) activity.findViewById(R.id.frame));
        assertNotNull((BottomNavigationView) activity.findViewById(R.id.bottom_navigation));
    }

    @Test
    public void shiftModeOffShowsTheLabelOfEveryItem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.activity_event_app);
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // Four items are used because a bottom navigation view shifts labels by default once it
        // has more than three, hiding those of unselected items.
        for (String title : new String[] {"One", "Two", "Three", "Four"}) nav.getMenu().add(title).setIcon(R.drawable.ic_event);
        BottomNavigationViewMod.disableShiftMode(nav);
        // The first item is the selected one, so the label of "Two" is shown only if shift mode is
        // really off.
        assertTrue(AppTestSupport.withText(nav, "Two").isShown());
    }

    @Test
    public void aFragmentHandlerAddsItsFirstFragment() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment first = new Fragment();
        new FragmentHandler(activity).add(first, "first");
        // Idling runs any fragment transaction the handler committed asynchronously before isAdded
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isAdded());
    }
}
