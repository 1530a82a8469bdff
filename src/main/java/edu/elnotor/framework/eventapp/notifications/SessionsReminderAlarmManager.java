/*
 * Schedules, or clears, a wake-up alarm that sends a broadcast to SessionsReminderAlarmService
 * before a session starts. All the work runs from the constructor, which takes the app context,
 * stores the reminder position and the argument bundle, and calls init. On Android 12 and above,
 * init stops early when notifications are off. Otherwise it gets AlarmManager, builds the
 * broadcast PendingIntent from the bundle, computes the trigger time from the session start and
 * the position, and registers an exact alarm. The bundle's notification id doubles as the request
 * code, so each session has its own alarm slot.
 */
package edu.elnotor.framework.eventapp.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.background.SessionsReminderAlarmService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SessionsReminderAlarmManager
{
    private PendingIntent alarmIntent;
    private AlarmManager alarmManager;
    private Context context;
    private Calendar calendar;

    private Intent intent;
    private Bundle args;
    /**
     * Index of the chosen reminder offset; the switch in setupAlarmTime maps it to minutes.
     */
    private int timeIntervalPosition;


    public SessionsReminderAlarmManager(int timeIntervalPosition, Bundle args)
    {
        context = MainAppActivity.getAppContext();

        this.timeIntervalPosition = timeIntervalPosition;
        this.args = args;
        init();
    }


    public void init()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            //If notification permission not enabled, pendingIntent will not trigger
            // so no need to go forward
            if(!NotificationManagerCompat.from(context).areNotificationsEnabled())
            {
                return;
            }
        }

        setupAlarmManager();

        // The PendingIntent must exist before setupAlarmTime, which may cancel it, and
        // startPendingAlarm reads the calendar that setupAlarmTime sets. FLAG_UPDATE_CURRENT keeps
        // an existing slot and replaces its extras, so scheduling the same session again moves its
        // alarm.
        setupPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT);
        setupAlarmTime(alarmIntent);
        startPendingAlarm();
    }


    private void setupAlarmManager()
    {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }


    private void setupPendingIntent(int pendingIntentFlags)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is
            // added to whatever flag the caller passed.
            pendingIntentFlags |= PendingIntent.FLAG_MUTABLE;
        }

        // Using the notification id as request code keeps alarms for different sessions apart; two
        // sessions with the same id would overwrite each other.
        int requestCode = args.getInt(SessionsReminderAlarmService.NOTIFICATION_ID);
        intent = new Intent(context, SessionsReminderAlarmService.class);
        intent.putExtra(SessionsReminderAlarmService.FAV_SESSION_NAME, args.getString(SessionsReminderAlarmService.FAV_SESSION_NAME));
        intent.putExtra(SessionsReminderAlarmService.FAV_SESSION_DESCRIPTION, args.getString(SessionsReminderAlarmService.FAV_SESSION_DESCRIPTION));
        intent.putExtra(SessionsReminderAlarmService.FAV_SESSION_START_TIME, args.getString(SessionsReminderAlarmService.FAV_SESSION_START_TIME));
        intent.putExtra(SessionsReminderAlarmService.NOTIFICATION_ID, args.getInt(SessionsReminderAlarmService.NOTIFICATION_ID));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            alarmIntent = PendingIntent.getBroadcast(context,
                    requestCode, intent, pendingIntentFlags);
        }
        else
        {
            alarmIntent = PendingIntent.getBroadcast(context,
                    requestCode, intent, pendingIntentFlags);
        }

    }


    private void setupAlarmTime(PendingIntent pendingIntent)
    {

        String startTimeStr = args.getString(SessionsReminderAlarmService.FAV_SESSION_START_TIME);
        String startDateStr = args.getString(SessionsReminderAlarmService.FAV_SESSION_START_DATE);

        Date sessionDate;
        // The pattern puts time first, then a space, then the date, matching the concatenation
        // below; both parts must be present.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm:ss yyyy-MM-dd");

        try
        {
            sessionDate = dateFormatter.parse(startTimeStr + " " + startDateStr);
        }
        catch(Exception ex)
        {
            // On a parse failure calendar is not assigned, so on a new instance startPendingAlarm
            // finds it null and schedules nothing.
            ex.printStackTrace();
            return;
        }

        int calendarField = 0;
        int multiplier = 1;

        calendar = Calendar.getInstance();
        calendar.setTime(sessionDate);
        calendar.setTimeInMillis(sessionDate.getTime());
        // Position 1, and any position without a case, leaves the calendar at the session start,
        // so the alarm fires at that moment.
        switch (timeIntervalPosition)
        {
            case 0: // time interval = none
                // Nulling calendar stops startPendingAlarm from registering anything, and the
                // alarm matching this request code and service intent is cancelled.
                calendar = null;
                setupPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT);
                removeSetAlarm(pendingIntent);
                break;
            case 2: // time interval = 5minutes early
                multiplier *= 5;
                calendarField = Calendar.MINUTE;
                // For example, position 6 on a 14:30 session gives multiplier 2, and 2 × 30 = 60
                // minutes, so the alarm is set for 13:30.
                calendar.add(calendarField, -multiplier);
                break;

            case 3: // time interval = 10minutes early
                multiplier *= 2;
                calendarField = Calendar.MINUTE;
                // 2 × 5 gives 10 minutes, so a 09:00 start rings at 08:50.
                calendar.add(calendarField, -(multiplier * 5));
                break;

            case 4: // time interval = 15minutes early
                calendarField = Calendar.MINUTE;
                calendar.add(calendarField, -(multiplier * 15));
                break;

            case 5: // time interval = 30minutes early
                multiplier *= 2;
                calendarField = Calendar.MINUTE;
                // 2 × 15 gives 30 minutes before the start.
                calendar.add(calendarField, -(multiplier * 15));
                break;

            case 6: // time interval = an hour early
                multiplier *= 2;
                calendarField = Calendar.MINUTE;
                calendar.add(calendarField, -(multiplier * 30));
                break;
        }
    }



    private void startPendingAlarm()
    {
        if(calendar != null)
        {
            long calTimeInMillisec = calendar.getTimeInMillis();

            // RTC_WAKEUP wakes the device at a wall-clock time, and from Android 6.0 the exact
            // call also fires while the device is idle in Doze.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calTimeInMillisec, alarmIntent);
            else
                alarmManager.set(AlarmManager.RTC_WAKEUP, calTimeInMillisec, alarmIntent);
        }
    }



    private void removeSetAlarm(PendingIntent pendingIntent)
    {
        setupPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.cancel(pendingIntent);
    }
}
