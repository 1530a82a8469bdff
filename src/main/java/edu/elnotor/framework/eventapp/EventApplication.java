/*
 * Sets up process-wide state when the app starts. onCreate stores the application as a static
 * context, initialises the network library with the application context, and flips a static
 * running flag. A static helper, usable from anywhere, subscribes to a Firebase Messaging topic
 * and logs the result only in debug mode.
 */
package edu.elnotor.framework.eventapp;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.networklib.NetworkManager;

public class EventApplication extends Application {

    private static final String TAG = "EventApplication";

    /**
     * Assigned only in onCreate, so getInstance returns null if called before the application
     * object has been created.
     */
    private static EventApplication mInstance;

    public static boolean debug = Settings.debug;

    public static Context getInstance() {
        return mInstance;
    }

    /**
     * Toggled rather than assigned, so it reads true after the first onCreate in a fresh process.
     */
    public static boolean isAppRunning;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        //initialize networkLib
        NetworkManager.INSTANCE.initialize(getApplicationContext());

        init();
    }

    private void init() {
        setIsAppRunning();
    }

    private void setIsAppRunning() {
        // Negates the current value: false becomes true, and a second call would turn it back to
        // false.
        isAppRunning = !isAppRunning;
    }

    private void setupStetho() {
    }


    /**
     * Subscribes to the given Firebase Messaging topic when push notifications are enabled,
     * logging the given success or error message in debug mode.
     */
    public static void setFirebasePushNotification(boolean firebasePushNotifications, String topic, final String newsSubscriptionMessage, final String newsSubcriptionErrorMessage) {
        if (debug) {
            Log.d(TAG, "firebasePushNotifications is set to: " + firebasePushNotifications);
        }
        if (firebasePushNotifications) {
            try {
                // The subscription finishes asynchronously, and the listener picks one of the two
                // caller-supplied messages by task success. An exception thrown while starting the
                // subscription is caught below and is only logged, in debug mode.
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (debug) {
                                    String msg = newsSubscriptionMessage;
                                    if (!task.isSuccessful()) {
                                        msg = newsSubcriptionErrorMessage;
                                    }
                                    Log.d(TAG, msg);
                                }
                            }
                        });
            } catch (Exception e) {
                if (debug) {
                    Log.d(TAG, "Could not subscribe FirebaseMessaging instance to topic. – Received the following exception: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

}
