package edu.elnotor.framework.eventapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.http.HttpConn;
import edu.elnotor.framework.eventapp.models.SessionGetAttendedItem;
import edu.elnotor.framework.eventapp.parsers.ResponseParser;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.ImageCacheHandler;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;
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

    /** The controller of the activity that launch() started last. */
    protected ActivityController<LauncherActivity> controller;

    /** Starts the launcher activity and waits until the event download has ended. */
    protected LauncherActivity launch() {
        controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity activity = controller.get();
        idleUntil(() -> !activity.getProgressDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Recreates the launched activity, as a rotation does, and returns the new one. */
    protected LauncherActivity recreate() {
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Builds the next started activity of the given class from its recorded intent, as the host would. */
    public static <T extends Activity> T startNext(Activity activity, Class<T> cls) {
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** The message of the dialog shown last, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    /** A user who signed in before: known to the server and stored as SignIn stores it. Returns the user id. */
    protected String signedInUser() {
        String id = ResponseParser.getUserId(new HttpConn().postData(LauncherActivity.serverUrl, "login",
                "firstname=Ann&lastname=Lee&email=ann%40example.org"));
        Utils.getEditor(RuntimeEnvironment.getApplication()).putString("userid", id).putString("firstname", "Ann")
                .putString("lastname", "Lee").putString("email", "ann@example.org").putString("pmi", "")
                .putBoolean("user_logged_in", true).commit();
        return id;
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

    /** Opens the Schedule and taps the session with the given title; returns the detail's list. */
    public static ListView openSession(Activity activity, String title) {
        tab((MainAppActivity) activity, Settings.schedule);
        ListView sessions = FragManager.getFragment(activity, Settings.schedule).getView().findViewById(R.id.lvSessions);
        for (int i = 0; i < sessions.getChildCount(); i++) {
            TextView row = sessions.getChildAt(i).findViewById(R.id.tvScheduleTitle);
            if (row != null && title.contentEquals(row.getText())) sessions.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return FragManager.getFragment(activity, Settings.sessionDetails).getView().findViewById(R.id.lvDetailSession);
    }

    /** The shown view with the given id in the list's rows, scrolled to the end as the actions row is last. */
    public static <V extends View> V rowView(ListView list, int id) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            V view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        throw new AssertionError("no row view " + id);
    }

    /** Each test starts a new process on a device: drop what earlier tests' activities left in static fields. */
    @Before
    public void forgetEarlierActivities() throws ReflectiveOperationException {
        Field field = SessionGetAttendedItem.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        field.set(null, null);
        // The image loader's pending delivery dies with the earlier test's main-looper queue.
        field = ImageCacheHandler.class.getDeclaredField("handlerInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The screen on top: the fragment last shown in the main frame. */
    public static Fragment top(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Clicks the view and idles the main looper. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
