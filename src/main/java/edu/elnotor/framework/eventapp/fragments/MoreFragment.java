/*
 * Shows a list of menu items that is kept in a static list shared by every instance of this
 * fragment, alongside a static adapter. All creation paths go through setMenuItems, which replaces
 * the shared list's contents without replacing the list object. Each onCreateView builds a new
 * adapter over that list and attaches it to the ListView. refreshData rebuilds the items through
 * the hosting MainAppActivity from Settings, then hands them to the adapter. It does nothing until
 * a view, and so an adapter, has been created.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.adapters.MoreAdapter;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.ToolbarManager;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends Fragment implements BasicFragment {

    private static final boolean DEBUG = Settings.debug;
    private final String TAG = this.getClass().getSimpleName();
    private ListView listView;
    /**
     * Static, so it is shared by all instances; refreshData on any instance updates the adapter
     * built by the most recent onCreateView.
     */
    static MoreAdapter adapter;
    /**
     * One list shared by every instance. setMenuItems refills this same object, but the
     * list-taking constructor replaces it with the caller's list.
     */
    static List<MenuItem> moreMenuList = new ArrayList<>();

    private FirebaseAnalytics mFirebaseAnalytics;

    public MoreFragment() {
    }

    public MoreFragment(List<MenuItem> moreMenuList) {
        if (DEBUG) Local.log(TAG,"MoreFragment(List<MenuItem> moreMenuList)");
        // After this assignment, later setMenuItems calls clear and fill the caller's list itself.
        MoreFragment.moreMenuList = moreMenuList;
    }

    @Override
    public Fragment newInstance() {
        if (DEBUG) Local.log(TAG,"newInstance()");
        // This is null only if null was passed to the list constructor. Otherwise the new fragment
        // gets the shared list copied back into itself, so its contents stay the same.
        if(moreMenuList != null)
            return newInstance(moreMenuList);
        else
            return new MoreFragment();
    }

    @Override
    public Fragment newInstance(List<MenuItem> items) {
        if (DEBUG) Local.log(TAG,"newInstance(List<MenuItem> items)");
        MoreFragment fragment = new MoreFragment();
        fragment.setMenuItems(items);
        return fragment;
    }

    public static MoreFragment newInstanceStatically(List<MenuItem> items) {
        if (DEBUG) Local.log("MoreFragment","newInstanceStatically(...)");
        MoreFragment fragment = new MoreFragment();
        fragment.setMenuItems(items);
        return fragment;
    }

    public void setMenuItems(List<MenuItem> items) {
        // Copy first: items may be the shared list itself
        List<MenuItem> copy = new ArrayList<>(items);
        // Clearing and refilling in place keeps the list object that setupAdapter handed to
        // MoreAdapter.
        moreMenuList.clear();
        moreMenuList.addAll(copy);
    }

    public List<MenuItem> getMenuItems() {
        return moreMenuList;
    }

    @Override
    public void refreshData() {
        if (DEBUG) Local.log(TAG,"refreshFragment()");
        // The adapter is null until the first onCreateView, so an early refresh is skipped and
        // only logged.
        if(adapter != null) {
            updateFragmentData();
            updateAdapterData();
            if (DEBUG) Local.log(TAG,"Adapter refreshed.");
        } else {
            if (DEBUG) Local.log(TAG,"Adapter is null.");
        }
    }

    private void updateFragmentData() {
        // The rebuilt items replace the shared list's contents before updateAdapterData passes
        // that list to the adapter.
        setMenuItems(getUpdatedMenuActions(getContext(),
                Settings.getMoreMenuItems(),
                Settings.getMoreMenuResIdList()));
    }

    private void updateAdapterData() {
        adapter.setMenuItems(getMenuItems());
        adapter.notifyDataSetChanged();
    }

    protected List<MenuItem> getUpdatedMenuActions(Context context,
                                                   List<String> items,
                                                   List<Integer> resIds) {
        if (DEBUG) Local.log(TAG,"getUpdatedMenuActions(...)");
        // This requires the fragment to be attached to a MainAppActivity. Any other host makes the
        // cast throw ClassCastException.
        MainAppActivity mainAppActivity = (MainAppActivity) context;
        mainAppActivity.setupMenuActions(Settings.getMoreMenuItems(),
                Settings.getMoreMenuResIdList());
        // Returns the activity's more-menu items, which the setupMenuActions call just above has
        // rebuilt from Settings.
        return mainAppActivity.getMenuActions().getMoreItems();
    }

    /*
     * Fragment Lifecycle
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) Local.log(TAG,"onCreateView(...)");
        setupFirebaseAnalytics();
        logEvent();
        // With a null parent, the layout root is inflated without any layout params from a
        // container.
        View view = inflater.inflate(R.layout.more_fragment, null);
        setupListView(view);
        // Each view gets a new shared adapter, built with that view's context.
        setupAdapter(view.getContext(), moreMenuList);
        setListViewAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Settings.debug) Log.d(TAG,"onResume()");
        // The fragment's simple class name is passed for both name arguments.
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    /*
     * Main Methods
     */

    private void addMoreMenuList(List<MenuItem> menuItems) {
        if (DEBUG) Local.log(TAG,"addMoreMenuList(List<MenuItem> menuItems)");
        moreMenuList.addAll(menuItems);
    }

    /**
     * Any exception from ToolbarManager is swallowed and only logged in debug builds.
     */
    private void showActionBar(Context context) {
        try {
            ToolbarManager.show(context);
        } catch (Exception e) {
            if (DEBUG) Local.log(TAG, e.toString());
        }
    }

    private void setupListView(View view) {
        listView = view.findViewById(R.id.lvMore);
    }

    private void setupAdapter(Context context, List<MenuItem> moreMenuList) {
        // The adapter is shared and replaced with each view, so it holds no earlier activity
        adapter = new MoreAdapter(moreMenuList, context);
    }

    private void setListViewAdapter(MoreAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /**
     * This empties the list for every instance, and for the adapter built over it.
     */
    private void clearList() {
        moreMenuList.clear();
    }

    /*
     * Firebase
     */

    private void setupFirebaseAnalytics() {
        // The analytics instance is fetched only when Firebase logging is enabled and the fragment
        // is attached.
        if (Settings.firebaseLogging) {
            if (getActivity() != null)
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }
    }

    private void logEvent() {
        // These are the same checks as setupFirebaseAnalytics, which runs just before this in
        // onCreateView, so the instance has been fetched whenever this call is reached.
        if (Settings.firebaseLogging) {
            if (getActivity() != null)
                mFirebaseAnalytics.setCurrentScreen(getActivity(), TAG, TAG);
        }
    }

}
