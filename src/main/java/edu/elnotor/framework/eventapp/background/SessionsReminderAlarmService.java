/*
 * Receives the session-reminder alarm broadcast and shows its notification from a background
 * thread. Each broadcast starts a new HandlerThread and copies the session name, description,
 * start time and notification id from the intent into fields. It then posts a message whose
 * handler builds a SessionsReminderNotificationSystem from those fields and stops the thread.
 * setupServiceHandler must run before showNotification, which uses serviceHandler.
 */
package edu.elnotor.framework.eventapp.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import edu.elnotor.framework.eventapp.notifications.SessionsReminderNotificationSystem;
import edu.elnotor.framework.eventapp.utils.Settings;

public class SessionsReminderAlarmService extends BroadcastReceiver {

    private static String HANDLER_THREAD_NAME = "ServiceStartArguments";
    private static String TOAST_MESSAGE = "Service Starting";

    /**
     * Extra keys that the sender scheduling the alarm must put on the intent.
     */
    public static String FAV_SESSION_NAME = "FAVSESSION_NAME";
    public static String FAV_SESSION_DESCRIPTION = "FAVSESSION_DESCRIPTION";
    public static String FAV_SESSION_START_DATE = "FAVSESSION_STARTDATE";
    public static String FAV_SESSION_START_TIME = "FAVSESSION_STARTTIME";
    public static String NOTIFICATION_ID = "NOTIFICATION_ID";

    private String sessionName;
    private String sessionDescription;
    private String sessionStartTime;
    private int notificationId = 0;
    private Context appContext;

    private Looper serviceLooper;
    private ServiceHandler serviceHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A fresh thread and handler are created on every broadcast.
        setupServiceHandler();
        showNotification(context, intent, 0);
    }

    public void setupServiceHandler(){
        HandlerThread thread = new HandlerThread(HANDLER_THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        // getLooper waits until the started thread has created its looper, so thread.start() has
        // to come before it.
        serviceLooper = thread.getLooper();
        serviceHandler = new ServiceHandler(serviceLooper);
    }

    public void showNotification(Context context, Intent intent, int startId){
        // Kept because the handler uses it later on another thread, after this onReceive call has
        // returned.
        appContext = context.getApplicationContext();
        // Get the session details
        sessionName = intent.getStringExtra(FAV_SESSION_NAME);
        // Missing extras come back as null and are passed on unchanged.
        sessionDescription = intent.getStringExtra(FAV_SESSION_DESCRIPTION);
        sessionStartTime = intent.getStringExtra(FAV_SESSION_START_TIME);

        // Get notificationId
        notificationId = intent.getIntExtra(NOTIFICATION_ID, 0);

        //Handling the Intent
        Message msg = serviceHandler.obtainMessage();
        // onReceive always passes 0 here, and handleMessage does not read arg1.
        msg.arg1 = startId;
        // The fields are written before the send, so the handler thread reads the values of this
        // broadcast.
        serviceHandler.sendMessage(msg);
    }

    // Handler that receives messages from the thread
    private final class ServiceHandler extends Handler {
        /**
         * Binding to the given looper makes handleMessage run on that background thread rather
         * than on the main thread.
         */
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the background looper with the receiver's application context, which exists even
         * in a process started by the alarm.
         */
        @Override
        public void handleMessage(Message msg) {
            // Show any formatted message
            new SessionsReminderNotificationSystem(appContext, Settings.getResultIntentClass(),
                                                   sessionName, sessionDescription, sessionStartTime, notificationId);
            // This broadcast's thread has done its one job.
            getLooper().quitSafely();
        }
    }

}
