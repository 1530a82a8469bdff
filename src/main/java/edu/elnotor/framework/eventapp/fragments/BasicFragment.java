package edu.elnotor.framework.eventapp.fragments;

import androidx.fragment.app.Fragment;

import edu.elnotor.framework.eventapp.models.MenuItem;

import java.util.List;

/**
 * Contract that main content fragments follow.
 */
public interface BasicFragment {
    /**
     * @return A new Fragment
     */
    public Fragment newInstance();

    /**
     * @param bottomBarMenuItemsAvailableList Passed from parent
     * @return A new Fragment
     */
    public Fragment newInstance(List<MenuItem> bottomBarMenuItemsAvailableList);

    /**
     * Refreshes/Reloads the data for all views and components for the entire fragment.
     */
    public void refreshData();
}
