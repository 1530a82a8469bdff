/*
 * Robolectric tests of the session survey screen. Opened without a session, it goes back to the
 * welcome screen. Opened with a session, it survives activity recreation still showing that
 * session's title. The main looper is idled after each fragment change so that pending
 * transactions and posted work run before the asserts.
 */
package edu.elnotor.framework.eventapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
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
        // Idling runs the pending transaction and the screen's own return, which leaves welcome on
        // top.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.welcome, FragManager.getCurrentFragmentName(activity));
    }

    @Test
    public void sessionFeedbackStaysWhenTheActivityIsRecreated() {
        LauncherActivity activity = launch();
        Session session = new DatabaseHandler(activity).readSessions().get(0);
        // Adding under the survey tag and pushing it on the back stack lets FragManager name it
        // survey and lets recreation bring it back.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frame,
                FeedbackFragment.newInstance(session), Settings.survey).addToBackStack(Settings.survey).commit();
        shadowOf(Looper.getMainLooper()).idle();

        // The title read from the first stored session must reappear in the view of the rebuilt
        // fragment.
        activity = recreate();
        assertEquals(Settings.survey, FragManager.getCurrentFragmentName(activity));
        assertEquals(session.getTitle(), ((TextView) top(activity).getView().findViewById(R.id.session_title)).getText().toString());
    }
}
