package edu.elnotor.framework.eventapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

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
        Settings.setUseNetworkLibrary(true);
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

    /** Opens the named screen as its bottom-bar tab does, and idles. */
    protected static void open(Activity activity, String screen) {
        FragManager.checkAndAddToFragment(activity, screen);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root (depth first) showing exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing this text, as its list or its nearest ancestor that takes taps does, and idles. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen on top: the fragment last shown in the main frame. */
    public static Fragment top(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }
}
