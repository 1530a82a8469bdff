/*
 * Presets an AlertDialog builder with a title, a message and an OK button that dismisses the
 * dialog; the caller still has to create and show it.
 */
package edu.elnotor.framework.eventapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class PopUpDialog extends AlertDialog.Builder {
    private final String TAG = this.getClass().getSimpleName();
    private static final boolean DEBUG = Settings.debug;

    public PopUpDialog(String title, String message, Context context) {
        super(context);

        setTitle(title);
        setMessage(message);
        setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Any exception thrown while dismissing is swallowed.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
    }
}
