/*
 * Starts the app's screens, a sign-in service, the browser and the home screen through intents,
 * each from a one-call static method taking the caller's context.
 */
package edu.elnotor.framework.eventapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import edu.elnotor.framework.eventapp.activities.AlternateSignIn;
import edu.elnotor.framework.eventapp.activities.FeedbackActivity2;
import edu.elnotor.framework.eventapp.activities.SignIn;
import edu.elnotor.framework.eventapp.activities.SignOut;
import edu.elnotor.framework.eventapp.activities.VideoActivity;
import edu.elnotor.framework.eventapp.activities.WebActivity;
import edu.elnotor.framework.eventapp.services.SignInService;

public class IntentManager {

    public static void intro(Context context) {

        Intent intent = new Intent(context, VideoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity. intro and
        // alternateSignIn add it, while signIn, signOut, openFeedback and openWebActivity do not.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public static void alternateSignIn(Context context) {

        Intent intent = new Intent(context, AlternateSignIn.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public static void signIn(Context context) { context.startActivity(new Intent(context,SignIn.class)); }

    public static void signInAutomatically(Context context) {

        context.startService(new Intent(context, SignInService.class));

    }

    public static void signOut(Context context) { context.startActivity(new Intent(context,SignOut.class)); }

    public static void openFeedback(Context context, int sessionId) {

        Intent intent = new Intent(context, FeedbackActivity2.class);
        intent.putExtra(Constants.SESSION_ID_STR,sessionId);
        context.startActivity(intent);

    }

    /**
     * The link index travels under SESSION_ID_STR, the same key openFeedback uses for a session
     * id, so the receiver reads it back from that key as an int.
     */
    public static void openWebActivity(Context context, int linkIndex) {

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(Constants.SESSION_ID_STR, linkIndex);
        context.startActivity(intent);

    }

    public static void openBrowser(Context context, String url) {

        // Any app that handles a view of the URL may open it; if none does, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

    }

    public static void exitApp(Context context) {

        // Sends the user to the home screen; the app's activities are not finished by this.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

}
