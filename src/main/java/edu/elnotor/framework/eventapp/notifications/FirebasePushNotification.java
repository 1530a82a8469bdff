/*
 * Receives Firebase Cloud Messaging messages in a background service and turns each one that has a
 * notification part into a system notification. Data payloads are only logged when debug is on, so
 * a data-only message shows nothing. Tapping the notification opens NotificationHandlerActivity
 * through a PendingIntent. The notification goes on the channel id returned by
 * Settings.getSubscribedMessagingChannel.
 */
package edu.elnotor.framework.eventapp.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.utils.Settings;

public class FirebasePushNotification extends FirebaseMessagingService
{
    /**
     * Copied from Settings.debug when the class is initialised; it gates all logging except the
     * null-manager message.
     */
    public static boolean debug = Settings.debug;
    private final String TAG = this.getClass().getSimpleName();

    @Override
    public void onNewToken(String token)
    {
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        if (debug)
        {
            Local.log(TAG, "From: " + remoteMessage.getFrom());
        }

        if (remoteMessage.getData().size() > 0)
        {
            if (debug)
            {
                Local.log(TAG, "Message data payload: " + remoteMessage.getData());
            }
        }

        if (remoteMessage.getNotification() != null)
        {
            if (debug)
            {
                Local.log(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            }

            String title = remoteMessage.getNotification().getTitle();
            String text = remoteMessage.getNotification().getBody();

            // A missing or empty title falls back to the fcm_message string resource, and a null
            // body becomes an empty string, so the builder never gets null text.
            if (title == null || title.length() < 1)
            {
                title = getString(R.string.fcm_message);
            }

            if (text == null)
            {
                text = "";
            }

            sendNotification(title, text, Settings.getSubscribedMessagingChannel());
        }
    }

    private void sendNotification(String messageTitle, String messageBody, String messagingChannel)
    {
        Intent intent = new Intent(this, NotificationHandlerActivity.class);
        // If the handler activity is already in the task, activities above it are closed and it is
        // brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int pendingIntentFlags;

        PendingIntent pendingIntent;

        // Request code 0 with the same intent makes every notification share one PendingIntent,
        // and FLAG_ONE_SHOT lets it fire once. Android 12 and above require the mutability flag to
        // be stated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE;
            pendingIntent = PendingIntent.getActivity(this, 0, intent, pendingIntentFlags);
        }
        else
        {
            pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE;
            pendingIntent = PendingIntent.getActivity(this, 0, intent, pendingIntentFlags);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, messagingChannel)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0, and the channel id must match the one given to the
        // builder. Creating an existing id again does not reset its user settings.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel(messagingChannel, "Event Notification Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        if (notificationManager != null)
        {
            // The fixed id 0 makes each new push replace the notification already shown instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build());
        }
        else
        {
            Local.log(TAG, "notificationManager.notify(...) \u2013 notificationManager is null");
        }
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);
    }

    /**
     * Needs MainAppActivity.getMainAppActivity to return a live activity; the news-switch runnable
     * then runs on that activity's UI thread.
     */
    private void runUiAction()
    {
        MainAppActivity.getMainAppActivity().runOnUiThread(getUiAction());
    }

    private Runnable getUiAction()
    {
        return MainAppActivity.changeToNewsFragment;
    }
}
