/*
 * Checks FragManager. Every title the bottom bar can offer must give a fragment, and a fragment
 * set on top must be found by its name. A More-menu page opened by tapping rows must be the
 * current fragment, and selecting that page's menu item must check More in the bottom bar.
 */
package edu.elnotor.framework.eventapp.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.fragments.BasicFragment;
import edu.elnotor.framework.eventapp.fragments.NewsFragment;
import edu.elnotor.framework.eventapp.start.LauncherActivity;

@RunWith(RobolectricTestRunner.class)
public class FragManagerTest extends AppTestSupport {

    @Test
    public void everyScreenTheBottomBarOffersGivesAFragmentToAdd() {
        // setMenuItem offers the first twelve titles, About to Welcome.
        for (String title : Settings.navMenuItems.subList(0, 12)) {
            // The title is the failure message, so a missing fragment names its screen.
            assertNotNull(title, ((BasicFragment) FragManager.getFragmentInstance(title)).newInstance());
        }
    }

    @Test
    public void theScreenOnTopIsFoundByItsNameAndItsBottomBarItemIsChecked() {
        LauncherActivity activity = launch();
        FragManager.setFragment(activity, new NewsFragment(), Settings.news);
        // Idling commits the fragment transaction before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(top(activity), FragManager.getFragment(activity, Settings.news));

        // a More-menu page is tagged apart from its back-stack name
        tab(activity, Settings.more);
        // Row 7 of the More list opens a menu, and the first row of that menu opens a page.
        click(row(top(activity).getView(), R.id.lvMore, 7));
        click(row(top(activity).getView(), R.id.lvMoreMenu, 0));
        // The page is found through getCurrentFragment, because its tag differs from its
        // back-stack name.
        assertSame(top(activity), FragManager.getCurrentFragment(activity));

        // The More-menu page has no bar item of its own, so selecting it must check the More item.
        FragManager.setSelectedMenuItem(activity, Settings.moreMenuFragment);
        assertTrue(activity.getNavView().getMenu().getItem(Settings.bottomNavMenuItems.indexOf(Settings.more)).isChecked());
    }
}
