package edu.elnotor.framework.eventapp.notifications;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.Settings;

/**
 * A trampoline with no UI. It records news as the default fragment, asks the main activity (or
 * the app, when none is alive) to show news, then finishes at once.
 */
public class NotificationHandlerActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setDataInPreferences();
        runUiAction();
        finish();
    }

    private void runUiAction()
    {
        // With no live main activity (a process started by the tap), the app is started and
        // opens the stored default fragment.
        if (MainAppActivity.getMainAppActivity() == null)
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        else
            MainAppActivity.getMainAppActivity().runOnUiThread(getUiAction());
    }

    private Runnable getUiAction()
    {
        return MainAppActivity.changeToNewsFragment;
    }

    private void setDataInPreferences()
    {
        SharedPreferences sp = getSharedPreferences(Constants.SHARED_PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(Constants.DEFAULT_FRAG_KEY, Settings.news);
        // commit() writes synchronously, so the preference is stored before the UI action runs and
        // the activity finishes.
        editor.commit();
    }
}
