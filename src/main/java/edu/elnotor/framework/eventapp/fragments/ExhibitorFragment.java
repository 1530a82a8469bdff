/*
 * Lists the stored exhibitors in a ListView through ExhibitorAdapter. readExhibitors refills one
 * final list that the adapter was given and sorts it by Exhibitor's own ordering. refreshData
 * repeats the read and notifies the adapter, once onCreateView has created it.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.adapters.ExhibitorAdapter;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Exhibitor;
import edu.elnotor.framework.eventapp.ui.FragResume;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the exhibitors by company. A row opens the exhibitor detail.
 */
public class ExhibitorFragment extends Fragment implements BasicFragment {
    private final String TAG = getClass().getSimpleName();

    /**
     * The adapter holds this same list, so it is refilled in place.
     */
    private final List<Exhibitor> exhibitors = new ArrayList<>();
    private ExhibitorAdapter adapter;

    @Override
    public Fragment newInstance() {
        // Each call returns a fresh fragment; there is no state to copy.
        return new ExhibitorFragment();
    }

    @Override
    public Fragment newInstance(List<MenuItem> items) {
        // This fragment takes no menu items, and this overload returns null.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exhibitor_fragment, container, false);
        readExhibitors();
        adapter = new ExhibitorAdapter(getActivity(), exhibitors);
        ((ListView) view.findViewById(R.id.lvExhibitors)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    @Override
    public void refreshData() {
        // Before onCreateView the adapter is null, so a refresh does nothing.
        if (adapter != null) {
            readExhibitors();
            adapter.notifyDataSetChanged();
        }
    }

    private void readExhibitors() {
        DatabaseHandler db = new DatabaseHandler(getActivity());
        exhibitors.clear();
        exhibitors.addAll(db.readExhibitors());
        // The database is closed before sorting, which works only on the in-memory list.
        db.close();
        // Collections.sort uses Exhibitor's compareTo, so the order is whatever that method
        // defines.
        Collections.sort(exhibitors);
    }
}
