package edu.elnotor.framework.eventapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.adapters.SessionListAdapter;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.ui.FragResume;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one presenter with bio, contacts and sessions, all built by SessionListAdapter. Instances
 * are built with newInstance(Presenter).
 */
public class DetailPresenterFragment extends Fragment implements BasicFragment {
    private final String TAG = getClass().getSimpleName();

    private Presenter presenter;
    private static final String KEY = "presenter";
    /**
     * The adapter counts its rows on this same list, so it is refilled in place.
     */
    private final List<Session> sessions = new ArrayList<>();
    private SessionListAdapter adapter;

    /**
     * The presenter is kept in a field, not in the fragment arguments; onSaveInstanceState keeps it
     * in the saved state.
     */
    public static DetailPresenterFragment newInstance(Presenter presenter) {
        DetailPresenterFragment fragment = new DetailPresenterFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    public Fragment newInstance() {
        return null;
    }

    @Override
    public Fragment newInstance(List<MenuItem> items) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null)
            presenter = (Presenter) savedInstanceState.getSerializable(KEY);
        View view = inflater.inflate(R.layout.detail_presenter_fragment, container, false);
        readSessions();
        adapter = new SessionListAdapter(getActivity(), R.layout.session_row, presenter, sessions);
        ((ListView) view.findViewById(R.id.lvDetailPresenter)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY, presenter);
    }

    @Override
    public void refreshData() {
        if (adapter != null) {
            readSessions();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the sessions that list this presenter's id (trimmed, ignoring case), in Session order.
     */
    private void readSessions() {
        DatabaseHandler db = new DatabaseHandler(getActivity());
        sessions.clear();
        for (Session session : db.readSessions()) {
            for (String id : session.getPresenters()) {
                if (id.trim().equalsIgnoreCase(presenter.getId())) {
                    sessions.add(session);
                    break;
                }
            }
        }
        db.close();
        Collections.sort(sessions);
    }
}
