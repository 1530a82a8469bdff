package edu.elnotor.framework.eventapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuView;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;
import eventserver.EventServer;

/** Starts the stand-in event server in-process and the app against it. */
public abstract class AppTestSupport {

    protected EventServer server;

    @Before
    public void startServer() {
        server = EventServer.start(0, Paths.get("stubs/eventserver/data"));
        LauncherActivity.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        Settings.setUseNetworkLibrary(true);
        // The host starts the library's provider, as a device does at process start.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper (advancing its clock) until the condition holds, for at most 20 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The class names of the activities the given one has started, oldest first. */
    public static List<String> startedActivities(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    /** Starts the launcher activity and waits until the event download has ended. */
    protected LauncherActivity launch() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity activity = controller.get();
        idleUntil(() -> !activity.getProgressDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks the bottom-bar item with this title and idles. */
    protected static void tab(MainAppActivity activity, String title) {
        click(findItem(activity.getNavView(), title));
    }

    private static View findItem(View view, String title) {
        if (view instanceof MenuView.ItemView
                && title.equals(String.valueOf(((MenuView.ItemView) view).getItemData().getTitle()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findItem(((ViewGroup) view).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the view and idles the main looper. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the screen on top of the back stack. */
    protected static View top(MainAppActivity activity) {
        return FragManager.getCurrentFragment(activity).getView();
    }

    /** Row n of the list, as its adapter makes it. */
    protected static View row(View screen, int listId, int n) {
        ListView list = screen.findViewById(listId);
        return list.getAdapter().getView(n, null, list);
    }

    /** Row n of the recycler view, after a layout pass that shows every row. */
    protected static View item(View screen, int listId, int n) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** The text of the view with this id inside the given one. */
    protected static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    /** Presses Back and idles. */
    protected static void back(MainAppActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
