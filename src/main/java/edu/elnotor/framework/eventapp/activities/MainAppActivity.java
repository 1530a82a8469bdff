package edu.elnotor.framework.eventapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import edu.elnotor.framework.eventapp.EventApplication;
import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.analytics.Analytics;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.database.DatabaseHealth;
import edu.elnotor.framework.eventapp.fragments.DetailSponsorFragment;
import edu.elnotor.framework.eventapp.http.AsyncResponse;
import edu.elnotor.framework.eventapp.http.DataFetcher;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.notifications.NotificationHandlerActivity;
import edu.elnotor.framework.eventapp.notifications.SessionsReminderNotificationSystem;
import edu.elnotor.framework.eventapp.ui.BottomNavigationViewMod;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.EventAppSettings;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.IntentManager;
import edu.elnotor.framework.eventapp.utils.MenuActions;
import edu.elnotor.framework.eventapp.utils.ProgressDialog;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.TlsInstaller;
import edu.elnotor.framework.eventapp.utils.ToolbarManager;
import edu.elnotor.framework.eventapp.utils.Utils;
import edu.elnotor.framework.eventapp.utils.VersionControl;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles all initialization (via pre-determined sequence) of the app and any other needed business logic.
 * It is the entry point to the app after resource initialization (i.e. Android initialization).  After initialization is complete
 * in the Android lifecycle, the control is handled by the framework.
 */
public class MainAppActivity extends AppCompatActivity implements MainAppInterface
{
    /**
     * This is overwritten from Settings.debug in init(). Until then, debug logging is off.
     */
    public static boolean debug = false;
    /**
     * This holds the activity given to setContext(). The static helpers below cast it to
     * MainAppActivity, so they need init() to have set it first.
     */
    public static Context context;
    private EventAppSettings settings;
    /**
     * Each activity shows its own dialog: one built by an earlier activity is tied to that
     * activity's window.
     */
    private ProgressDialog progressDialog;
    private DataFetcher dataFetcher;
    private MenuActions menuActions;
    private ArrayList<String> menuLabels;
    private Toolbar toolbar;
    public BottomNavigationView navView;
    private BottomNavigationView bottomNavigationView;
    private FragmentManager.OnBackStackChangedListener backStackChangedListener;
    private SessionsReminderNotificationSystem nf;

    /**
     * This is true until the first fetch callback has built the UI. It gates fetchData() and
     * refreshCurrentFragment().
     */
    private boolean startup 				= true;
    private boolean firstResume 			= true;
    private boolean isForeground 			= true;
    private boolean previousFragOnResume 	= false;
    private boolean restartScheduleFrag		= false;
    private boolean restartWelcomeFrag		= false;
    private boolean scheduleIsLastFrag		= false; // scheduleFragment is not last
    private boolean welcomeIsLastFrag		= false; // welcome is not last


    public MainAppActivity()
    {
        // This default has an empty setup() and does not reset the menu items.
        settings = new EventAppSettings()
        {

            @Override
            public void setup(){}
        };
    }
    public MainAppActivity(EventAppSettings bean)
    {
        settings = bean;
        // Menu items are reset before the bean's setup() runs, so setup works on a reset list.
        Settings.resetMenuItems();
        settings.setup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if(debug) log("onCreate(...)");

        Uri data = getIntent().getData();
        openDeepLink(data);
    }

    /**
     * Any deep link that has a non-null path opens NotificationHandlerActivity. The path itself is
     * not passed on.
     */
    private void openDeepLink(Uri data)
    {
        if(data != null)
        {
            String path = data.getPath();

            log("path: " + path);

            if(path != null)
            {
                // Load app details page
                Intent intent = new Intent(this, NotificationHandlerActivity.class);
                startActivity(intent);
            }
        }
        else
        {
            log("deep path: getIntent().getData() returns a null object");
        }
    }

    @Override
    public void init()
    {
        if(debug) log("init(...)");

        // Everything runs in a specific order

        debug = Settings.debug;

        // This is computed before manageVersion() so that the database is not cleared on a first
        // run.
        boolean isFirstRun = manageFirstRun(Settings.version); // Required

        manageVersion(Settings.version, Settings.isClearCacheOnUpdate(), Settings.isClearDatabaseOnUpdate(), isFirstRun); // Required

        // method to install TLS 1.2 on this particular device
        installTls12(this);

        setFirebaseAnalytics(this);

        // Parameters allow for a custom message
        setFirebasePushNotifications(
              Settings.isFirebasePushNotificationOn(),
              Settings.getSubscribedMessagingChannel(),
              Settings.newsSubscriptionMessage,
              Settings.newsSubscriptionErrorMessage);

        // This will load the main layout of the app
        setContentView(R.layout.activity_event_app); // Required

        // Defines the context for the app
        setContext(this); // Required

		/*
		 * This will setup the database, initialize any tables, or load any files. If more files are needed later
		 * during run-time, this method can be called at any time to load these files.
		 */
        setupPersistence(); // Required

        // Check the status of the data and version in the database, if something is amiss
        // then the actions below will correct them.
        checkDataHealth(isFirstRun);

        // Setup the backstack to monitor changes
        setupBackStackChangedListener(); // Required

        // Finds the toolbar in the layout and creates the toolbar
        setupToolbar(); // Required

        // This creates the data fetcher and loads the initial data from web server or resources
        setupDataFetcher(Settings.baseUrl, Settings.configUrl, Settings.getAuthToken()); // Required
        // Only fetches again once startup has finished
        fetchData(Settings.baseUrl, Settings.configUrl, Settings.getAuthToken()); // Required

        //display the splash screen
        displaySplash(getBaseContext()); // Required

        //show progress dialog
        showProgressDialog(); // Required

        createScheduleReminderChannel();

        setToDisplayReminderDialog();
    }

    private void createScheduleReminderChannel(){
        Utils.createNotificationChannelOnFirstStart(this);
    }

    private void setToDisplayReminderDialog() {
        // Set the display of the reminder dialog on the first run
        SharedPreferences sharedPref = Utils.getSharedPref(this);
        // This runs only on the first run. displayEventReminderDialog is turned on once, and later
        // runs leave whatever value it has.
        if (sharedPref.getBoolean(Constants.REMINDER_DISPLAY_FIRST_RUN, true)) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(Constants.DISPLAY_REMINDER_DIALOG, true)
                    .apply();
            editor.putBoolean(Constants.REMINDER_DISPLAY_FIRST_RUN, false)
                    .commit();
        }
    }

    private boolean manageFirstRun(String _version)
    {
        return VersionControl.setupFirstRun(this, _version);
    }

    private void manageVersion(
            String _version,
            boolean clearOldCacheOnUpdate,
            boolean clearDatabaseOnUpdate,
            boolean firstRun)
    {
        if(debug) log("manageVersion()");
        if(debug) log("manageVersion() -- version: " + _version);
        if(debug) log("manageVersion() -- clearOldCache: " + clearOldCacheOnUpdate);
        if(debug) log("manageVersion() -- clearDatabase: " + clearDatabaseOnUpdate);

        VersionControl.updateVersionAsNeeded(this, _version);

        // The cache is cleared on isDifferentVersion(). The database is cleared on
        // !isSameVersion() and only when this is not a first run.
        if(clearOldCacheOnUpdate && VersionControl.isDifferentVersion(this))
        {
            if(debug) log("manageVersion() -- clearing cache... ");

            VersionControl.clearCachedData(this);
        }

        // If this is the first run of the app, the database will be
        // empty, so no need to clear it regardless of the value of
        // clearDatabaseOnUpdate
        if(clearDatabaseOnUpdate && !VersionControl.isSameVersion(this)
                                 && !firstRun)
        {
            if(debug) log("manageVersion() -- clearing database... ");

            VersionControl.clearDatabase(this);
        }
    }

    private void checkDataHealth(boolean isFirstRun)
    {
        // On a first run the database was just created, so no health check is made.
        if(isFirstRun) return;

        DatabaseHealth dh = new DatabaseHealth(context);
        int healthStatus = dh.status();

        Local.log("MainAppActivity",
                "checkDataHealth() - health status: " + healthStatus);

        // If it's not healthy, then set our saved data version to 0.0 so that
        // the first time data is fetched from the server we won't return early
        // and lose our data
        if(healthStatus == 0)
        {
            Local.log("MainAppActivity",
                    "checkDataHealth() - isHealthy: false");
            Local.log("MainAppActivity",
                    "checkDataHealth() - data version (before): " +
                    Utils.getSharedPref(context)
                            .getString(Constants.DATA_VERSION, "NULL"));

            Utils.getEditor(context).putString(Constants.DATA_VERSION, "0.0")
                    .commit();

            Local.log("MainAppActivity",
                    "checkDataHealth() - data version (after): " +
                    Utils.getSharedPref(context)
                            .getString(Constants.DATA_VERSION, "NULL"));
        }

        // If the db was upgraded or downgraded, then clear the db and
        // reinitialize it (destroying and recreating the db)
        if((healthStatus == -1) || (healthStatus == -2))
            reinitializePersistence();

        dh.close();
    }

    private void installTls12(Context context)
    {
        TlsInstaller.installTls12(context);
    }

    private void setFirebaseAnalytics(Activity activity)
    {
        Analytics.initFirebaseAnalytics(activity);
    }

    private void setFirebasePushNotifications(boolean subscribeNow,
                                              String messageChannel,
                                              String successMessage,
                                              String errorMessage)
    {
        EventApplication.setFirebasePushNotification(subscribeNow,
                messageChannel, successMessage, errorMessage);
    }

    protected void displaySplash(Context context)
    {
        if(debug) log("displaySplash(...)");

        startActivity(new Intent(context, SplashActivity.class));
    }

    protected void setContext(Context _context)
    {
        if(debug) log("setContext(...)");

        context = _context;
    }

    protected void createBottomNavigationMenu(ArrayList<String> menu)
    {
        if(debug) log("createBottomNavigationMenu(...)");

        menuLabels = menu;

        bottomNavigationView = findViewById(R.id.bottom_navigation);

        Menu mainMenu = bottomNavigationView.getMenu();

        int i = 0;

        // The bottom navigation holds at most 5 items
        for(String menuName : menuLabels)
        {
            if(i >= Constants.MAX_BOTTOM_NAV_SIZE || mainMenu.size() >= Constants.MAX_BOTTOM_NAV_SIZE)
            {
                break;
            }

            FragManager.setMenuItem(Settings.navMenuItems.indexOf(menuName), mainMenu);

            i++;
        }
    }

    public void setupMenuActions(List<String> labels, List<Integer> icons)
    {
        if(debug) log("setupMenuActions(...)");

        menuActions = new MenuActions(context, labels, icons);
    }

    protected void setupToolbar()
    {
        if(debug) log("setupToolbar()");

        // Set the support action bar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Turn off the default title of the action bar
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //this is the bottom menu
        navView = findViewById(R.id.bottom_navigation);
    }

    private void setupPersistence()
    {
        if(debug) log("setupPersistence()");

        DatabaseHandler db = new DatabaseHandler(this);
        db.initializeDatabase();
        db.close();
    }

    /**
     * Reinitializes the database by destroying the database and recreating it
     */
    private void reinitializePersistence()
    {
        if(debug) log("reinitializePersistence()");

        DatabaseHandler db = new DatabaseHandler(this);

        // Clear and reinitialize the database
        VersionControl.clearDatabase(context);
        // The stored data is cleared first, then the database is rebuilt.
        db.reinitializeDatabase();

        db.close();
    }

    protected void setupDataFetcher(String baseUrl, String configUrl, String key)
    {
        if(debug) log("setupDataFetcher(...)");

        // The fetcher is created once, but a fetch is started on every call.
        if (dataFetcher == null)
        {
            dataFetcher = new DataFetcher(context, baseUrl, configUrl, key, new AsyncResponse()
            {
                @Override
                public void processFinish(String output) {}


                // This is to pass any data that must be passed to start the data fetching process, this is not used
                @Override
                public void processFinish(String output, String status) {}

                @Override
                public void processFinish(boolean output)
                {
                    if(debug) log("setupDataFetcher(...):processFinish");

                    DatabaseHandler db = new DatabaseHandler(context);

                    // There are three outcomes. A failed fetch shows a network error and marks the
                    // app disconnected. A successful fetch with no stored config shows a database
                    // error and leaves the connection status as it was. Otherwise the app is
                    // marked connected.
                    if(!output)
                    {
                        Utils.showNetworkConnectionError(context);
                        Utils.setConnectionStatus(context, false);
                    }
                    else if(!db.hasConfig())
                    {
                        Utils.showDatabaseError(context);
                    }
                    else
                    {
                        Utils.setConnectionStatus(context, true);
                    }

                    dismissProgressDialog();

                    db.close();

                    // Only do this the first time and it gets called by itself
                    if(startup)
                    {
                        setupUserInterface();
                        startup = false;
                    }
                }
            });
        }

        if(Settings.isUseNetworkLibrary())
        {
            dataFetcher.executeAsync("CONFIG");
        }
        else
        {
            dataFetcher.execute();
        }
    }

    protected void setupUserInterface()
    {
        if(debug) log("setupUserInterface()");

        // Order matters here. menuLabels is filled by createBottomNavigationMenu() before
        // setDefaultFragment() selects a nav item by label.
        setupMenuActions(Settings.getMoreMenuItems(), Settings.getMoreMenuResIdList());
        createBottomNavigationMenu(Settings.bottomNavMenuItems);
        setupNavigationListener(Settings.navMenuItems);
        setDefaultFragment(Settings.defaultFragment);
        getSupportFragmentManager().addOnBackStackChangedListener(backStackChangedListener);
    }

    public void setDefaultFragment(String frag)
    {
        if(debug) log("setDefaultFragment(...)");

        // A saved default fragment preference overrides the given default
        SharedPreferences sp = getSharedPreferences(Constants.SHARED_PREF_NAME, Constants.SHARED_PREF_MODE);
        String def = sp.getString(Constants.DEFAULT_FRAG_KEY, null);

        if(def != null)
        {
            // Remove preference
            clearDefaultFragPref();

            // Set default fragment to the saved preference
            frag = def;
        }

        // If there is no existing fragment create it as the index for the array (unless another default is set)
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
        {
            Fragment fragment = FragManager.getFragmentInstance(frag);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame, fragment, frag)
                    .addToBackStack(frag)
                    .commitAllowingStateLoss();

            setHeading(frag);

            setSelectedNavMenuItem(frag);
        }
        // If there is any existing fragment, then determine which item should be indicated as selected
        else
        {
            FragManager.setSelectedNavItem(getAppContext(), FragManager.getCurrentFragmentName(getAppContext()));
        }
    }

    // Use this method to clear the preference
    private void clearDefaultFragPref()
    {
        SharedPreferences sp = getSharedPreferences(Constants.SHARED_PREF_NAME, Constants.SHARED_PREF_MODE);
        sp.edit().remove(Constants.DEFAULT_FRAG_KEY).commit();
    }

    public void setFragment(String fragName)
    {
        if(debug) log("setFragment(...)");

        // Adds the new fragment on top of the back stack
        if (getSupportFragmentManager().getBackStackEntryCount() >= 0)
        {
            Fragment fragment = FragManager.getFragmentInstance(fragName);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame, fragment, fragName)
                    .addToBackStack(fragName)
                    .commitAllowingStateLoss();

            setHeading(fragName);
            setSelectedNavMenuItem(fragName);
        }
    }

    private static void setFragmentStatically(String frag)
    {
        FragmentManager fm = getFragmentManagerStatically();

        // With no fragment manager available, nothing is pushed.
        if(fm != null)
        {
            Fragment fragment = FragManager.getFragmentInstance(frag);

            fm.beginTransaction()
                    .add(R.id.frame, fragment, frag)
                    .addToBackStack(frag)
                    .commitAllowingStateLoss();

            setHeadingStatically(frag);
            selectNavMenuItem(frag);
        }
    }

    protected void selectFirstNavMenuItem()
    {
        if(debug) log("selectFirstNavMenuItem()");

        // This assumes the bottom menu has at least one item.
        navView.getMenu().getItem(0).setChecked(true);
    }

    protected void setSelectedNavMenuItem(String fragName)
    {
        if(debug) log("setSelectedNavMenuItem(String fragmentName)");

        // Checks the item on the bottom navigation menu
        selectBottomNavItem(fragName);
    }

    protected static void selectNavMenuItem(String fragmentName)
    {
        if(debug) Log.d("MainAppActivity", "selectNavMenuItemfragmentName: " + fragmentName);

        // Checks the item on the bottom navigation menu
        getMainAppActivity().selectBottomNavItem(fragmentName);
    }

    protected void setupNavigationListener(ArrayList<String> menu)
    {
        if(debug) log("setupNavigation(...)");

        navView.setOnNavigationItemSelectedListener(
                BottomNavigationViewMod.getListener(getAppContext(), menu));
    }

    public void setToolbarTitle(String title)
    {
        if(debug) log("setToolbarTitle(...)");

        ToolbarManager.setTitle(this, title);
    }

    private void setToolbarTitle(Context context, String title) {
        if (debug) log("setToolbarTitle(...)");

        ToolbarManager.setTitle(context, title);
    }

    private void setupBackStackChangedListener()
    {
        if(debug) log("setupBackStackChangedListener()");

        backStackChangedListener = FragManager.getBackStackChangedListener(getAppContext());
    }

    public void setHeading(String name)
    {
        if(debug) log("setHeading(...)");

        if(toolbar == null)
        {
            defineToolbar();
        }

        // A missing title view or a null toolbar is caught, so the heading is left unchanged and,
        // in debug, the exception is logged.
        try
        {
            //set the the header textview to the name of the fragment
            TextView header = toolbar.findViewById(R.
                    id.toolbar_title);
            header.setText(name);
        }
        catch(Exception e)
        {
            if(debug) Local.log("MainAppActivity", e.toString());
        }
    }

    public static void setHeadingStatically(String name)
    {
        if(debug) Log.d("MainAppActivity", "setHeading(...)");

        //Variables
        Toolbar tbar = getToolbarStatically();

        // Define get toolbar
        if (tbar == null)
        {
            defineToolbarStatically();
            tbar = getToolbarStatically();
        }

        //set the the header textview to the name of the fragment
        try
        {
            TextView header = tbar.findViewById(R.id.toolbar_title);

            header.setText(name);
        }
        catch(Exception e)
        {
            if(debug) Local.log("MainAppActivity", e.toString());
        }

    }

    public static void defineToolbarStatically()
    {
        try
        {
            getMainAppActivity().defineToolbar();
        }
        catch(Exception e)
        {
            if(debug)
            {
                Log.d("MainAppActivity",
                        "defineToolbarStatically() - an exception has " +
                        "occurred: " +
                        e.getMessage());
            }
        }
    }

    public static Toolbar getToolbarStatically() {

        return getMainAppActivity().getToolbar();
    }

    @Override
    public void onBackPressed() {
        if(debug) log("onBackPressed()");

        boolean closeApp = FragManager.closeDueToNoFragments(this);

        // If fragment list is still > 0, close fragment.
        if(!closeApp)
        {
            String currentFrag = FragManager.getCurrentFragmentName(this);

            // If fragment is DetailSponsorFragment...
            if(FragManager.getFragment(this, currentFrag) instanceof DetailSponsorFragment)
            {
                // Get fragment instance.
                DetailSponsorFragment f = (DetailSponsorFragment) FragManager.getFragment(this, currentFrag);

                // If f isn't null... let's go!
                if(f != null)
                {
                    // If fragment can go back...
                    if(f.canGoBack())
                    {
                        if(debug) Log.d("MainAppActivity", ".onBackPressed() – Can go back.");

                        // Go back on the web view only.
                        f.goBack();
                        return;
                    }
                    // If we can't go back, let's load appropriate feedback
                    else
                    {
                        // If f isn't done loading yet, only go back one fragment
                        if(!f.loadFinished())
                        {
                            if(debug) Log.d("MainAppActivity", ".onBackPressed() – Not finished loading.");

                            // Navigate to last presented fragment.
                            FragManager.goToPreviousFragment(this);
                            return;
                        }
                        // If done loading... go back one fragment as well
                        else
                        {
                            if(debug) Log.d("MainAppActivity", ".onBackPressed() – Can't go back.");

                            // Navigate to last presented fragment.
                            FragManager.goToPreviousFragment(this);
                            return;
                        }
                    }
                }
            }

            // Sponsor pages are handled above. This branch covers every other fragment.
            if(!(FragManager.getFragment(this, currentFrag) instanceof DetailSponsorFragment))
            {
                // While the activity is in the background, going back is postponed until
                // onResume().
                if(isForeground)
                {
                    FragManager.goToPreviousFragment(this);
                }
                else
                {
                    goToPreviousFragmentOnResume();
                }
            }

            if(getCurrentFocus() != null)
            {
                Utils.hideKeyboard(getCurrentFocus());
            }
        }
        // If fragment list == 0, then close app.
        else
        {
            // This sends the user to the home screen. The activity itself is not finished.
            exitApp();
        }
    }

    public void onBackPressedSuper()
    {
        super.onBackPressed();
    }

    public void goToPreviousFragmentOnResume()
    {
        if(debug) log("goToPreviousFragmentOnResume()");

        previousFragOnResume = true;
    }

    public void setRestartScheduleFragment()
    {
        if(Settings.debug) log("setRestartScheduleFragment()");

        // The fragment is rebuilt on the next resume only if it was the one showing when this was
        // called.
        restartScheduleFrag = true;

        if(FragManager.getCurrentFragmentName(context).equals(Settings.schedule))
        {
            scheduleIsLastFrag = true;
        }
    }

    public void setRestartWelcomeFragment()
    {
        if(Settings.debug) log("setRestartWelcomeFragment()");

        restartWelcomeFrag = true;

        if(FragManager.getCurrentFragmentName(context).equals(Settings.welcome))
        {
            welcomeIsLastFrag = true;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        if(debug) log("onRestoreInstanceState(...)");
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        if(debug) log("onStart()");

        signInAutomatically();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if(debug) log("onResume()");

        isForeground = true;

        if(getSupportActionBar() != null)
        {
            getSupportActionBar().show();
        }

        // set firstResume to false the next time around
        if(!firstResume)
        {
            fetchData(Settings.baseUrl, Settings.configUrl, Settings.getAuthToken());
        }
        else if(!startup)
        {
            firstResume = !firstResume;
        }
        else
        {
            try
            {
                Utils.getEditor(this).putBoolean(Constants.IS_CONNECTED, false).commit();
            }
            catch(Exception e)
            {
                if(debug) Local.log("MainAppActivity", e.toString());
            }
        }

        // At most one pending action runs per resume, checked in this order: previous fragment,
        // schedule restart, welcome restart. A flag that is skipped stays set and is handled on a
        // later resume.
        if(previousFragOnResume)
        {
            previousFragOnResume = false;

            // isForeground is already true at this point, so this navigates immediately.
            onBackPressed(); // calls goToPreviousFragment();
        }
        else if(restartScheduleFrag)
        {
            restartScheduleFrag = false;

            if(scheduleIsLastFrag)
            {
                scheduleIsLastFrag = false;

                getSupportFragmentManager().popBackStack();

                FragManager.addNewScheduleFragToTop(context);
            }
        }
        else if(restartWelcomeFrag)
        {
            restartWelcomeFrag = false;

            if(welcomeIsLastFrag)
            {
                welcomeIsLastFrag = false;

                getSupportFragmentManager().popBackStack();

                FragManager.addNewWelcomeFragToTop(context);
            }
        }

    }

    @Override
    protected void onPause()
    {
        super.onPause();

        if(debug) log("onPause()");

        isForeground = false;
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        if(debug) log("onStop()");

        isForeground = false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        dismissProgressDialog();

        dataFetcher.cancelAll();

        if(debug) log("onDestroy()");
    }

    private void fetchData(String baseUrl, String configUrl, String key)
    {
        if(!startup)
        {
            showProgressDialog();

            // Each call replaces the fetcher with a new one whose callback refreshes the current
            // fragment when it finishes.
            dataFetcher = new DataFetcher(context, baseUrl, configUrl, key, new AsyncResponse()
            {
                // This is to pass any data that must be passed to start the data fetching process, this is not used
                @Override
                public void processFinish(String output, String status) {}

                @Override
                public void processFinish(boolean output)
                {
                    if(debug) log("fetchData(...):processFinish");

                    DatabaseHandler db = new DatabaseHandler(context);

                    if(!output)
                    {
                        Utils.showNetworkConnectionError(context);
                        Utils.setConnectionStatus(context, false);
                    }
                    else if(!db.hasConfig())
                    {
                        Utils.showDatabaseError(context);
                    }
                    else
                    {
                        Utils.setConnectionStatus(context, true);
                    }

                    db.close();

                    dismissProgressDialog();
                    refreshCurrentFragment();
                }

                @Override
                public void processFinish(String output) {}
            });

            if(Settings.isUseNetworkLibrary())
            {
                dataFetcher.executeAsync("CONFIG");
            }
            else
            {
                dataFetcher.execute();
            }
        }
    }

    private void refreshCurrentFragment()
    {
        if(!startup)
        {
            FragManager.refreshCurrentFragment(this);
        }
    }

    public MenuActions getMenuActions(){return menuActions;}

    public BottomNavigationView getNavView(){return navView;}

    /**
     * Selects an item on the bottom nav menu by the index value - starting at 0
     * for the first item on the left
     */
    public void selectBottomNavItem(int navIndexVal)
    {
        if(debug) log("selectBottomNavItem(...)");

        // Indexes outside 0..4 leave the selection unchanged and only print a stack trace.
        if(navIndexVal >= 0 && navIndexVal < Constants.MAX_BOTTOM_NAV_SIZE)
        {
            getNavView().getMenu().getItem(navIndexVal).setChecked(true);
        }
        else
        {
            try
            {
                throw new Exception();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Selects an item on the bottom nav menu by the fragment's string name value
     */
    public void selectBottomNavItem(String fragmentName)
    {
        if(debug) log("selectBottomNavItem(...)");

        // This relies on a label's position in menuLabels matching its position in the bottom
        // menu. A name that is not a bottom label leaves the selection unchanged and prints a
        // stack trace.
        if(menuLabels.contains(fragmentName))
        {
            getNavView().getMenu()
                    .getItem(menuLabels.indexOf(fragmentName))
                    .setChecked(true);
        }
        else
        {
            try
            {
                throw new Exception();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public void signInAutomatically()
    {
        IntentManager.signInAutomatically(this);
    }

    public void showProgressDialog()
    {
        if(debug) log("showProgressDialog()");

        // The dialog is created on the first call only. Later calls reuse and reshow it.
        if(progressDialog == null)
        {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.show();
    }

    public void dismissProgressDialog()
    {
        if(debug) log("dismissProgressDialog()");

        if(progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    public ProgressDialog getProgressDialog()
    {
        return progressDialog;
    }

    public void setProgressMessage(String message)
    {
        if(debug) log("setProgressMessage()");

        if(progressDialog != null)
        {
            progressDialog.setProgressMessage(message);
        }
    }

    public ArrayList<String> getMenuLabels()
    {
        return menuLabels;
    }

    public void defineToolbar()
    {
        toolbar = findViewById(R.id.toolbar);
    }

    public Toolbar getToolbar()
    {
        return toolbar;
    }

    public static Context getAppContext()
    {
        return context;
    }

    public static MainAppActivity getMainAppActivity()
    {
        // This cast requires the stored context to be a MainAppActivity.
        return (MainAppActivity) getAppContext();
    }

    public static FragmentManager getFragmentManagerStatically()
    {
        return ((AppCompatActivity) getAppContext()).getSupportFragmentManager();
    }

    public void exitApp()
    {
        if(debug) log("exitApp()");

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void log(String msg)
    {
        Local.log("MainAppActivity", msg);
    }

    public static Runnable changeToNewsFragment = new Runnable()
    {
        @Override
        public void run()
        {
            Settings.setDefaultFragment(Settings.news);

            // Errors here are only logged in debug. The default fragment stays set to news either
            // way.
            try
            {
                getMainAppActivity().setFragment(Settings.defaultFragment);
            }
            catch(Exception e)
            {
                if(debug) Log.d("MainAppActivity", "setFirebasePushNotification(...) - an exception occurred when calling setDefaultFragment(Settings.defaultFragment)");
            }
        }
    };
}
