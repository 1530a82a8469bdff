/*
 * Covers signing in and out through the toolbar label. The first test walks the SignIn form
 * through a missing first name, a refused connection, an invalid email and a valid sign-in. It
 * then checks that only the valid attempt reached the server and that the app returns to Welcome
 * with the label changed. The second signs out a stored user. The third turns on two feature
 * switches and checks the alternate page's loaded URL, switching them off again in finally so
 * later tests see the defaults.
 */
package edu.elnotor.framework.eventapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import edu.elnotor.framework.eventapp.AppTestSupport;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.start.LauncherActivity;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;
import eventserver.EventServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTestSupport {

    @Test
    public void signInFromWelcomeChecksTheFormAndStoresTheUser() {
        LauncherActivity main = launch();
        TextView label = main.findViewById(R.id.tv_sign_in);
        assertEquals("Sign In", label.getText().toString());
        // The tap only records the intent; startNext builds SignIn from it.
        label.performClick();
        SignIn form = startNext(main, SignIn.class);
        EditText first = form.findViewById(R.id.etFirstName), last = form.findViewById(R.id.etLastName);
        EditText email = form.findViewById(R.id.etEmail);
        TextView send = form.findViewById(R.id.tvLogin);

        // a missing first name is shown and the button stays off
        last.setText("Lee");
        email.setText("ann@example.org");
        send.performClick();
        assertTrue(((TextView) form.findViewById(R.id.tvFirstName)).getText().toString().contains("(REQUIRED)"));

        // a refused login (server gone) shows the login error
        first.setText("Ann");
        // The running server is kept so a new one can be started on the same port, since the app's
        // server URL still holds that port.
        EventServer refusing = server;
        refusing.stop();
        send.performClick();
        idleUntil(() -> form.getString(R.string.login_failed).equals(dialogMessage()));
        assertFalse(Utils.isSignedIn(main));
        // The field must name the new instance because AppTestSupport's @After stops whatever
        // server it holds.
        server = EventServer.start(refusing.port(), Paths.get("stubs/eventserver/data"));

        // an invalid address is shown and not sent, even after another field re-enabled the button
        email.setText("ann!@example.org");
        // Setting the same last name again still fires the field's text change, so this send runs
        // with the button enabled and must still refuse the address.
        last.setText("Lee");
        send.performClick();
        assertEquals("Email Address (INVALID EMAIL):", ((TextView) form.findViewById(R.id.tv_email)).getText().toString());

        // only the valid sign-in reached the server
        email.setText("ann@example.org");
        send.performClick();
        idleUntil(() -> "Sign In was successful".equals(dialogMessage()));
        // A one-entry map proves the server recorded exactly one user, the valid address, under
        // the id the app stored; the refused and invalid attempts left nothing.
        assertEquals(Map.of("ann@example.org", Utils.getSharedPref(main).getString("userid", "")), server.users());

        // OK closes the form; back in the app, a fresh Welcome shows Sign Out, and only Back leaves
        controller.pause();
        // button1 is the positive button of the alert dialog, its OK.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.resume();
        idleUntil(() -> !main.getProgressDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every activity started so far and checks that none is the home screen, so
        // finishing the sign-in did not leave the app.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) assertFalse(i.hasCategory(Intent.CATEGORY_HOME));
        // A single back stack entry means a fresh Welcome alone.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Sign Out", ((TextView) main.findViewById(R.id.tv_sign_in)).getText().toString());
        back(main);
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void signOutTurnsTheLabelBackAndClearsAttendedMarks() {
        signedInUser();
        // An attended mark that the sign-out must clear.
        Utils.getEditor(RuntimeEnvironment.getApplication()).putBoolean("isAttended1", true).commit();
        LauncherActivity main = launch();
        TextView label = main.findViewById(R.id.tv_sign_in);
        assertEquals("Sign Out", label.getText().toString());
        label.performClick();
        // Building SignOut performs the sign-out, and the label found before in the still-open
        // main activity changes without a relaunch.
        startNext(main, SignOut.class);
        assertEquals("Sign In", label.getText().toString());
        assertFalse(Utils.isSignedIn(main));
        // The default here is true, so reading false proves the mark was removed or set false.
        assertFalse(Utils.getSharedPref(main).getBoolean("isAttended1", true));
    }

    @Test
    public void alternateSignInOpensTheEventsSignInPage() {
        // These switches are static state shared by all tests, which is why the finally below
        // restores them.
        Settings.setHasAlternateSignInFeature(true);
        Settings.setExternalLoginFeature(true);
        try {
            LauncherActivity main = launch();
            ((TextView) main.findViewById(R.id.tv_sign_in)).performClick();
            AlternateSignIn page = startNext(main, AlternateSignIn.class);
            WebView web = page.findViewById(R.id.alternate_signin_webview);
            assertEquals("https://example.org/sign-in", shadowOf(web).getLastLoadedUrl());
        } finally {
            Settings.setHasAlternateSignInFeature(false);
            Settings.setExternalLoginFeature(false);
        }
    }
}
