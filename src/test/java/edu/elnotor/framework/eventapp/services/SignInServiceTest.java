/*
 * Checks that SignInService, for a user who is already signed in, copies the server's attended
 * sessions into local attend flags, removes local flags the server does not have, and sets the
 * sign-in label to "Sign Out".
 */
package edu.elnotor.framework.eventapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.http.HttpConn;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class SignInServiceTest extends AppTestSupport {

    @Test
    public void startSignsInAReturningUserAndMarksTheServersAttendedSessions() {
        String id = signedInUser();
        // Session 2 is marked attended on the server directly, without going through the app.
        new HttpConn().postData(LauncherActivity.serverUrl, "attend", "userid=" + id + "&sessionid=2");
        // A local mark for session 3 that the server does not have; the service is expected to
        // remove it.
        Utils.getEditor(RuntimeEnvironment.getApplication()).putBoolean("isAttended3", true).commit();

        LauncherActivity main = launch();
        // Robolectric records started services without running them, so the service is built from
        // the intent the launch queued.
        Robolectric.buildService(SignInService.class, shadowOf(main).getNextStartedService()).create();
        SharedPreferences prefs = Utils.getSharedPref(main);
        // Attend flags are keyed as isAttended followed by the session id; the wait ends once
        // session 2 is marked.
        idleUntil(() -> prefs.getBoolean("isAttended2", false));
        assertFalse(prefs.contains("isAttended3"));
        assertEquals("Sign Out", ((TextView) main.findViewById(R.id.tv_sign_in)).getText().toString());
    }
}
