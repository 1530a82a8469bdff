/*
 * Routes the app's screens through one fragment container, R.id.frame. A screen name picks a
 * fragment type by its index in Settings.navMenuItems, and each pushed fragment uses that name as
 * both its tag and its back-stack entry name, which later lookups, refreshes and nav-bar updates
 * read back. The bottom navigation, the toolbar title and the sign-in button follow the current
 * screen through setSelectedMenuItem, setSelectedNavItem, setHeading and the listener from
 * getBackStackChangedListener; that listener also finishes the activity once the back stack
 * empties. Context arguments are cast to AppCompatActivity or MainAppActivity, so callers pass
 * that activity. Several methods post their work through a new Handler so it runs later on the
 * calling thread's looper.
 */
package edu.elnotor.framework.eventapp.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.fragments.AboutFragment;
import edu.elnotor.framework.eventapp.fragments.BasicFragment;
import edu.elnotor.framework.eventapp.fragments.DetailPresenterFragment;
import edu.elnotor.framework.eventapp.fragments.DetailSessionFragment;
import edu.elnotor.framework.eventapp.fragments.ExhibitorFragment;
import edu.elnotor.framework.eventapp.fragments.FeedbackFragment;
import edu.elnotor.framework.eventapp.fragments.LoginFragment;
import edu.elnotor.framework.eventapp.fragments.MapFragment;
import edu.elnotor.framework.eventapp.fragments.MoreFragment;
import edu.elnotor.framework.eventapp.fragments.MoreMenuFragment;
import edu.elnotor.framework.eventapp.fragments.NewsFragment;
import edu.elnotor.framework.eventapp.fragments.PresenterFragment;
import edu.elnotor.framework.eventapp.fragments.SessionFragment;
import edu.elnotor.framework.eventapp.fragments.SettingsFragment;
import edu.elnotor.framework.eventapp.fragments.SupportFragment;
import edu.elnotor.framework.eventapp.fragments.TextAreaFragment;
import edu.elnotor.framework.eventapp.fragments.TextAreaFragmentMore;
import edu.elnotor.framework.eventapp.fragments.WebURLFragmentMore;
import edu.elnotor.framework.eventapp.fragments.WelcomeFragment;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields. All state lives in the activity's FragmentManager, its bottom navigation view
 * and the static Settings values read here.
 */
public class FragManager {

    public enum FragType {
        WELCOME, SCHEDULE, PRESENTERS, NEWS, KEYNOTE, MAPS, SUPPORT
    }

    /**
     * Adds one enabled, always-shown item to menu for position, titled with a Settings name.
     * Positions 0 to 11 follow the same order as the cases of getFragmentInstance (0 about, 3
     * more, 8 schedule, 11 welcome), and a position outside 0 to 13 adds nothing. Each call adds
     * another item, so calling it twice with the same position leaves two entries.
     */
    public static void setMenuItem(int position, Menu menu) {
        switch (position) {
            case 0:
                // Only the about item takes its icon from Settings.getResIdIndexOfMenuItem by
                // title; the other positions use fixed drawables.
                menu.add(Settings.about)
                        .setIcon(Settings.getResIdIndexOfMenuItem(Settings.about))
                        .setEnabled(true)
                        .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 1:
                menu.add(Settings.keynote)
                        .setIcon(R.drawable.ic_key_large)
                        .setEnabled(true)
                        .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 2:
                menu.add(Settings.maps)
                        .setIcon(R.drawable.ic_map)
                        .setEnabled(true)
                        .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 3:
                menu.add(Settings.more)
                        .setIcon(R.drawable.ic_more)
                        .setEnabled(true)
                        .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 4:
                menu.add(Settings.news)
                        .setIcon(R.drawable.ic_news)
                        .setEnabled(true)
                        .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 5:
                menu.add(Settings.presenters)
                        .setIcon(R.drawable.ic_presenters)
                        .setEnabled(true)
                        .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 6:
                // Positions 6, 7 and 10 all use R.drawable.ic_close as their icon.
                menu.add(Settings.prizes)
                        .setIcon(R.drawable.ic_close)
                        .setEnabled(true)
                        .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 7:
                menu.add(Settings.registration)
                        .setIcon(R.drawable.ic_close)
                        .setEnabled(true)
                        .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 8:
                menu.add(Settings.schedule)
                        .setIcon(R.drawable.ic_schedule)
                        .setEnabled(true)
                        .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 9:
                menu.add(Settings.support)
                        .setIcon(R.drawable.ic_support)
                        .setEnabled(true)
                        .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 10:
                menu.add(Settings.survey)
                        .setIcon(R.drawable.ic_close)
                        .setEnabled(true)
                        .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 11:
               menu.add(Settings.welcome)
                       .setIcon(R.drawable.ic_event)
                       .setEnabled(true)
                       .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
               break;
            // Positions 12 and 13 add the same schedule title and icon as position 8.
            case 12:
               menu.add(Settings.schedule)
                       .setIcon(R.drawable.ic_schedule)
                       .setEnabled(true)
                       .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
               break;
            case 13:
               menu.add(Settings.schedule)
                       .setIcon(R.drawable.ic_schedule)
                       .setEnabled(true)
                       .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
               break;
        }
    }

    /**
     * Getters for fragments
     */
    public static Fragment getCurrentFragment(Context context) {

        // Requires at least one back-stack entry, because getCurrentFragmentName reads index count
        // - 1. The lookup goes by the top entry's name as a tag first. Only when no fragment
        // carries that tag does it fall back to the fragment shown last in R.id.frame.
        Fragment fragment = getFragment(context, getCurrentFragmentName(context));

        if (fragment == null) {
            fragment = getFragmentManager(context).findFragmentById(R.id.frame);
        }

        return fragment;
    }

    /**
     * Returns the top fragment only when it is a SessionFragment, and null otherwise, including
     * when getCurrentFragment found nothing. It inherits getCurrentFragment's need for at least
     * one back-stack entry.
     */
    public static SessionFragment getCurrentFragIfSchedule(Context context) {

        Fragment fragment = getCurrentFragment(context);

        if (fragment instanceof SessionFragment) {
            return (SessionFragment)
                    fragment;
        }

        return null;
    }

    /**
     * Builds a new fragment for a screen name from its position in Settings.navMenuItems. A name
     * missing from that list gives indexOf -1, and positions with no case (12 to 16, 18 to 20, and
     * anything above 25) also land in default. Each of these yields a plain TextAreaFragment
     * rather than null. The fragment is only created, never added; callers push it themselves.
     */
    public static Fragment getFragmentInstance(String fragmentName) {

        Fragment fragment;

        switch (Settings.navMenuItems.indexOf(fragmentName)) {
            case 0:
                fragment = new AboutFragment();
                break;
            case 1:
                // Positions 1 and 5 both yield a PresenterFragment, but only position 1 goes
                // through newInstance(true).
                fragment = new PresenterFragment().newInstance(true);
                break;
            case 2:
                fragment = new MapFragment();
                break;
            case 3:
                // MoreFragment, WelcomeFragment and the keynote list come from their newInstance
                // factory; the other types are used as constructed.
                fragment = new MoreFragment().newInstance();
                break;
            case 4:
                fragment = new NewsFragment();
                break;
            case 5:
                fragment = new PresenterFragment();
                break;
            // Positions 6 and 7 share TextAreaFragment, the same type the default branch returns.
            case 6:
                fragment = new TextAreaFragment();
                break;
            case 7:
                fragment = new TextAreaFragment();
                break;
            case 8:
                fragment = new SessionFragment();
                break;
            case 9:
                fragment = new SupportFragment();
                break;
            case 10:
                fragment = new FeedbackFragment();
                break;
            case 11:
               fragment = new WelcomeFragment().newInstance();
               break;
            case 17:
                fragment = new ExhibitorFragment();
                break;
            case 21:
                fragment = new WebURLFragmentMore();
                break;
            case 22:
                fragment = new TextAreaFragmentMore();
                break;
            case 23:
                fragment = new LoginFragment();
                break;
            case 24:
                fragment = new MoreMenuFragment();
                break;
            case 25:
                fragment = new SettingsFragment();
                break;
           default:
                fragment = new TextAreaFragment();
                break;
        }

        return fragment;
    }

    /**
     * Shows fragment in R.id.frame unless an entry with the same name, ignoring case, is already
     * on top; in that case nothing changes. If fragment is already added, the stack is popped back
     * to the entry named fragmentTag and that entry stays. Otherwise the fragment is added and a
     * new entry is pushed. Example: with stack [A, B], fragmentTag "b" returns at once, while
     * fragmentTag "A" with A added pops B and leaves A on top.
     */
    public static void setFragment (Context context, Fragment fragment, String fragmentTag) {

        FragmentManager fragManager = ((MainAppActivity)context).getSupportFragmentManager();

        // This runs before the early return, so a fragment that ends up not being shown is still
        // marked as retained.
        fragment.setRetainInstance(true);

        // The count guard stops getBackStackEntryAt from being asked for index -1 on an empty
        // stack.
        if (fragManager.getBackStackEntryCount() > 0) {

            String lastFragName = fragManager.getBackStackEntryAt(fragManager.getBackStackEntryCount() - 1).getName();

            if (lastFragName.equalsIgnoreCase(fragmentTag)) {
                return;
            }
        }

        if (fragment.isAdded()) {
            // Flag 0, rather than POP_BACK_STACK_INCLUSIVE, keeps the named entry itself, so it
            // becomes the new top. If no entry has that name, nothing is popped.
            fragManager.popBackStackImmediate(fragmentTag, 0);
        } else {
            // The fragment tag and the back-stack entry are both fragmentTag. That name is what
            // the top-of-stack check above, getFragment and getCurrentFragmentName read.
            fragManager.beginTransaction()
                    .add(R.id.frame, fragment, fragmentTag)
                    .addToBackStack(fragmentTag)
                    .commit();
        }
    }

    /**
     * Does the same as the three-argument setFragment, then calls ToolbarManager.showActionBar
     * with actionBarScroll. The action bar call runs even when the fragment was already on top and
     * nothing was pushed.
     */
    public static void setFragment (Context context, Fragment fragment, String fragmentTag, boolean actionBarScroll) {

        setFragment(context, fragment, fragmentTag);

        ToolbarManager.showActionBar(context, actionBarScroll);
    }

    /**
     * Add Fragment
     */
    private static void addFragment (Context context, Fragment fragment, String fragmentTitle) {

        // Pushes fragment onto R.id.frame with fragmentTitle as its tag and back-stack name, then
        // sets the toolbar title. Unlike setFragment, it does no top-of-stack check and no pop to
        // an existing entry, so two calls with the same title leave two entries and two fragments
        // with that tag.
        if (Settings.debug) {
            Local.log("MainAppActivity", "addFragment(...)");
        }


        getApp(context).getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frame, fragment, fragmentTitle)
                .addToBackStack(fragmentTitle)
                .commit();

        setToolbarTitle(fragment.getContext(), fragmentTitle);


        if (Settings.debug) {
            Log.d("MainAppActivity.addFrag", "Set title...");
        }
    }

    /**
     * Add Fragment
     */
    private void addFragment (Context context, Fragment fragment, List<MenuItem> menuItems, String fragmentTitle) {

        // Pushes like the static three-argument addFragment, but adds the Fragment returned by
        // BasicFragment.newInstance(menuItems) on the passed object, so fragment must be a
        // BasicFragment. This overload is an instance method, so unlike the other methods here it
        // needs a FragManager object.
        if (Settings.debug) {
            Local.log("MainAppActivity", "addFragment(...)");
        }

        FragmentManager fragManager = getApp(context).getSupportFragmentManager();

        if (fragManager == null) {
            fragManager = getApp(context).getSupportFragmentManager();
        }

        fragManager.beginTransaction()
                .add(R.id.frame, ((BasicFragment)fragment).newInstance(menuItems), fragmentTitle)
                .addToBackStack(fragmentTitle)
                .commit();

        // The title goes through setToolbarTitle with the context argument, which ends in
        // ToolbarManager.setTitle.
        setToolbarTitle(context, fragmentTitle);
    }

    /**
     * Swaps whatever R.id.frame holds for fragment without recording a back-stack entry. The top
     * entry name, which getCurrentFragmentName and the back-stack listener read, stays as it was.
     * The heading is set directly through setHeading rather than ToolbarManager.
     */
    public static void replaceFragment (Context context, Fragment fragment, String fragmentTag) {

        ((MainAppActivity)context).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame, fragment, fragmentTag)
                .commit();

        setHeading(context, fragmentTag);
    }

    /**
     * Toolbar manager
     */
    private static void setToolbarTitle(Context context, String title) {

        // This is this class's only route to ToolbarManager.setTitle; setHeading writes the
        // toolbar's title TextView itself instead.
        if (Settings.debug) {
            Local.log("FragManager", "setToolbarTitle(...)");
        }

        ToolbarManager.setTitle(context, title);
    }

    /**
     * Delegates the back press to the activity's default behavior
     */
    public static void onBackPressed(Context context) {

        // The else branch runs only for a null context. getEventApp is a plain cast, so null
        // passes through, while a context that is not a MainAppActivity throws ClassCastException
        // from the cast.
        MainAppActivity activity = getEventApp(context);

        // Check for activity
        if (activity != null ) {
            activity.onBackPressedSuper();
        } else {
            if (Settings.debug) {
                Local.log("FragManager", "onBackPressed(Context context) - context or activity is null");
            }
        }
    }

    /**
     * Manage the activity ui components
     */
    public static void manageUiComponents(Context context, String fragmentName) {
        // Passes the same name to ToolbarManager for the sign-in button, then writes it as the
        // toolbar heading.
        manageSignInButton(context, fragmentName);
        setHeading(context, fragmentName);
    }

    public static void manageActionBar(Context context, String fragmentNameToCheck) {
        ToolbarManager.manageActionBar(context, fragmentNameToCheck);
    }

    public static void manageSignInButton(Context context, String fragmentNameToCheck) {
        ToolbarManager.manageSignInButton(context, fragmentNameToCheck);
    }

    /**
     * Writes heading into the TextView R.id.toolbar_title inside the activity's R.id.toolbar. A
     * missing toolbar or title view leaves the title unchanged. Any exception, such as the found
     * view not being a Toolbar, is swallowed and logged only when Settings.debug is set.
     */
    public static void setHeading (Context context, String heading) {

        TextView textView;

        try {
            Toolbar toolbar = (Toolbar) findViewById(context, R.id.toolbar);

            if (toolbar != null) {
                textView = toolbar.findViewById(R.id.toolbar_title);
            } else {
                textView = null;
            }

            if (textView != null) {
                textView.setText(heading);
            }
        } catch (Exception e) {
            if (Settings.debug) {
                Local.log("FragManager", "Could not set heading.");
            }
        }
    }

    /**
     * Looks the id up in the activity's view hierarchy and returns null instead of throwing. For
     * example, a null context makes activity null, the findViewById call throws
     * NullPointerException, and the catch returns null. A context that is not an AppCompatActivity
     * fails the cast inside getApp and also gets null.
     */
    public static View findViewById (Context context, int id) {

        AppCompatActivity activity = null;

        try {
            activity = getApp(context);

            return activity.findViewById(id);
        } catch (Exception e) {
            if (Settings.debug) {
                Local.log("FragManager", "findViewById(...) – Could not findViewById");
            }

            return null;
        }
    }

    /**
     * Brings the bottom navigation and toolbar title in line with the screen fragName, choosing
     * the case by fragName's index in Settings.navMenuItems. Most cases select a nav item id, then
     * tick the menu item whose position equals fragName's index in Settings.bottomNavMenuItems, or
     * Settings.more's position when fragName is not there. That lookup assumes bottomNavMenuItems
     * lists names in the same order as the nav menu's items. Some cases first call refreshData on
     * the fragment tagged fragName.
     */
    public static void setSelectedMenuItem(Context context, String fragName) {

        if (Settings.debug) {
            Local.log("FragManager", "setSelectedmenuItem(Context context, String fragmentName)");
        }

        // nav starts as Settings.bottomNavMenuItems, and every case that reassigns it sets that
        // same list. Cases without a reassignment (15, 16, 17, 20, 23, 24 and default) therefore
        // read the same list.
        ArrayList<String> nav = Settings.bottomNavMenuItems;
        MainAppActivity app = (MainAppActivity) context;
        // Exact tag lookup. It returns null when nothing was added under fragName, and the refresh
        // branches below are then skipped.
        Fragment fragment = app.getSupportFragmentManager().findFragmentByTag(fragName);
        BottomNavigationView navView = app.getNavView();

        // "LoginItems" is the one name that leaves the toolbar title unchanged. This comparison
        // ignores case, while the default branch below compares the name exactly.
        if (!fragName.equalsIgnoreCase("LoginItems")) {
            app.setToolbarTitle(fragName);
        }

        // setSelectedItemId behaves like a user tap on that item, so any item-selected listener on
        // the nav view runs before the setChecked call that follows it.
        switch (Settings.navMenuItems.indexOf(fragName)) {
            case 0:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_about);
                // If Settings.more is also absent from the list, indexOf gives -1 and getItem(-1)
                // throws, so every fallback needs Settings.more in bottomNavMenuItems.
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 1:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_keynote);
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 2:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_map);
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 3:
                nav = Settings.bottomNavMenuItems;
                // A fragment added under this name must be a MoreFragment, or the cast throws
                // ClassCastException. This case ticks the more position without calling
                // setSelectedItemId.
                if (fragment != null) {
                    ((MoreFragment)fragment).refreshData();
                }
                navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                break;
            case 4:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_news);
                // The contains test uses fragName, but the item ticked is Settings.news's
                // position.
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(Settings.news)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 5:
                if (fragment != null) {
                    ((PresenterFragment) fragment).refreshData();
                }
                nav = Settings.bottomNavMenuItems;
                // There is no contains check here, so fragName must be in bottomNavMenuItems; with
                // an index of -1, getItem throws.
                navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                break;
            case 6:
                nav = Settings.bottomNavMenuItems;
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 7:
                nav = Settings.bottomNavMenuItems;
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 8:
                if (fragment != null) {
                    ((SessionFragment) fragment).refreshData();
                }
                nav = Settings.bottomNavMenuItems;
                navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                break;
            case 9:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_support);
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 10:
                nav = Settings.bottomNavMenuItems;
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;

            // As in cases 5 and 8, fragName itself must be in bottomNavMenuItems.
            case 11:
                nav = Settings.bottomNavMenuItems;
                navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                break;
            case 12:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_schedule);
                navView.getMenu().getItem(nav.indexOf(Settings.schedule)).setChecked(true);
                break;
            case 13:
                if (fragment != null) {
                    ((DetailSessionFragment) fragment).refreshData();
                }
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_schedule);
                navView.getMenu().getItem(nav.indexOf(Settings.schedule)).setChecked(true);
                break;
            case 14:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_news);
                navView.getMenu().getItem(nav.indexOf(Settings.news)).setChecked(true);
                break;
            case 15:
                if (fragment != null) {
                    ((DetailSessionFragment) fragment).refreshData();
                }
                // The fragment under this name is refreshed as a DetailSessionFragment, and the
                // schedule position is ticked without selecting nav_schedule by id.
                navView.getMenu().getItem(nav.indexOf(Settings.schedule)).setChecked(true);
                break;

            case 16:
                if (fragment != null) {
                    ((DetailPresenterFragment) fragment).refreshData();
                }
                navView.getMenu().getItem(nav.indexOf(Settings.presenters)).setChecked(true);
                break;
            case 17:
                navView.setSelectedItemId(R.id.nav_exhibitor);
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;

            case 18:
                nav = Settings.bottomNavMenuItems;
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    // Case 18 falls back to the welcome position instead of the more position.
                    navView.getMenu().getItem(nav.indexOf(Settings.welcome)).setChecked(true);
                }
                break;

            case 19:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_map);
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 20:
                // Case 20 selects the map item by id but ticks the more position.
                navView.setSelectedItemId(R.id.nav_map);
                navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                break;

            case 23:
                navView.setSelectedItemId(R.id.nav_schedule);
                navView.getMenu().getItem(nav.indexOf(Settings.schedule)).setChecked(true);
                break;
            case 24:
                // Of the four nav-sync switches in this class, only this one has a case 24; the
                // other three send that name to default.
                if (fragment != null) {
                    ((MoreMenuFragment) fragment).refreshData();
                }
                navView.setSelectedItemId(R.id.nav_more);
                navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                break;
            default:
                // Remote more-menu names tick the more position, the exact name "LoginItems"
                // selects and ticks schedule, and any other unknown name ticks welcome.
                if (Settings.moreMenuItemsRemote.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                } else if (fragName.equals("LoginItems")) {
                    navView.setSelectedItemId(R.id.nav_schedule);
                    navView.getMenu().getItem(nav.indexOf(Settings.schedule)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.welcome)).setChecked(true);
                }
                break;
        }
    }

    /**
     * Runs the same mapping as the String overload, but takes the name from the top back-stack
     * entry and gets the nav view through getEventApp. It has no case 24, so that name takes the
     * default branch here.
     */
    public static void setSelectedMenuItem(Context context, int position) {

        if (Settings.debug) {
            Local.log("FragManager", "setSelectedMenuItem()");
        }

        ArrayList<String> nav = Settings.bottomNavMenuItems;
        MainAppActivity app = (MainAppActivity) context;
        // Needs at least one back-stack entry; with none, getBackStackEntryAt(-1) throws before
        // any nav update.
        String fragName = app.getSupportFragmentManager().getBackStackEntryAt(app.getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        Fragment fragment = app.getSupportFragmentManager().findFragmentByTag(fragName);

        if (!fragName.equalsIgnoreCase("LoginItems")) {
            app.setToolbarTitle(fragName);
        }


        BottomNavigationView navView = getEventApp(context).getNavView();

        switch (Settings.navMenuItems.indexOf(fragName)) {
            case 0:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_about);
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 1:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_keynote);
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 2:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_map);
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 3:
                nav = Settings.bottomNavMenuItems;
                if (fragment != null) {
                    ((MoreFragment)fragment).refreshData();
                }
                navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                break;
            case 4:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_news);
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(Settings.news)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 5:
                if (fragment != null) {
                    ((PresenterFragment) fragment).refreshData();
                }
                nav = Settings.bottomNavMenuItems;
                navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                break;
            case 6:
                nav = Settings.bottomNavMenuItems;
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 7:
                nav = Settings.bottomNavMenuItems;
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 8:
                if (fragment != null) {
                    ((SessionFragment) fragment).refreshData();
                }
                nav = Settings.bottomNavMenuItems;
                navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                break;
            case 9:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_support);
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 10:
                nav = Settings.bottomNavMenuItems;
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;

            case 11:
                nav = Settings.bottomNavMenuItems;
                navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                break;
            case 12:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_schedule);
                navView.getMenu().getItem(nav.indexOf(Settings.schedule)).setChecked(true);
                break;
            case 13:
                if (fragment != null) {
                    ((DetailSessionFragment) fragment).refreshData();
                }
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_schedule);
                navView.getMenu().getItem(nav.indexOf(Settings.schedule)).setChecked(true);
                break;
            case 14:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_news);
                navView.getMenu().getItem(nav.indexOf(Settings.news)).setChecked(true);
                break;
            case 15:
                if (fragment != null) {
                    ((DetailSessionFragment) fragment).refreshData();
                }
                navView.getMenu().getItem(nav.indexOf(Settings.schedule)).setChecked(true);
                break;

            case 16:
                if (fragment != null) {
                    ((DetailPresenterFragment) fragment).refreshData();
                }
                navView.getMenu().getItem(nav.indexOf(Settings.presenters)).setChecked(true);
                break;
            case 17:
                navView.setSelectedItemId(R.id.nav_exhibitor);
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;

            case 18:
                nav = Settings.bottomNavMenuItems;
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.welcome)).setChecked(true);
                }
                break;

            case 19:
                nav = Settings.bottomNavMenuItems;
                navView.setSelectedItemId(R.id.nav_map);
                if (nav.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(fragName)).setChecked(true);
                } else {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 20:
                navView.setSelectedItemId(R.id.nav_map);
                navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                break;

            case 23:
                navView.setSelectedItemId(R.id.nav_schedule);
                navView.getMenu().getItem(nav.indexOf(Settings.schedule)).setChecked(true);
                break;
            default:
                if (Settings.moreMenuItemsRemote.contains(fragName)) {
                    navView.getMenu().getItem(nav.indexOf(Settings.more)).setChecked(true);
                } else if (fragName.equals("LoginItems")) {
                    navView.setSelectedItemId(R.id.nav_schedule);
                    navView.getMenu().getItem(nav.indexOf(Settings.schedule)).setChecked(true);
                }  else {
                    navView.getMenu().getItem(nav.indexOf(Settings.welcome)).setChecked(true);
                }
                break;
        }
    }

    /**
     * Posts to a Handler on the calling thread's looper, so the schedule fragment is built and
     * pushed after the current message finishes; the calling thread must have a looper. The push
     * goes through addFragment, so the fragment is added even when schedule is already on top.
     */
    public static void addNewScheduleFragToTop(Context context) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The SessionFragment casts below hold only when Settings.schedule resolves to the
                // SessionFragment case of getFragmentInstance. Any other type throws
                // ClassCastException inside the posted task.
                Fragment fragment = getFragmentInstance(Settings.schedule);

                if (Settings.isSignInOnSessionScreen) {
                    ((SessionFragment)fragment).setAttendance(Settings.attendanceFeature);
                    ((SessionFragment)fragment).setHasSignInButton(Settings.isSignInOnSessionScreen);
                }
                addFragment(context, fragment, Settings.schedule);
                // addFragment's commit() only schedules the transaction, so this tag lookup may
                // find an earlier fragment with that tag or none at all. With none,
                // setSelectedMenuItem's null checks skip the refresh.
                setSelectedMenuItem(context, Settings.schedule);
            }
        });
    }

    /**
     * Does the same deferred, unconditional push as addNewScheduleFragToTop, for the welcome
     * screen. The WelcomeFragment casts need Settings.welcome to resolve to the WelcomeFragment
     * case of getFragmentInstance.
     */
    public static void addNewWelcomeFragToTop(Context context) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = getFragmentInstance(Settings.welcome);

                if (Settings.isSignInOnWelcomeScreen) {
                    ((WelcomeFragment)fragment).setAttendance(Settings.attendanceFeature);
                    ((WelcomeFragment)fragment).setAlternateSignIn(Settings.hasAlternateSignInFeature());
                }
                addFragment(context, fragment, Settings.welcome);
                setSelectedMenuItem(context, Settings.welcome);
            }
        });
    }

    /**
     * Defers the refresh to a later message on the calling thread's looper. getCurrentFragment
     * needs a non-empty back stack, or the posted task throws. Only BasicFragment subclasses are
     * refreshed; anything else is just logged in debug.
     */
    public static void refreshCurrentFragment(Context context) {

        if (Settings.debug) {
            Local.log("FragManager", "refreshCurrentFragment(Context context)");
        }

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = getCurrentFragment(context);

                if (fragment != null && fragment instanceof BasicFragment) {
                    ((BasicFragment)fragment).refreshData();

                    if (Settings.debug) {
                        Local.log("FragManager", "Fragment refreshed.");
                    }
                } else {
                    if (Settings.debug) {
                        Local.log("FragManager", "Fragment is null or not instanceof BasicFragment.");
                    }
                }
            }
        });
    }

    /**
     * Makes two separate posts, queued in call order, so the schedule refresh runs before the
     * presenters refresh.
     */
    public static void refreshFragments(Context context) {
        refreshSchedule(context);
        refreshPresenters(context);
    }

    /**
     * Looks up the fragment tagged Settings.sessionDetails and treats it as a SessionFragment; a
     * fragment of another type under that tag throws ClassCastException in the posted task. After
     * the refresh, view redraws its drawable state. When no such fragment exists, the miss is
     * logged regardless of Settings.debug.
     */
    public static void refreshSessionDetail(Context context, final View view) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                SessionFragment fragment = (SessionFragment)getFragment(context, Settings.sessionDetails);

                if (fragment != null) {
                    fragment.refreshData();
                    view.refreshDrawableState();
                } else {
                    Local.log("FragManager", "refreshSessionDetail(Context context)");
                }
            }
        });
    }

    /**
     * Refreshes the fragment tagged Settings.schedule, which must be a SessionFragment. If it is
     * absent, a log line is written and nothing is refreshed.
     */
    public static void refreshSchedule(Context context) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                SessionFragment fragment = (SessionFragment)getFragment(context, Settings.schedule);

                if (fragment != null) {
                    fragment.refreshData();
                } else {
                    Local.log("FragManager", "refreshSchedule(Context context)");
                }
            }
        });
    }

    /**
     * Follows the same pattern for the tag Settings.presenters, which must hold a
     * PresenterFragment.
     */
    public static void refreshPresenters(Context context) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PresenterFragment fragment = (PresenterFragment)getFragment(context, Settings.presenters);

                if (fragment != null) {
                    fragment.refreshData();
                } else {
                    Local.log("FragManager", "refreshPresenters(Context context)");
                }
            }
        });
    }

    /**
     * Later replaces R.id.frame's contents with a SessionFragment from newInstance().
     * replaceFragment adds no back-stack entry, so the top entry name stays as it was while the
     * nav bar is synced to schedule through setSelectedNavItem.
     */
    public static void replaceScheduleFrag(Context context) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = new SessionFragment().newInstance();

                replaceFragment(context, fragment, Settings.schedule);
                setSelectedNavItem(context, Settings.schedule);
            }
        });
    }

    /**
     * Opens fragmentName unless Utils.isTopMostFragment reports it is already on top. Its switch
     * differs from getFragmentInstance: the more screen gets its items from the activity's
     * MenuActions, welcome is built directly with its sign-in settings, and positions 21 to 25
     * have no case, so they yield TextAreaFragment.
     */
    public static void checkAndAddToFragment(final Context context, String fragmentName) {

        if (Settings.debug) {
            Local.log("FragManager", "checkAndAddToFragment(...)");
        }

        if (isTopMostFragment(context, fragmentName)) {
            return;
        }

        Fragment fragment;

        switch (Settings.navMenuItems.indexOf(fragmentName)) {
            case 0:
                fragment = new AboutFragment();
                break;
            case 1:
                fragment = new PresenterFragment().newInstance(true);
                break;
            case 2:
                fragment = new MapFragment();
                break;
            case 3:
                fragment = new MoreFragment().newInstance(getMenuActions(context).getMoreItems());
                break;
            case 4:
                fragment = new NewsFragment();
                break;
            case 5:
                fragment = new PresenterFragment();
                break;
            case 6:
                fragment = new TextAreaFragment();
                break;
            case 7:
                fragment = new TextAreaFragment();
                break;
            case 8:
                fragment = new SessionFragment();
                break;
            case 9:
                fragment = new SupportFragment();
                break;
            case 10:
                fragment = new FeedbackFragment();
                break;
            case 11: {
                fragment = new WelcomeFragment();
                // This log line runs regardless of Settings.debug and reads the
                // isSignInOnWelcomeScreen() method, while the test below reads the field of the
                // same name.
                Local.log("FragManager",  "isSignInOnWelcomeScreen: " + Settings.isSignInOnWelcomeScreen());
                if (Settings.isSignInOnWelcomeScreen) {
                    ((WelcomeFragment) fragment).setAttendance(Settings.attendanceFeature);
                    ((WelcomeFragment) fragment).setAlternateSignIn(Settings.hasAlternateSignInFeature());
                }
                break;
            }

            case 17:
                fragment = new ExhibitorFragment();
                break;
           default:
                fragment = new TextAreaFragment();
                break;
        }

        // Names are matched ignoring case. More and keynote push the exact object built above.
        // Every other name adds the Fragment returned by newInstance() on it, so each type
        // reaching that path must extend BasicFragment.
        if (fragmentName.equalsIgnoreCase(Settings.more) ||
                fragmentName.equalsIgnoreCase(Settings.keynote)) {

            addFragment(context, fragment, fragmentName);
        } else {
            instantiateAndAddFragment(context, fragment, fragmentName);
        }
    }

    private static boolean isTopMostFragment(Context context, String fragmentName) {
        FragmentManager fragManager = getFragmentManager(context);

        return Utils.isTopMostFragment(fragManager, fragmentName);
    }

    /**
     * Adds the Fragment returned by newInstance() on fragment, not fragment itself, with
     * fragmentName as its tag and back-stack name; a non-BasicFragment throws ClassCastException.
     * The heading is written with setHeading, not ToolbarManager.setTitle.
     */
    private static void instantiateAndAddFragment(Context context, Fragment fragment, String fragmentName) {

        getFragmentManager(context)
                .beginTransaction()
                .add(R.id.frame, ((BasicFragment)fragment).newInstance(), fragmentName)
                .addToBackStack(fragmentName)
                .commit();

        setHeading(context, fragmentName);
    }

    /**
     * Sets the main frag statically
     */
    public static void setFragmentStatically (Context context, Fragment fragment, String fragMenuItem) {

        // Uses the same show-or-pop logic as setFragment, but gets the manager from
        // getFragmentManager, which casts only to AppCompatActivity. This variant therefore
        // accepts any AppCompatActivity context, not just MainAppActivity.
        FragmentManager fragManager = getFragmentManager(context);

        fragment.setRetainInstance(true);

        if (fragManager.getBackStackEntryCount() > 0) {

            String lastFragName = fragManager.getBackStackEntryAt(fragManager.getBackStackEntryCount() - 1).getName();

            if (lastFragName.equalsIgnoreCase(fragMenuItem)) {
                return;
            }
        }

        if (fragment.isAdded()) {
            fragManager.popBackStackImmediate(fragMenuItem, 0);
        } else {
            fragManager.beginTransaction()
                    .add(R.id.frame, fragment, fragMenuItem)
                    .addToBackStack(fragMenuItem)
                    .commit();
        }
    }

    /** Back to previous listener */
    public static FragmentManager.OnBackStackChangedListener getBackStackChangedListener (final Context context) {

        // Builds a listener for the activity's FragmentManager. After each back-stack change it
        // reads the top entry, sets the toolbar title from its name and selects the matching
        // bottom-nav id, refreshing a few screens first. It only selects ids and never ticks menu
        // positions. When the change leaves the stack empty, for example after back pops the only
        // entry, it finishes the activity.
        if (Settings.debug) {
            Local.log("FragManager", "getBackStackChangedListener(Context context)");
        }

        return new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {

                if (Settings.debug) {
                    Local.log("FragManager", "onBackStackChanged()");
                }

                BottomNavigationView nav = getEventApp(context).getNavView();

                if (getApp(context).getSupportFragmentManager().getBackStackEntryCount() > 0) {

                    String fragmentName = getApp(context).getSupportFragmentManager()
                            .getBackStackEntryAt(getApp(context).getSupportFragmentManager().getBackStackEntryCount() - 1).getName();

                    Fragment fragment = getApp(context).getSupportFragmentManager().findFragmentByTag(fragmentName);

                    // A null entry name skips the title update, but the switch below still runs
                    // with it.
                    if (fragmentName != null) {
                        if (!fragmentName.equalsIgnoreCase("LoginItems")) {
                            getEventApp(context).setToolbarTitle(fragmentName);
                        }
                    }

                    // Uses the same navMenuItems positions as setSelectedMenuItem. Names not in
                    // Settings.navMenuItems, and positions 24 and 25, go to default, which picks
                    // nav_more for remote more-menu names and nav_events otherwise. Cases that
                    // refresh cast the tagged fragment to the type that case expects.
                    switch (Settings.navMenuItems.indexOf(fragmentName)) {
                        case 0:
                            nav.setSelectedItemId(R.id.nav_about);
                            break;
                        case 1:
                            nav.setSelectedItemId(R.id.nav_keynote);
                            break;
                        case 2:
                            nav.setSelectedItemId(R.id.nav_map);
                            break;
                        case 3:
                            nav.setSelectedItemId(R.id.nav_more);
                            break;
                        case 4:
                            // Only this listener refreshes the position-4 fragment, as a
                            // NewsFragment; the other nav-sync methods do not refresh case 4.
                            if (fragment != null) {
                                ((NewsFragment)fragment).refreshData();
                            }
                            nav.setSelectedItemId(R.id.nav_news);
                            break;
                        case 5:
                            if (fragment != null) {
                                ((PresenterFragment)fragment).refreshData();
                            }
                            nav.setSelectedItemId(R.id.nav_presenters);
                            break;
                        case 6:
                            nav.setSelectedItemId(R.id.nav_more);
                            break;
                        case 7:
                            nav.setSelectedItemId(R.id.nav_more);
                            break;
                        case 8:
                            if (fragment != null) {
                                ((SessionFragment)fragment).refreshData();
                            }
                            nav.setSelectedItemId(R.id.nav_schedule);
                            break;
                        case 9:
                            nav.setSelectedItemId(R.id.nav_more);
                            break;
                        case 10:
                            nav.setSelectedItemId(R.id.nav_more);
                            break;

                        case 11:
                            // Welcome (case 11) and case 18 select nav_events, the same id the
                            // default branch falls back to.
                            nav.setSelectedItemId(R.id.nav_events);
                            break;
                        case 12:
                           nav.setSelectedItemId(R.id.nav_schedule);
                            break;
                        case 13:
                           nav.setSelectedItemId(R.id.nav_schedule);
                            break;
                        case 14:
                            nav.setSelectedItemId(R.id.nav_news);
                            break;
                        case 15:
                            if (fragment != null) {
                                ((DetailSessionFragment) fragment).refreshData();
                            }
                            nav.setSelectedItemId(R.id.nav_schedule);
                            break;

                        case 16:
                            if (fragment != null) {
                                ((DetailPresenterFragment) fragment).refreshData();
                            }
                            nav.setSelectedItemId(R.id.nav_presenters);
                            break;

                        case 17:
                            nav.setSelectedItemId(R.id.nav_exhibitor);
                            break;

                        case 18:
                            nav.setSelectedItemId(R.id.nav_events);
                            break;

                        case 19:
                            nav.setSelectedItemId(R.id.nav_more);
                            break;
                        case 20:
                            nav.setSelectedItemId(R.id.nav_more);
                            break;
                        case 23:
                            nav.setSelectedItemId(R.id.nav_schedule);
                            break;
                            default:
                                if (Settings.moreMenuItemsRemote.contains(fragmentName)) {
                                    nav.setSelectedItemId(R.id.nav_more);
                                } else {
                                    nav.setSelectedItemId(R.id.nav_events);
                                }
                                break;
                    }
                } else {
                    // An empty back stack closes the activity.
                    getApp(context).finish();
                }
            }
        };
    }

    /**
     * Returns null only for a null context, since getApp is a plain cast that lets null through.
     * Callers such as hasFragments and getCurrentFragmentName use the result without a null check.
     */
    private static FragmentManager getFragmentManager(Context context) {

        if (Settings.debug) {
            Local.log("FragManager", "getFragmentManager(...)");
        }

        AppCompatActivity activity = getApp(context);

        if (activity != null) {
            return activity.getSupportFragmentManager();
        } else {
            if (Settings.debug) {
                Local.log("FragManager", "getFragmentManager(Context context) - activity or context is null");
            }
        }

        return null;
    }

    /**
     * Reads the activity's MenuActions; checkAndAddToFragment takes the more screen's items from
     * it.
     */
    private static MenuActions getMenuActions(Context context) {
        if (Settings.debug) {
            Local.log("FragManager", "getMenuActions(...)");
        }

        return getEventApp(context).getMenuActions();
    }

    /**
     * A context of any other type throws ClassCastException, and null comes back as null.
     */
    private static AppCompatActivity getApp (Context context) {

        if (Settings.debug) {
            Local.log("FragManager", "getApp(...)");
        }

        return (AppCompatActivity)context;
    }

    /**
     * Same as getApp but casts to MainAppActivity, which supplies the nav view, menu labels and
     * menu actions.
     */
    private static MainAppActivity getEventApp (Context context) {

        if (Settings.debug) {
            Local.log("FragManager", "getEventApp(...)");
        }

        return (MainAppActivity)context;
    }

    /**
     * Triggers the activity's back handling, then syncs the sign-in button, heading and nav bar to
     * the name of the entry now on top. getCurrentFragmentName needs at least one entry left after
     * the back press.
     */
    public static void goToPreviousFragment(Context context) {

        if (Settings.debug) {
            Local.log("FragManager", "goToPreviousFragment()");
        }

        onBackPressed(context);

        String fragmentName = getCurrentFragmentName(context);

        manageUiComponents(context, fragmentName);
        setSelectedNavItem(context, fragmentName);
    }

    /**
     * The third nav-sync variant. Menu positions come from the activity's getMenuLabels() rather
     * than Settings.bottomNavMenuItems, and the fragment to refresh is found through getFragment.
     * It adds a case 25 and guards case 14.
     */
    public static void setSelectedNavItem(Context context, String fragmentName) {

        if (Settings.debug) {
            Local.log("FragManager", "setSelectedNavItem(...)");
        }

        BottomNavigationView nav = getEventApp(context).getNavView();
        ArrayList<String> menuLabels = getEventApp(context).getMenuLabels();

        // Exact tag lookup. It returns null when nothing was added under fragmentName, and the
        // refresh branches then do nothing.
        Fragment fragment = getFragment(context, fragmentName);

        switch (Settings.navMenuItems.indexOf(fragmentName)) {
            case 0:
                nav.setSelectedItemId(R.id.nav_about);
                if (menuLabels.contains(fragmentName)) {
                    // The position ticked is fragmentName's index in menuLabels, so menuLabels
                    // must list names in the nav menu's item order.
                    nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                } else {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 1:
                nav.setSelectedItemId(R.id.nav_keynote);
                if (menuLabels.contains(fragmentName)) {
                    nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                } else {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 2:
                nav.setSelectedItemId(R.id.nav_map);
                if (menuLabels.contains(fragmentName)) {
                    nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                } else {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 3:
                if (fragment != null) {
                    ((MoreFragment)fragment).refreshData();
                }
                nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                break;
            case 4:
                nav.setSelectedItemId(R.id.nav_news);
                if (menuLabels.contains(fragmentName)) {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.news)).setChecked(true);
                } else {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 5:
                if (fragment != null) {
                    ((PresenterFragment) fragment).refreshData();
                }
                nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                break;
            case 6:
                if (menuLabels.contains(fragmentName)) {
                    nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                } else {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 7:
                if (menuLabels.contains(fragmentName)) {
                    nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                } else {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 8:
                if (fragment != null) {
                    ((SessionFragment) fragment).refreshData();
                }
                nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                break;
            case 9:
                nav.setSelectedItemId(R.id.nav_support);
                if (menuLabels.contains(fragmentName)) {
                    nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                } else {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 10:
                if (menuLabels.contains(fragmentName)) {
                    nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                } else {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 11:
                nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
               break;
            case 12:
               nav.setSelectedItemId(R.id.nav_schedule);
               nav.getMenu().getItem(menuLabels.indexOf(Settings.schedule)).setChecked(true);
               break;
            case 13:
                if (fragment != null) {
                    ((DetailSessionFragment) fragment).refreshData();
                }
                nav.setSelectedItemId(R.id.nav_schedule);
                nav.getMenu().getItem(menuLabels.indexOf(Settings.schedule)).setChecked(true);
                break;
            case 14:
                nav.setSelectedItemId(R.id.nav_news);
                // Both the target and the fallback are checked with contains, so when neither news
                // nor more is a label, nothing is ticked.
                if (menuLabels.contains(Settings.news)) {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.news)).setChecked(true);
                } else if (menuLabels.contains(Settings.more)) {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                }
                break;
            case 15:
                if (fragment != null) {
                    ((DetailSessionFragment) fragment).refreshData();
                }
                nav.getMenu().getItem(menuLabels.indexOf(Settings.schedule)).setChecked(true);
                break;
            case 16:
                if (fragment != null) {
                    ((DetailPresenterFragment) fragment).refreshData();
                }
                nav.getMenu().getItem(menuLabels.indexOf(Settings.presenters)).setChecked(true);
                break;

            case 17:
                nav.setSelectedItemId(R.id.nav_exhibitor);
                if (menuLabels.contains(fragmentName)) {
                    nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                } else {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                }
                break;
              case 18:
                  if (menuLabels.contains(fragmentName)) {
                      nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                  } else {
                      nav.getMenu().getItem(menuLabels.indexOf(Settings.welcome)).setChecked(true);
                  }
                  break;
              case 19:
                  nav.setSelectedItemId(R.id.nav_map);
                  if (menuLabels.contains(fragmentName)) {
                      nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                  } else {
                      nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                  }
                  break;
            case 20:
                nav.setSelectedItemId(R.id.nav_map);
                nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                break;

            case 23:
                nav.setSelectedItemId(R.id.nav_schedule);
                nav.getMenu().getItem(menuLabels.indexOf(Settings.schedule)).setChecked(true);
                break;
            // Case 25 ticks the more position and then selects nav_more by id, the reverse of the
            // order used by the other cases that do both.
            case 25:
                if (menuLabels.contains(fragmentName)) {
                    nav.getMenu().getItem(menuLabels.indexOf(fragmentName)).setChecked(true);
                } else {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                    nav.setSelectedItemId(R.id.nav_more);
                }
                break;
            default:
                if (Settings.moreMenuItemsRemote.contains(fragmentName)) {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.more)).setChecked(true);
                } else if (fragmentName.equals("LoginItems")) {
                    nav.setSelectedItemId(R.id.nav_schedule);
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.schedule)).setChecked(true);
                }  else {
                    nav.getMenu().getItem(menuLabels.indexOf(Settings.welcome)).setChecked(true);
                }
                break;
        }
    }

    /**
     * True only with two or more entries, so a single entry counts as none. A count of 1 gives
     * false, and closeDueToNoFragments then returns true.
     */
    public static boolean hasFragments(Context context) {

        if (Settings.debug) {
            Local.log("FragManager", "hasFragments()");
        }

        return getFragmentManager(context).getBackStackEntryCount() > 1;
    }

    public static boolean closeDueToNoFragments(Context context) {

        if (Settings.debug) {
            Local.log("FragManager", "closeDueToNoFragments()");
        }

        return !hasFragments(context);
    }

    /**
     * Returns the top entry's name, which setFragment and the add helpers make equal to the
     * fragment tag. With an empty stack the index is -1 and getBackStackEntryAt throws.
     */
    public static String getCurrentFragmentName(Context context) {

        if (Settings.debug) {
            Local.log("FragManager", "getCurrentFragmentName()");
        }

        return getFragmentManager(context)
                .getBackStackEntryAt(getFragmentManager(context).getBackStackEntryCount() - 1).getName();
    }

    /**
     * getId here is the back-stack entry's own identifier, not a view or container id. It has the
     * same empty-stack precondition as getCurrentFragmentName.
     */
    public static int getCurrentFragmentId(Context context) {

        if (Settings.debug) {
            Local.log("FragManager", "getCurrentFragmentId()");
        }

        return getFragmentManager(context)
                .getBackStackEntryAt(getFragmentManager(context).getBackStackEntryCount() - 1).getId();
    }

    /**
     * Returns the name of the entry just below the top, or an empty string when there are fewer
     * than two. Example: entries A then B give count 2, index 0 and "A"; with only A on the stack
     * it returns "".
     */
    public static String getLastFragmentName(Context context) {

        if (Settings.debug) {
            Local.log("FragManager", "getLastFragmentName()");
        }

        if (getFragStackSize(context) > 1) {
            return getFragmentManager(context)
                    .getBackStackEntryAt(getFragmentManager(context).getBackStackEntryCount() - 2).getName();
        }

        return "";
    }

    public static int getFragStackSize(Context context) {

        if (Settings.debug) {
            Local.log("FragManager", "getFragStackSize()");
        }

        return getFragmentManager(context).getBackStackEntryCount();
    }

    /**
     * findFragmentByTag compares tags exactly, so a name that differs only in case from the added
     * tag returns null, even though setFragment's top-of-stack test ignores case. It also returns
     * null when nothing was ever added under fragmentName.
     */
    public static Fragment getFragment(Context context, String fragmentName) {

        if (Settings.debug) {
            Local.log("FragManager", "getFragment(...)");

            // The name is logged only when both Settings.debug and Settings.verbose are set.
            if (Settings.verbose) {
                Local.log("FragManager", "Fragment name: " + fragmentName);
            }
        }

        return getFragmentManager(context).findFragmentByTag(fragmentName);
    }
}
