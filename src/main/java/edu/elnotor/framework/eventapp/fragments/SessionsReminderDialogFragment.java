/*
 * Shows a reminder dialog for one favourite session, where the user can pick a reminder time or
 * stop these dialogs from showing. newInstance stores the session's name, description, start time,
 * start date and notification id as arguments under the SessionsReminderAlarmService keys. After
 * onCreateView inflates the layout, onViewCreated wires the button, the times list and the check
 * box. Tapping a row dismisses the dialog and hands the row position plus those arguments to
 * SessionsReminderAlarmManager. The button and the check box write the reminder display option
 * through Utils.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.background.SessionsReminderAlarmService;
import edu.elnotor.framework.eventapp.notifications.SessionsReminderAlarmManager;
import edu.elnotor.framework.eventapp.notifications.SessionsReminderNotificationSystem;
import edu.elnotor.framework.eventapp.utils.Utils;

public class SessionsReminderDialogFragment extends DialogFragment {

    private CheckBox checkBox;
    private ListView times_list;
    private Button dontShowAgainButton;
    private NotificationManager notificationManager;
    private SessionsReminderNotificationSystem nf;


    /**
     * Values go into the arguments Bundle rather than fields so they survive when the system
     * recreates the fragment; the keys must match SessionsReminderAlarmService's, since the same
     * bundle is later passed to SessionsReminderAlarmManager.
     */
    public static SessionsReminderDialogFragment newInstance( String favSessionName,
                                                       String favSessionDescription, String favSessionStartTime,
                                                       String favSessionStartDate, int notificationID ) {
        SessionsReminderDialogFragment sessionsReminderDialogFragment = new SessionsReminderDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString( SessionsReminderAlarmService.FAV_SESSION_NAME, favSessionName );
        bundle.putString( SessionsReminderAlarmService.FAV_SESSION_DESCRIPTION, favSessionDescription );
        bundle.putString( SessionsReminderAlarmService.FAV_SESSION_START_TIME, favSessionStartTime );
        bundle.putString( SessionsReminderAlarmService.FAV_SESSION_START_DATE, favSessionStartDate );
        bundle.putInt( SessionsReminderAlarmService.NOTIFICATION_ID, notificationID );
        sessionsReminderDialogFragment.setArguments(bundle);
        return sessionsReminderDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sessions_reminder_dialog, container, false);
    }

    /**
     * Wiring waits until the view exists, so every findViewById in the setup methods searches the
     * layout that onCreateView inflated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View view) {
        configureDialog(view);
    }

    private void configureDialog(View view) {
        setupButtons(view);
        setupItemsList(view);
        setupCheckBox(view);
    }

    private void setupButtons(View view) {
        dontShowAgainButton = view.findViewById(R.id.dont_show_again_button);
        // Writes false to the same option the check box controls, then closes the dialog.
        dontShowAgainButton.setOnClickListener(v -> {
            Utils.setEventReminderDisplayOption(getContext(), false);
            dismiss();
        });
    }

    private void setupCheckBox(View view) {
        checkBox = view.findViewById(R.id.check_box);
        // Each toggle is stored at once, so the saved value does not depend on how the dialog is
        // closed.
        checkBox.setOnCheckedChangeListener((compoundButton,isChecked) -> setReminder(isChecked));
    }

    private void setupItemsList(View view) {
        times_list = view.findViewById(R.id.times_list);
        // Only the row position is passed on, so the row order of the times list and the manager's
        // reading of that position must stay in step.
        times_list.setOnItemClickListener( (adapterView, itemView, position, id) -> {
            // The tapped row position and the original arguments bundle go to
            // SessionsReminderAlarmManager.
            getDialog().dismiss();
            new SessionsReminderAlarmManager(position, this.getArguments());
        });
    }

    /**
     * Committing with state loss allowed lets the dialog be added even after the host has saved
     * its state, where a plain commit would throw; such an add can be lost if that state is later
     * restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    private void setReminder(boolean enabled) {
        Utils.setEventReminderDisplayOption(getContext(), enabled);
    }

    private SharedPreferences.Editor getEditor(){
        return Utils.getEditor(getContext());
    }

}
