package edu.elnotor.framework.eventapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.adapters.PresenterListAdapter;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.ui.FragResume;

import java.util.List;

/**
 * Shows one session: header, description, resources, actions and presenters, all built by
 * PresenterListAdapter. Instances are built with newInstance(Session).
 */
public class DetailSessionFragment extends Fragment implements BasicFragment {
    private final String TAG = getClass().getSimpleName();

    private Session session;
    private static final String KEY = "session";
    private PresenterListAdapter adapter;

    /**
     * The session is kept in a field, not in the fragment arguments; onSaveInstanceState keeps it
     * in the saved state.
     */
    public static DetailSessionFragment newInstance(Session session) {
        DetailSessionFragment fragment = new DetailSessionFragment();
        fragment.session = session;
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
            session = (Session) savedInstanceState.getSerializable(KEY);
        View view = inflater.inflate(R.layout.detail_session_fragment, container, false);
        // The adapter opens its database objects here and closes them with the view.
        adapter = new PresenterListAdapter(getActivity(), session);
        ((ListView) view.findViewById(R.id.lvDetailSession)).setAdapter(adapter);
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
        outState.putSerializable(KEY, session);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.closeDatabaseObjects();
        adapter = null;
    }

    @Override
    public void refreshData() {
        if (adapter != null) {
            adapter.updateData(session);
            adapter.notifyDataSetChanged();
        }
    }
}
