package edu.elnotor.framework.eventapp.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest extends AppTestSupport {

    @After
    public void reset() {
        // Settings are static and outlive each test in the same JVM, so the subscription and the
        // default fragment are restored.
        Settings.subscribeToMessagingChannel("");
        Settings.setDefaultFragment(Settings.welcome);
    }

    @Test
    public void messageIsPostedAndItsTapOpensNews() {
        LauncherActivity activity = launch();
        Settings.subscribeToMessagingChannel("news");
        // Built here in place of a delivery from Firebase, carrying a title and a body.
        RemoteMessage message = new RemoteMessage.Builder("news@fcm.example")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Room change")
                .addData("gcm.n.body", "The keynote moves to Room B").build();

        // The service is created through Robolectric and called directly, with no messaging
        // backend involved.
        Robolectric.buildService(FirebasePushNotification.class).create().get().onMessageReceived(message);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("The keynote moves to Room B", shadowOf(notification).getContentText());
        // The saved intent behind the notification's content PendingIntent is exactly what a tap
        // would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(NotificationHandlerActivity.class, tap).setup();
        // Idling the main looper lets the fragment transaction commit before the current fragment
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.news, FragManager.getCurrentFragmentName(activity));
    }

    @Test
    public void tapWithNoMainActivityStartsTheAppOnNews() {
        // As in a process started by the tap: no main activity and no settings yet.
        MainAppActivity.context = null;
        Settings.setResultIntentClass(null);

        NotificationHandlerActivity handler = Robolectric.buildActivity(NotificationHandlerActivity.class).setup().get();

        // With nothing to hand the tap to, the handler starts LauncherActivity and finishes
        // itself.
        assertTrue(handler.isFinishing());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
        // The next launch must open on News rather than on the usual default screen.
        assertEquals(Settings.news, FragManager.getCurrentFragmentName(launch()));
    }

    @Test
    public void deepLinkOpensTheSamePath() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("eventapp://news/latest"));
        // The manifest's intent filter must route the link to LauncherActivity.
        assertEquals(LauncherActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);

        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, link).setup().get();
        // Waits for the launch fetch to finish before checking what the launcher started next.
        idleUntil(() -> !activity.getProgressDialog().isShowing());

        assertTrue(startedActivities(activity).contains(NotificationHandlerActivity.class.getName()));
    }
}
