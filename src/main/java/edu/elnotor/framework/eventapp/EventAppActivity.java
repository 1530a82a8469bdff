/*
 * An activity with no behaviour of its own: it passes the given settings to MainAppActivity and
 * leaves creation entirely to it.
 */
package edu.elnotor.framework.eventapp;

import android.os.Bundle;

import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.utils.EventAppSettings;

public class EventAppActivity extends MainAppActivity {

    public EventAppActivity(EventAppSettings settings) {
        super(settings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
