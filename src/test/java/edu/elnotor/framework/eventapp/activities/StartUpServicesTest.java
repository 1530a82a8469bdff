package edu.elnotor.framework.eventapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class StartUpServicesTest extends AppTestSupport {

    @Test
    public void startWithPushOnSubscribesAndShowsWelcome() {
        // The host runs the library's init provider, as a device does at process start.
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);

        LauncherActivity activity = launch();

        assertEquals(Settings.welcome, FragManager.getCurrentFragmentName(activity));
        // The app's own configuration, and the messaging component the subscription uses.
        assertEquals("eventapp-demo", FirebaseApp.getInstance().getOptions().getProjectId());
        assertNotNull(FirebaseMessaging.getInstance());
        // The library queues the start's subscription to the news topic.
        idleUntil(() -> activity.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "").contains("S!news"));
    }
}
