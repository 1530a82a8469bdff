/*
 * Robolectric tests of the More tab, rows 3 to 9. Each row opens its screen: a web page, settings,
 * a text page, a nested menu of guides, an outside browser, or About. Back returns to the list
 * before the next row is tried. A second test checks that the More list and a nested text page
 * come back after activity recreation. Two helpers find a nested screen by its title plus a tag
 * suffix, and read the URL its web view loads once the delayed load has run.
 */
package edu.elnotor.framework.eventapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest extends AppTestSupport {

    @Test
    public void moreOpensEachOfItsItems() {
        LauncherActivity activity = launch();
        tab(activity, Settings.more);
        View more = top(activity).getView();

        // Row 3's page shows inline HTML through loadDataWithBaseURL, and that data must contain
        // "front desk".
        click(row(more, R.id.lvMore, 3));
        assertTrue(shadowOf((WebView) top(activity).getView().findViewById(R.id.support_webview))
                .getLastLoadDataWithBaseURL().data.contains("front desk"));
        // Each back pops one screen; later row lookups reuse the More view captured at the start.
        back(activity);
        click(row(more, R.id.lvMore, 4));
        assertTrue(FragManager.getCurrentFragment(activity) instanceof SettingsFragment);
        back(activity);
        click(row(more, R.id.lvMore, 5));
        assertEquals("Be kind and respectful.", text(top(activity).getView(), R.id.tvTextArea).trim());
        back(activity);
        click(row(more, R.id.lvMore, 6));
        assertEquals("https://example.org/venue", url(top(activity).getView()));
        back(activity);

        // Row 7 opens a second menu: its row 0 is a text page and its row 1 a web page, each found
        // by its title.
        click(row(more, R.id.lvMore, 7));
        View guides = top(activity).getView();
        click(row(guides, R.id.lvMoreMenu, 0));
        assertEquals("Take bus 12 to Example Street.", text(screen(activity, "Getting There"), R.id.tvTextArea).trim());
        back(activity);
        click(row(guides, R.id.lvMoreMenu, 1));
        assertEquals("https://example.org/city", url(screen(activity, "City Guide")));
        back(activity);
        // Two backs are needed: one leaves the guide page and one leaves the guides menu.
        back(activity);

        startedActivities(activity);
        click(row(more, R.id.lvMore, 8));
        assertEquals("https://example.org/tickets", shadowOf(activity).getNextStartedActivity().getDataString());
        // Row 8 starts an outside activity for the ticket URL and stacks no screen, so row 9 is
        // tapped on the same view.
        click(row(more, R.id.lvMore, 9));
        assertTrue(FragManager.getCurrentFragment(activity) instanceof AboutFragment);
    }

    @Test
    public void moreAndItsTextPageComeBackWhenTheActivityIsRecreated() {
        LauncherActivity activity = launch();
        tab(activity, Settings.more);
        click(row(top(activity).getView(), R.id.lvMore, 7));
        click(row(top(activity).getView(), R.id.lvMoreMenu, 0));

        // The nested text page is restored under its title tag with its text intact.
        LauncherActivity again = recreate();
        assertEquals("Take bus 12 to Example Street.", text(screen(again, "Getting There"), R.id.tvTextArea).trim());
        View more = again.getSupportFragmentManager().findFragmentByTag(Settings.more).getView();
        // The restored More rows must hold the new activity as their context, not the destroyed
        // one.
        assertSame(again, row(more, R.id.lvMore, 0).getContext());
    }

    /** The address the screen's web view loads (after its delay). */
    private static String url(View screen) {
        WebView page = screen.findViewById(R.id.webview);
        // Polls the looper until the web view has recorded a URL, since the load is posted with a
        // delay.
        idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        return shadowOf(page).getLastLoadedUrl();
    }

    /**
     * Nested More screens are tagged with their title followed by the TAG_MOREMENU string.
     */
    private static View screen(LauncherActivity activity, String title) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag(title + activity.getString(R.string.TAG_MOREMENU)).getView();
    }
}
