package edu.elnotor.framework.eventapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest extends AppTestSupport {

    @Test
    public void surveyWithoutASessionGoesBackToThePreviousScreen() {
        LauncherActivity activity = launch();
        // As the bottom bar opens it.
        FragManager.checkAndAddToFragment(activity, Settings.survey);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.welcome, FragManager.getCurrentFragmentName(activity));
    }
}
