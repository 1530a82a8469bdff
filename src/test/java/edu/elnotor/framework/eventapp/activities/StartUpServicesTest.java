package edu.elnotor.framework.eventapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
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

    @After
    public void pushOff() {
        Settings.setFirebasePushNotifications(false);
        Settings.subscribeToMessagingChannel("");
    }

    @Test
    public void startWithPushOnSubscribesAndShowsWelcome() {
        // The host runs the library's init provider, as a device does at process start.
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Settings.setFirebasePushNotifications(true);
        Settings.subscribeToMessagingChannel("news");

        LauncherActivity activity = launch();

        assertEquals(Settings.welcome, FragManager.getCurrentFragmentName(activity));
        // The app's own configuration, and the messaging component the subscription uses.
        assertEquals("eventapp-demo", FirebaseApp.getInstance().getOptions().getProjectId());
        assertNotNull(FirebaseMessaging.getInstance());
    }
}
