/*
 * Builds the schedule list. init reads the sessions and rooms, sorts the sessions, and puts a
 * group-name String row before each run of sessions that share a getSessionGroupName value.
 * getRowView tells the two kinds of row apart with instanceof. The ArrayAdapter is built over the
 * rows list itself, so refreshData reruns init on the same list and then notifies it. newInstance
 * copies the attendance and sign-in flags, and onCreateView wires the activity's sign-in label
 * only when both are true.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.adapters.SessionListAdapter;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Room;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.IntentManager;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The schedule: every session in Session order, under a heading per day and start time. A row
 * opens the session detail.
 */
public class SessionFragment extends Fragment implements BasicFragment {
    private final String TAG = getClass().getSimpleName();

    /**
     * Group names (String) and sessions, in display order.
     */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Replaced on each init and used by getRowView to find a session's room.
     */
    private List<Room> rooms = new ArrayList<>();
    private ArrayAdapter<Object> adapter;
    /**
     * Both flags default to false, and they take effect only if set before onCreateView, by
     * newInstance or the setters.
     */
    private boolean attendance;
    private boolean hasSignInButton;

    /**
     * Copies the sign-in settings, as the bottom bar adds this result.
     */
    @Override
    public Fragment newInstance() {
        SessionFragment fragment = new SessionFragment();
        fragment.setAttendance(Settings.attendanceFeature);
        fragment.setHasSignInButton(Settings.isSignInOnSessionScreen);
        return fragment;
    }

    @Override
    public Fragment newInstance(List<MenuItem> items) {
        return null;
    }

    public void setAttendance(boolean attendance) {
        this.attendance = attendance;
    }

    public void setHasSignInButton(boolean hasSignInButton) {
        this.hasSignInButton = hasSignInButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.session_fragment, container, false);
        init(getActivity());
        // Resource id 0 is never inflated because getView is overridden; every row is inflated
        // anew, and convertView is not reused.
        adapter = new ArrayAdapter<Object>(getActivity(), 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getRowView(rows.get(position), parent);
            }
        };
        ((ListView) view.findViewById(R.id.lvSessions)).setAdapter(adapter);
        // The toolbar label is wired only when both copied flags are true.
        if (attendance && hasSignInButton) setupSignIn();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    @Override
    public void refreshData() {
        // Before onCreateView there is no adapter, and nothing is read.
        if (adapter != null) {
            init(getActivity());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the rows; the attended marks themselves are read into the preferences by
     * SessionGetAttendedItem.
     */
    public void refreshAttendedSessions() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Reads the sessions and rooms and builds the rows.
     */
    public void init(Context context) {
        DatabaseHandler db = new DatabaseHandler(context);
        List<Session> sessions = db.readSessions();
        rooms = db.readRooms();
        Collections.sort(sessions);
        rows.clear();
        String group = null;
        for (Session session : sessions) {
            // A heading row is added whenever the name differs from the previous session's: names
            // 9:00, 9:00, 10:00 give rows [9:00, s1, s2, 10:00, s3]. The name must not be null,
            // since equals is called on it.
            String name = session.getTimeAndDate(db).getSessionGroupName();
            if (!name.equals(group)) {
                group = name;
                rows.add(name);
            }
            rows.add(session);
        }
        // Closed only after the loop, since getTimeAndDate is given the open database.
        db.close();
    }

    private View getRowView(Object row, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (row instanceof String) {
            TextView heading = (TextView) inflater.inflate(R.layout.session_fragment_heading, parent, false);
            heading.setText((String) row);
            return heading;
        }
        Session session = (Session) row;
        View view = inflater.inflate(R.layout.session_row, parent, false);
        // init has already set the session's TimeAndDate.
        SessionListAdapter.bindSessionRow(getActivity(), view, session, session.getTimeAndDate(null), session.getRoom(rooms));
        // A track equal to Constants.BLANK, in any letter case, leaves the track view as the
        // layout and bindSessionRow set it.
        if (!session.getSessionTrack().equalsIgnoreCase(Constants.BLANK))
            ((TextView) view.findViewById(R.id.tvScheduleTrack)).setText(session.getSessionTrack());
        return view;
    }

    /**
     * The toolbar's sign-in label and action, as on the Welcome screen.
     */
    private void setupSignIn() {
        TextView tvSignIn = getActivity().findViewById(R.id.tv_sign_in);
        // The label reflects the sign-in state at the time the view is created.
        tvSignIn.setText(Utils.isSignedIn(getActivity()) ? R.string.sign_out : R.string.sign_in);
        tvSignIn.setOnClickListener(v -> {
            // The state is checked again at tap time, so the action follows the current state even
            // if the label is older.
            if (Utils.isSignedIn(v.getContext())) IntentManager.signOut(v.getContext());
            else IntentManager.signIn(v.getContext());
        });
    }
}
