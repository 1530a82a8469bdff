/*
 * Builds the list of entries for a "more" menu from two sources: caller-supplied local names with
 * drawable ids, and remote More records read from the database. Construction runs init, which
 * opens the database, reads the first Support record, builds the items and closes the database
 * again. The Support record decides whether Support entries appear, and stored map coordinates
 * decide the map entry's title. The About entry, if present locally, is always appended last. The
 * list is held in a static field that every construction replaces, and getMoreItems hands it out.
 */
package edu.elnotor.framework.eventapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.fragments.MoreMenuFragment;
import edu.elnotor.framework.eventapp.fragments.TextAreaFragmentMore;
import edu.elnotor.framework.eventapp.fragments.WebURLFragmentMore;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.More;
import edu.elnotor.framework.eventapp.models.jsonmodels.Support;

import java.util.ArrayList;
import java.util.List;

public class MenuActions {
    private final String TAG = this.getClass().getSimpleName();

    private DatabaseHandler db;

    private MenuItem item;

    private Resources resources;

    /**
     * Static and reassigned by setupMoreMenuList on each construction, so getMoreItems on any
     * instance returns the list built by the most recent construction.
     */
    private static List<MenuItem> moreMenuList;

    /**
     * First stored Support record, or null when none is stored; null makes both the local and the
     * remote loops drop Support entries.
     */
    private Support support;

    /**
     * With null names and icons the local pass is skipped, so the list holds only remote More
     * records and no About entry.
     */
    public MenuActions(Context context) {

        init(context, null, null);
    }

    public MenuActions(Context context, List<String> menuNames, List<Integer> menuIcons) {

        init(context, menuNames, menuIcons);
    }

    /**
     * The order matters: the database must be open before support and the items are read from it,
     * and support must be set before setupMenuItems uses it to hide entries. The list must exist
     * before it is filled, and the database is closed only after the last read.
     */
    private void init(Context context, List<String> menuNames, List<Integer> menuIcons) {
        initDatabase(context);

        initSupport();

        setupResources(context);

        setupMoreMenuList();

        setupMenuItems(menuNames, menuIcons);

        closeDatabase();
    }

    private void initDatabase(Context context) {

        db = new DatabaseHandler(context);
    }

    private void closeDatabase() {

        if (db != null) {
            db.close();
        }
    }

    private void initSupport() {

        // A null or empty result leaves support null.
        if (db.readSupport() != null && db.readSupport().size() > 0) {
            support = db.readSupport().get(0);
        } else {
            support = null;
        }
    }

    private void setupResources(Context context) {

        resources = context.getResources();
    }

    /**
     * Fills the list in three passes: local entries except About, then remote More records, then
     * About. For example, names [Schedule, About, Maps] give Schedule, then Maps retitled to
     * mapAndDirections, then the remote items, then About.
     */
    private void setupMenuItems(List<String> menuNames, List<Integer> menuIcons) {

        item = null;

        int aboutIndex = -1;

        String mapAndDirections;

        // The map entry's title depends on whether map coordinates are stored.
        if (db.mapCoordinatesExist()) {
            mapAndDirections = Settings.mapAndDirections;
        } else {
            mapAndDirections = Settings.maps;
        }

        // Null lists or lists of unequal size skip the whole local pass, and aboutIndex stays -1,
        // so About is not added either.
        if (menuNames != null && menuIcons != null && menuNames.size() == menuIcons.size()) {

            // Runs before About is looked up, because removing Support shifts the later indexes.
            checkForSupportItemAndAvailability(menuNames, menuIcons);

            aboutIndex = menuNames.indexOf(Settings.about);

            moreMenuList.clear();

            for (int i = 0; i < menuNames.size(); i++) {

                if (i != aboutIndex) {

                    String menuTitle;

                    if (menuNames.get(i).equals(Settings.maps)) {
                        menuTitle = mapAndDirections;
                    } else {

                        //hide support button if no support info is loaded
                        menuTitle = menuNames.get(i);
                        if (menuTitle.equals(Settings.support) && support == null) {
                            continue;
                        }
                    }

                    // Icons are resource ids paired with names by position.
                    Drawable menuIcon = resources.getDrawable(menuIcons.get(i));

                    Fragment fragment = FragManager.getFragmentInstance(menuNames.get(i));

                    item = new MenuItem(menuIcon, menuTitle, fragment);

                    moreMenuList.add(item);
                }
            }
        }

        if (db != null) {
            ArrayList<More> items = db.readMores();
            // The records are handed to Settings even when they are null or empty.
            Settings.setMoreMenuItemsRemote(items);

            if (items != null && items.size() > 0) {

                for (More moreItem : items) {

                    // Type matching ignores case. External web entries carry a URL instead of a
                    // fragment and skip the map title and Support checks.
                    if (moreItem.getMoreType().equalsIgnoreCase(Constants.MORE_TYPE_EXTERNALWEB)) {
                        String iconUrl = Settings.imageBaseUrl + moreItem.getImageUrl();
                        item = new MenuItem(iconUrl, moreItem.getTitle(), moreItem.getWebModuleUrl());
                        moreMenuList.add(item);
                    } else {
                        Fragment fragment;

                        // Any type other than WEB or MENU falls through to a text area fragment.
                        if (moreItem.getMoreType().equalsIgnoreCase(Constants.MORE_TYPE_WEB)) {
                            fragment = ((WebURLFragmentMore) FragManager.getFragmentInstance(Settings.webURLFragmentMore)).newInstance(moreItem);
                        } else if (moreItem.getMoreType().equalsIgnoreCase(Constants.MORE_TYPE_MENU)) {
                            fragment = ((MoreMenuFragment) FragManager.getFragmentInstance(Settings.moreMenuFragment)).newInstance();
                        } else {
                            fragment = ((TextAreaFragmentMore) FragManager.getFragmentInstance(Settings.textAreaFragmentMore)).newInstance(moreItem);
                        }

                        String menuTitle;

                        // Remote titles equal to either maps or map get the same map title as the
                        // local entry.
                        if (moreItem.getTitle().equals(Settings.maps) || moreItem.getTitle().equals(Settings.map)) {
                            menuTitle = mapAndDirections;
                        } else {
                            menuTitle = moreItem.getTitle();
                        }

                        //hide the support button in menu if no remote support is configured
                        if (menuTitle.equals(Settings.support) && support == null) {
                            continue;
                        }

                        String iconUrl = Settings.imageBaseUrl + moreItem.getImageUrl();

                        item = new MenuItem(iconUrl, menuTitle, fragment);

                        moreMenuList.add(item);
                    }
                }
            }
        }

        // Added after the remote records, so About ends up as the final item.
        if(aboutIndex >=0) {
            Drawable aboutIcon = resources.getDrawable(menuIcons.get(aboutIndex));

            Fragment fragment = FragManager.getFragmentInstance(menuNames.get(aboutIndex));
            item = new MenuItem(aboutIcon, menuNames.get(aboutIndex), fragment);
            moreMenuList.add(item);
        }
    }

    private void setupMoreMenuList() {

        moreMenuList = new ArrayList<>();
    }

    /**
     * Removes the name and its icon at the same index from the caller's own lists, which keeps the
     * two aligned for the loop that follows.
     */
    private void checkForSupportItemAndAvailability(List<String> menuItems, List<Integer> imageIds) {
        if (menuItems.contains(Settings.support) && support == null) {
            int index = menuItems.indexOf("Support");
            menuItems.remove(index);
            imageIds.remove(index);
        }
    }

    /**
     * Returns the shared static list itself, so a later construction replaces what this returns.
     */
    public List<MenuItem> getMoreItems() {
        return moreMenuList;
    }

}
