package edu.elnotor.framework.eventapp.utils;

import android.content.Context;

/**
 * The download dialog of MainAppActivity. It starts with Settings' progress message and cannot be
 * cancelled by the user.
 */
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
        setMessage(Settings.getProgressDialogMessage());
        setCancelable(false);
    }

    /**
     * Must be called on the UI thread; Utils.setProgressMessage takes care of that.
     */
    public void setProgressMessage(String message) {
        setMessage(message);
    }
}
