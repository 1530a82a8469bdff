/*
 * Shows news items read from the local database, sorted by News's natural ordering. updateNews
 * clears and refills one instance list, both on attach and on refreshData. onCreateView builds a
 * NewsAdapter over that list. onDestroyView drops the adapter and the ListView, so refreshData
 * only has an effect while a view exists.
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
import edu.elnotor.framework.eventapp.adapters.NewsAdapter;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.News;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewsFragment extends Fragment implements BasicFragment {

    private static boolean DEBUG = Settings.debug;
    private final String TAG = this.getClass().getSimpleName();
    private ListView lv;
    /**
     * This is the same list object given to NewsAdapter; updateNews refills it in place.
     */
    private List<News> newsList = new ArrayList<>();
    private NewsAdapter adapter;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public Fragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public Fragment newInstance(List<MenuItem> items) {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This runs before onCreateView, so the list is loaded and sorted before the adapter sees
        // it.
        updateNews();
        enableListView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupFirebaseAnalytics();
        logEvent();
        View view = inflater.inflate(R.layout.news_fragment, container, false);
        lv = view.findViewById(R.id.lvNews);
        // Sorting uses News's compareTo, so News must be Comparable.
        Collections.sort(newsList);
        adapter = new NewsAdapter(getActivity(), newsList);
        lv.setAdapter(adapter);
        if(newsList == null) {
            lv.setEnabled(false);
        }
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
        // With the adapter cleared, refreshData skips updating until the next onCreateView.
        adapter = null;
        lv = null;
    }

    /*
     * Main Methods
     */

    @Override
    public void refreshData() {
        if (DEBUG) Local.log(TAG,"refreshFragment()");
        if(adapter != null) {
            updateNews();
            updateAdapterData();
            if (DEBUG) Local.log(TAG,"Adapter refreshed.");
        } else {
            if (DEBUG) Local.log(TAG,"Adapter is null.");
        }
    }

    private void updateNews() {
        DatabaseHandler db = new DatabaseHandler(getContext());
        // The list is cleared before the read. If readNews throws, the list stays empty, and the
        // handler is still closed and the empty list sorted.
        newsList.clear();
        try {
            newsList.addAll(db.readNews());
        } catch (Exception e) {
            if (DEBUG) Local.log(TAG,"News update failed.");
        }
        db.close();
        Collections.sort(newsList);
    }

    private void updateAdapterData() {
        adapter.setNewsList(newsList);
        // The refilled list is handed over before the adapter's own update call runs.
        adapter.update();
    }

    private void enableListView() {
        // On attach lv is null unless a view still exists, so the view is enabled only with a live
        // ListView and at least one news item.
        if(newsList != null && newsList.size() > 0)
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
