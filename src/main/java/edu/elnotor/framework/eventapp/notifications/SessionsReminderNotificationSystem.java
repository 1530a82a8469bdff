/*
 * Posts session reminder notifications and manages the notification channel they use. The
 * two-argument constructor prepares the channel. It resets the stored channel id to 1. When the
 * importance is IMPORTANCE_NONE, it deletes that channel and bumps the id before registering a
 * channel under the current id. The reminder constructor builds a tap action and a notification on
 * the stored channel id, then posts it right away. The id is an int under CHANNEL_ID_KEY: it is
 * written through the editor from Utils and read back from the default shared preferences.
 */
package edu.elnotor.framework.eventapp.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.R;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import edu.elnotor.framework.eventapp.utils.Utils;

public class SessionsReminderNotificationSystem {
    private Context context;
    /**
     * Passed to notify as the notification's id, so a reminder posted with an id already showing
     * replaces that one; stays 0 unless the reminder constructor sets it.
     */
    private int notificationId = 0;
    private Intent resultIntent;
    private PendingIntent pendingIntent;
    private Class<?> resultActivity;
    private String sessionName;
    private String sessionDescription;
    private String sessionStartTime;
    private NotificationCompat.Builder mBuilder;
    /**
     * Static, so the value from the latest channel-setup constructor is shared by every instance;
     * the reminder constructor leaves it untouched.
     */
    private static int importance;
    private NotificationManagerCompat notificationManager;
    private TaskStackBuilder stackBuilder;
    public final String CHANNEL_ID_KEY = "CHANNEL_ID";
    /**
     * Only the channel-setup constructor sets it; on the reminder path it stays null, which is
     * fine because that path only reads preferences.
     */
    private SharedPreferences.Editor editor;

    public SessionsReminderNotificationSystem(Context context, int importance){
        this.context = context;
        editor = Utils.getEditor(context);
        this.importance = importance;
        initChannelId();
        // Worked case for IMPORTANCE_NONE: the id is reset to 1, channel "1" is deleted, the id
        // becomes 2, and initChannel registers channel "2" with that importance; any other
        // importance registers channel "1".
        if(importance == NotificationManager.IMPORTANCE_NONE)
            deleteChannel();
        initChannel();
    }

    public SessionsReminderNotificationSystem(Context context, Class<?> resultActivity , String sessionName, String sessionDescription, String sessionStartTime, int notificationId){
        this.context = context;
        this.resultActivity = resultActivity;
        this.sessionName = sessionName;
        this.sessionDescription = sessionDescription;
        this.sessionStartTime = sessionStartTime;
        this.notificationId = notificationId;
        init();
    }

    private void init(){
        setupTapAction();
        createNotification();
        showNotification();
    }

    private void showNotification(){
        notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(notificationId, mBuilder.build());
    }

    private void createNotification(){
        // The int id becomes its string form because channel ids are strings; it has to match the
        // id registered by createNotificationChannel, and a missing key yields "-1". The small
        // icon comes from androidx.core's R.
        mBuilder = new NotificationCompat.Builder(context, getChannelId()+"")
                .setSmallIcon(R.drawable.notification_icon_background)
                .setContentTitle(sessionName+" at "+sessionStartTime)
                .setContentText(sessionDescription)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
    }

    private void initChannel(){
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(edu.elnotor.framework.eventapp.R.string.CHANNEL_NAME);
            String description = context.getString(edu.elnotor.framework.eventapp.R.string.CHANNEL_DESCRIPTION);
            // Registering an id that already exists only updates its name and description, so the
            // importance here takes effect only for an id the system has not seen yet.
            NotificationChannel channel = new NotificationChannel(getChannelId()+"", name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Android restores a deleted channel's old settings if the same id is created again, so the
     * stored id is moved one up afterwards; the bump happens on every API level, even where
     * nothing is deleted.
     */
    public void deleteChannel(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.getSystemService(NotificationManager.class).deleteNotificationChannel(getChannelId()+"");
        writeChannelId(getChannelId());
    }

    private void setupTapAction(){
        // In a process started by the alarm no result class is set yet, so the app's launch
        // intent is used.
        resultIntent = resultActivity != null ? new Intent(context, resultActivity)
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        stackBuilder = TaskStackBuilder.create(context);
        // The activity's declared parents are put beneath it, so Back from the opened screen leads
        // to its parent.
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is added only
        // there; FLAG_UPDATE_CURRENT lets a matching existing PendingIntent take the new intent's
        // extras.
        int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 0 is used for every reminder, so reminders that open the same activity
        // share one PendingIntent.
        pendingIntent = stackBuilder.getPendingIntent(0, pendingIntentFlags);
    }

    private void initChannelId(){
        // commit writes synchronously, so the getChannelId calls that follow in the constructor
        // already see the new value.
        editor.putInt(CHANNEL_ID_KEY, 1);
        editor.commit();
    }

    private int getChannelId(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getInt(CHANNEL_ID_KEY, -1);
    }

    private void writeChannelId(int oldChannelId){
        editor.putInt(CHANNEL_ID_KEY, oldChannelId + 1);
        editor.commit();
    }
}
