/*
 * Shows more-menu entries read from the local database in a ListView. onAttach fills the instance
 * list moreMenu from the database before onCreateView builds a MoreMenuAdapter over that same
 * list. refreshData rereads the database into the list in place and hands it to the adapter again.
 * The ListView reference lives only between onCreateView and onDestroyView, but the adapter
 * outlives it.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.adapters.MoreMenuAdapter;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenuItem;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.util.ArrayList;
import java.util.List;

public class MoreMenuFragment extends Fragment implements BasicFragment {
    private static final boolean DEBUG = Settings.debug;
    private final String TAG = this.getClass().getSimpleName();

    ListView lv;
    MoreMenuAdapter adapter;
    /**
     * This is the list object passed to the adapter. buildMoreMenu refills it in place, so its
     * contents always come from the database, even when a list was supplied to
     * newInstanceStatically.
     */
    List<MoreMenuItem> moreMenu = new ArrayList<>();

    private FirebaseAnalytics mFirebaseAnalytics;

    public static MoreMenuFragment newInstanceStatically() {
        return new MoreMenuFragment();
    }

    public static MoreMenuFragment newInstanceStatically(MoreMenuItem item) {
        return new MoreMenuFragment();
    }

    public static MoreMenuFragment newInstanceStatically(List<MoreMenuItem> moreMenu) {
        MoreMenuFragment fragment = new MoreMenuFragment();
        // The caller's list is cleared and refilled from the database when the fragment attaches.
        fragment.moreMenu = moreMenu;
        return fragment;
    }

    @Override
    public Fragment newInstance() {
        return new MoreMenuFragment();
    }

    @Override
    public Fragment newInstance(List<MenuItem> items) {
        return null;
    }

    /*
     * Fragment Lifecycle
     */

    @Override
    public void onAttach(Activity activity) {
        // onAttach runs before onCreateView, so the list is filled before the adapter is created.
        super.onAttach(activity);
        buildMoreMenu();
        // On a first attach lv is still null, so this leaves the list view untouched.
        enableListViewOnAttach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupFirebaseAnalytics();
        logEvent();
        View view = inflater.inflate(R.layout.moremenu_fragment, container, false);
        setupListView(view);
        setupAdapter(getActivity(), moreMenu);
        setAdapter();
        enableListView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view reference is dropped. The adapter stays, so refreshData keeps refreshing
        // it after the view is gone.
        lv = null;
    }

    /*
     * Main Methods
     */

    @Override
    public void refreshData() {
        if (DEBUG) Local.log(TAG,"refreshFragment()");
        if (adapter != null) {
            buildMoreMenu();
            updateAdapterData();
            if (DEBUG) Local.log(TAG,"Adapter refreshed.");
        } else {
            if (DEBUG) Local.log(TAG,"Adapter is null.");
        }
    }

    private void buildMoreMenu() {
        // This is null only if null was passed to newInstanceStatically, in which case the
        // database is not read.
        if(moreMenu != null) {
            // A handler is opened for each call and closed once the rows are copied.
            DatabaseHandler db = new DatabaseHandler(getContext());
            moreMenu.clear();
            List<MoreMenuItem> items = db.readMoreMenuItems();
            // Every row is copied in order; for example, three stored rows leave moreMenu with
            // three items.
            for (int i = 0; i < items.size(); i++) {
                moreMenu.add(items.get(i));
            }
            db.close();
        }
    }

    private void updateAdapterData() {
        adapter.setMenuItemList(moreMenu);
        adapter.notifyDataSetChanged();
    }

    private void setupListView(View view) {
        lv = view.findViewById(R.id.lvMoreMenu);
    }

    private void setupAdapter(Activity activity, List<MoreMenuItem> menuItems) {
        adapter = new MoreMenuAdapter(getActivity(), menuItems);
    }

    private void setAdapter() {
        lv.setAdapter(adapter);
    }

    private void enableListView() {
        // Only a null list disables the view; an empty list leaves it enabled.
        if (moreMenu == null) {
            lv.setEnabled(false);
        }
    }

    private void enableListViewOnAttach() {
        // The view is enabled only when there is at least one item and a live ListView.
        if(moreMenu != null && moreMenu.size() > 0)
            if(lv != null)
                lv.setEnabled(true);
    }

    /*
     * Firebase
     */

    private void setupFirebaseAnalytics() {
        if (Settings.firebaseLogging) {
            if (getActivity() != null)
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }
    }

    private void logEvent() {
        if (Settings.firebaseLogging) {
            if (getActivity() != null)
                mFirebaseAnalytics.setCurrentScreen(getActivity(), TAG, TAG);
        }
    }

}
