/*
 * Static helpers that act on the current activity's toolbar, passed in as a Context. They set the
 * title text, show or hide the sign-in button depending on the screen title and feature flags, and
 * label it sign in or sign out from a login flag in the default shared preferences. They also show
 * or hide the support action bar. Most methods cast the Context to AppCompatActivity, while
 * getToolbar and getSupportActionbar cast it to MainAppActivity.
 */
package edu.elnotor.framework.eventapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.logging.Local;

public class ToolbarManager {
    /**
     * Any failure, including a failed cast when the context is not an AppCompatActivity, is caught
     * and only logged in debug mode.
     */
    public static void setTitle(Context context, String title) {
        try {
            Toolbar toolbar = ((AppCompatActivity) context).findViewById(R.id.toolbar);
            if (toolbar != null) {
                TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
                if (toolbarTitle != null) {
                    toolbarTitle.setText(title);
                }
                // Sign-in button visibility is updated only when attendance or alternate sign-in
                // is enabled.
                if (Settings.hasAttendance() || Settings.hasAlternateSignInFeature()) {
                    manageSignInButton(context, title);
                }
            }
        } catch (Exception e) {
            if (Settings.debug) {
                Local.log("ToolbarManager", "Failed to set title.");
                //title can not be set
            }
        }
    }

    public static void manageSignInButton(final Context context, String title) {
        if (Settings.debug) {
            Local.log("ToolbarManager", "manageSignInButton(...)");
        }
        // Visible only when login or alternate sign-in is enabled and the title is either schedule
        // with isSignInOnSessionScreen set, or welcome with isSignInOnWelcomeScreen set. For
        // example, with hasLogin true, title welcome and the welcome flag true, the button shows;
        // any other title hides it.
        if ((Settings.hasLogin() || Settings.hasAlternateSignInFeature())
                && ((title.equals(Settings.schedule) && Settings.isSignInOnSessionScreen) || (title.equals(Settings.welcome) && Settings.isSignInOnWelcomeScreen))) {
            ((AppCompatActivity) context).findViewById(R.id.tv_sign_in).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatActivity) context).findViewById(R.id.tv_sign_in).setVisibility(View.GONE);
        }
    }

    /**
     * Shows sign_out when the stored IS_LOGGED_IN flag is true, otherwise sign_in; without a
     * toolbar nothing changes.
     */
    public static void manageSignInButtonState(final Context context) {
        Toolbar toolbar = ((AppCompatActivity) context).findViewById(R.id.toolbar);

        if (toolbar != null) {
            TextView tvSignIn = toolbar.findViewById(R.id.tv_sign_in);
            boolean isSignIn = isSignedIn(context, Constants.IS_LOGGED_IN);

            if (isSignIn) {
                tvSignIn.setText(context.getResources().getString(R.string.sign_out));
            } else {
                tvSignIn.setText(context.getResources().getString(R.string.sign_in));
            }
        }
    }

    /**
     * Same as above, but with string resource ids chosen by the caller.
     */
    public static void manageSignInButtonState(Activity activity, int signInResId, int signOutResId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        if (toolbar != null) {
            TextView tvSignIn = toolbar.findViewById(R.id.tv_sign_in);
            boolean isSignIn = isSignedIn(activity, Constants.IS_LOGGED_IN);

            if (isSignIn) {
                tvSignIn.setText(signOutResId);
            } else {
                tvSignIn.setText(signInResId);
            }
        }
    }

    /**
     * A missing key counts as not signed in.
     */
    private static boolean isSignedIn(Context context, String userLogged) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean(userLogged, false);
    }

    public static void showActionBar(Context context, boolean status) {
        if (status) {
            show(context);
        } else {
            hide(context);
        }
    }

    /**
     * Only hides the bar, for sign-in or feedback names (case is ignored); any other name leaves
     * it as it is.
     */
    public static void manageActionBar(Context context, String name) {
        if (Settings.debug) {
            Local.log("ToolbarManager", "manageActionBar(...)");
        }
        if (name.equalsIgnoreCase(Settings.signIn) || name.equalsIgnoreCase(Settings.feedback)) {
            hide(context);
        }
    }

    public static void setHeading(Context context, String name) {
        if (Settings.debug) {
            Local.log("ToolbarManager", "setHeading(...)");
        }

        Toolbar toolbar = getToolbar(context);
        if (toolbar != null) {
            TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
            if (toolbarTitle != null) {
                toolbarTitle.setText(name);
            }
        }
    }

    /**
     * Null context gives null; a non-null context must be a MainAppActivity.
     */
    private static Toolbar getToolbar(Context context) {
        if (context != null) {
            return ((MainAppActivity) context).getToolbar();
        }
        return null;
    }

    private static ActionBar getSupportActionbar(Context context) {

        if (context != null) {
            return ((MainAppActivity) context).getSupportActionBar();
        }
        return null;
    }

    /**
     * A null context does nothing, because getSupportActionbar returns null for it.
     */
    public static void show(Context context) {
        if (getSupportActionbar(context) != null) {
            getSupportActionbar(context).show();
        }
    }

    public static void hide(Context context) {
        if (getSupportActionbar(context) != null) {
            getSupportActionbar(context).hide();
        }
    }

}
