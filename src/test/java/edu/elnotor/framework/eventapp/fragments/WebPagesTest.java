/*
 * Robolectric tests of the app's in-app web pages. Session resources and More web items load their
 * addresses, and certificate errors are cancelled. Pages given no item fall back to the stored
 * More entry, and pages survive recreation. The sponsor page's back walks web history first.
 * WebActivity loads a session's page chosen by its sessionid extra. Each WebView is read through
 * the web helper, after the delayed load has run.
 */
package edu.elnotor.framework.eventapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.jsonmodels.More;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenuItem;
import edu.elnotor.framework.eventapp.activities.WebActivity;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;

/** A tall screen, so that every row of a screen is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WebPagesTest extends AppTestSupport {

    /** The web view of the screen on top, once its delayed load has run. */
    private static WebView web(LauncherActivity activity) {
        // idleFor advances the looper clock by 500 ms so the page's posted load runs; a plain idle
        // would only run tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return top(activity).getView().findViewById(R.id.webview);
    }

    @Test
    public void sessionResourceAndMoreWebItemOpenTheirPages() {
        LauncherActivity activity = launch();
        tab(activity, Settings.schedule);
        tap(top(activity).getView(), "Opening Keynote");
        tap(top(activity).getView(), "Keynote slides");

        assertTrue(top(activity) instanceof WebURLFragment);
        // Resource files load through the PDF embed prefix, followed by the image base URL and the
        // file path.
        assertEquals(Settings.getPdfEmbedUrl() + Settings.imageBaseUrl + "files/keynote.pdf",
                shadowOf(web(activity)).getLastLoadedUrl());

        tab(activity, Settings.more);
        tap(top(activity).getView(), "Venue Website");

        // A web item from More opens in WebURLFragmentMore, a different fragment class from the
        // resource page.
        assertTrue(top(activity) instanceof WebURLFragmentMore);
        assertEquals("https://example.org/venue", shadowOf(web(activity)).getLastLoadedUrl());
    }

    @Test
    public void certificateFailureCancelsThePageWithoutOfferingToGoOn() {
        LauncherActivity activity = launch();
        tab(activity, Settings.schedule);
        tap(top(activity).getView(), "Opening Keynote");
        tap(top(activity).getView(), "Keynote slides");
        // Both page kinds answer a certificate failure by cancelling.
        assertEquals("cancel", sslError(web(activity)));

        tab(activity, Settings.more);
        tap(top(activity).getView(), "Venue Website");
        assertEquals("cancel", sslError(web(activity)));
    }

    /** What the page does with a certificate failure: "cancel", "proceed", or null while it asks. */
    private static String sslError(WebView web) {
        // A one-element array lets the anonymous handler write its answer back to this method.
        String[] answer = new String[1];
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override public void proceed() { answer[0] = "proceed"; }
            @Override public void cancel() { answer[0] = "cancel"; }
        }, null);
        // Idling lets anything the client posts reach the handler before the answer is read.
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }

    @Test
    public void pagesWithoutAnItemTakeTheStoredOne() {
        LauncherActivity activity = launch();
        // The cast picks the More overload; given no item, the page loads the stored venue
        // address.
        show(activity, WebURLFragment.newInstance((More) null, true));
        assertEquals("https://example.org/venue", shadowOf(web(activity)).getLastLoadedUrl());

        // With every MoreMenu row deleted, the MoreMenuItem page finds nothing stored: it still
        // opens but loads no URL.
        new DatabaseHandler(activity).instantiateDbHelper(activity).getWritableDatabase().delete("MoreMenu", null, null);
        show(activity, WebURLFragment.newInstance((MoreMenuItem) null, true));
        assertTrue(top(activity) instanceof WebURLFragment);
        assertNull(shadowOf(web(activity)).getLastLoadedUrl());
    }

    private static void show(LauncherActivity activity, Fragment fragment) {
        // commitNow runs the add at once, so the view exists for web(); the fragment is not put on
        // the back stack.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment, "page").commitNow();
    }

    @Test
    public void pagesComeBackWhenTheActivityIsRecreated() {
        LauncherActivity activity = launch();
        // The welcome screen's sponsors heading, then a sponsor, opens that sponsor's page.
        tap(top(activity).getView(), "Our Sponsors");
        tap(top(activity).getView(), "Acme Robotics");
        // Pushing a history entry gives the WebView a current URL, which recreation must restore.
        shadowOf(web(activity)).pushEntryToHistory("https://example.org/acme");
        activity = recreate();
        assertTrue(top(activity) instanceof DetailSponsorFragment);
        assertEquals("https://example.org/acme", web(activity).getUrl());

        tab(activity, Settings.schedule);
        tap(top(activity).getView(), "Opening Keynote");
        tap(top(activity).getView(), "Keynote slides");
        // The resource page rebuilt by recreation still has JavaScript enabled.
        assertTrue(web(recreate()).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void sponsorPageBackWalksHistoryThenOneScreen() {
        LauncherActivity activity = launch();
        tap(top(activity).getView(), "Our Sponsors");
        tap(top(activity).getView(), "Acme Robotics");
        assertTrue(top(activity) instanceof DetailSponsorFragment);
        WebView web = web(activity);
        assertEquals("https://example.org/acme", shadowOf(web).getLastLoadedUrl());
        // The page loads, and the user follows a link on it.
        shadowOf(web).pushEntryToHistory("https://example.org/acme");
        shadowOf(web).pushEntryToHistory("https://example.org/acme/robots");

        // The first back steps the web history from the robots page to the sponsor page and keeps
        // the same screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.org/acme", web.getUrl());
        assertTrue(top(activity) instanceof DetailSponsorFragment);

        // With no history left, the second back pops the sponsor screen, back to welcome.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.welcome, FragManager.getCurrentFragmentName(activity));
    }

    @Test
    public void webActivityShowsTheSessionsPage() {
        LauncherActivity activity = launch();
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent(activity, WebActivity.class).putExtra("sessionid", 2)).setup().get();
        assertFalse(page.isFinishing());
        assertEquals("https://example.org/workshop-slides",
                shadowOf((WebView) page.findViewById(R.id.web_activity_webview)).getLastLoadedUrl());
    }
}
