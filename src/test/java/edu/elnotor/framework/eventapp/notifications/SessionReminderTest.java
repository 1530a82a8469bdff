/*
 * Exercises reminders that are set by starring a session on the Schedule tab. The star opens a
 * SessionsReminderDialogFragment tagged "favorite_1". Choosing an option schedules an AlarmManager
 * alarm, firing it posts notification 1 that opens LauncherActivity, and unstarring cancels the
 * alarm. openSchedule runs before each test. star and choose idle the main looper after clicking
 * so clicks and fragment transactions land before assertions. The dialog can be switched off from
 * its own button or from the app settings.
 */
package edu.elnotor.framework.eventapp.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.fragments.SessionsReminderDialogFragment;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class SessionReminderTest extends AppTestSupport {

    private LauncherActivity activity;

    @Before
    public void openSchedule() {
        activity = launch();
        tab(activity, Settings.schedule);
    }

    /** Taps the star of the Opening Keynote (session 1, 2026-12-01 09:00) on the screen on top. */
    private void star() {
        // withText finds the title view; the loop climbs its parents until it reaches the view
        // that also holds the star icon, which is the list row.
        View row = withText(top(activity).getView(), "Opening Keynote");
        while (row.findViewById(R.id.ivStarScheduleList) == null) row = (View) row.getParent();
        row.findViewById(R.id.ivStarScheduleList).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SessionsReminderDialogFragment dialog() {
        // findFragmentByTag returns null when no dialog was added, which the turned-off tests
        // assert.
        return (SessionsReminderDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("favorite_1");
    }

    private void choose(int option) {
        // The option is a position in the dialog's list of times.
        shadowOf((ListView) dialog().getView().findViewById(R.id.times_list)).performItemClick(option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void favouriteSchedulesAReminderThatPostsAndOpensTheAppAfterItWasClosed() {
        star();
        assertTrue(dialog().getDialog().isShowing());

        choose(2); // 5 minutes before
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // GregorianCalendar months count from zero, so 11 is December; 09:00 minus 5 minutes gives
        // 08:55 in the default time zone.
        assertEquals(new GregorianCalendar(2026, 11, 1, 8, 55).getTimeInMillis(), alarm.getTriggerAtMs());

        // the alarm fires in a new process: no main activity and no settings yet
        MainAppActivity.context = null;
        Settings.setResultIntentClass(null);

        // Firing the alarm after the static state was cleared checks that the receiver does not
        // depend on it.
        alarms().fireAlarm(alarm);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder uses notification id 1; the wait covers work finished after the alarm
        // returns.
        idleUntil(() -> shadowOf(manager).getNotification(1) != null);
        Notification notification = shadowOf(manager).getNotification(1);
        // The time keeps its seconds, as in 09:00:00.
        assertEquals("Opening Keynote at 09:00:00", shadowOf(notification).getContentTitle());
        // The notification's channel must exist, since Android 8 and later drop notifications
        // posted to an unknown channel.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // The tap opens LauncherActivity, which works whether or not the app is running.
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void onAndroid12TheReminderTapIntentSaysWhetherItIsMutable() {
        star();
        choose(2);
        // The real SDK level is kept so the finally block can put it back for the other tests.
        int sdk = Build.VERSION.SDK_INT;
        // From Android 12 (API 31) a PendingIntent must be created with FLAG_MUTABLE or
        // FLAG_IMMUTABLE.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S);
        try {
            alarms().fireAlarm(alarms().peekNextScheduledAlarm());
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            idleUntil(() -> shadowOf(manager).getNotification(1) != null);
            int flags = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getFlags();
            // Either flag passes; the test only requires that one is set.
            assertTrue((flags & (PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_IMMUTABLE)) != 0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void unStarringCancelsTheReminder() {
        star();
        choose(2);
        // One alarm for the one starred session.
        assertEquals(1, alarms().getScheduledAlarms().size());

        // A second tap on the same star unstars the session.
        star();

        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void dontShowAgainTurnsTheDialogOff() {
        star();

        // The dialog shown by the first star offers the dont-show-again button.
        tap(dialog().getView(), activity.getString(R.string.dont_show_again));
        star();
        // Unstar, then star again: the second star is the moment a dialog would appear.
        star();

        assertNull(dialog());
    }

    @Test
    public void settingsSwitchTurnsTheDialogOff() {
        tab(activity, Settings.more);
        tap(top(activity).getView(), Settings.appSettings);
        // Tapping the switch by its label turns reminders off.
        tap(top(activity).getView(), "Enable reminders");
        tab(activity, Settings.schedule);

        star();

        assertNull(dialog());
    }
}
