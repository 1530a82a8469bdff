package edu.elnotor.framework.eventapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.adapters.PresenterRecyclerAdapter;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.database.DatabaseHelper;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.PresenterComparable;
import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Lists presenters in alphabetical groups keyed by the first letter of the last name, first name
 * or company, depending on the selected tab. The search box narrows the list to presenters whose
 * field for that tab contains the typed text.
 */
public class PresenterFragment extends Fragment implements BasicFragment {
    private final String TAG = this.getClass().getSimpleName();

    /**
     *  Static fields
     */
    private static final boolean DEBUG = Settings.debug;
    private static final boolean VERBOSE = Settings.verbose;
    /**
     * Both fields are static, so every instance shares them and they outlive view recreation.
     * onResume writes searchText back into the search box.
     */
    private static Tabs currentTab;
    private static String searchText;

    /**
     * The following three collections contain the Presenters entered into the database:
     *
     *      - presenters: ArrayList containing all presenters
     *      - names: HashMap<Character, List<Presenter>>, where the key is the letter used to
     *               alphabetically sort the presenters, and the value is the list of presenters
     *               starting with that letter of the alphabet
     *      - groupList: ArrayList containing a list of the keys to the HashMap of presenters,
     *               which we use to alphabetically sort the presenters
     *
     */
    private List<Presenter> presenters = new ArrayList<>();
    /**
     * The adapter holds these same map and list objects. sort() clears and refills them in place,
     * so the adapter sees the new groups without being rebuilt, as long as these fields are never
     * reassigned.
     */
    private HashMap<Character, List<Presenter>> names = new HashMap<>();
    private List<Character> groupList = new ArrayList<>();

    public PresenterRecyclerAdapter adapter;

    private DatabaseHandler db;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase sqliteDb;

    /**
     *  TextView Fields
     */
    private TextView tvLast;
    private TextView tvFirst;
    private TextView tvCompany;
    private AutoCompleteTextView tvSearch;
    private TextView tvCancel;

    /**
     *  RecyclerView fields
     */
    private RecyclerView recyclerView;

    /**
     *  Misc fields
     */
    private TextWatcher textWatcher;
    private boolean isKeynote;

    /**
     *  Firebase fields
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    private enum Tabs { LAST_NAME, FIRST_NAME, COMPANY };

    /**
     *  PUBLIC HELPER METHODS
     */

    /**
     * newInstance(List): not used by this fragment; returns null
     */
    @Override
    public androidx.fragment.app.Fragment newInstance(List<MenuItem> headerRowItems) {
        return null;
    }

    /**
     * newInstance(): Creates a new instance of PresenterFragment
     */
    @Override
    public androidx.fragment.app.Fragment newInstance() {
        return new PresenterFragment();
    }

    /**
     * With keynote true, updatePresenterData keeps only presenters whose isKeynote() is true.
     */
    public androidx.fragment.app.Fragment newInstance(boolean keynote) {
        PresenterFragment fragment = new PresenterFragment();

        fragment.isKeynote = keynote;

        return fragment;
    }

    @Override
    public void refreshData() {
        if(DEBUG) Local.log(TAG, "refreshFragment()");
        // The adapter is null before onCreateView and after onDestroyView, so a refresh with no
        // view on screen does nothing.
        if(adapter != null ) {
            updatePresenterData();
            updateFragmentData();
            adapter.update();
            if(DEBUG) Local.log(TAG, "Adapter refreshed.");
        } else {
            if(DEBUG) Local.log(TAG, "Adapter is null.");
        }
    }


    /**
     *  PRIVATE HELPER METHODS
     */

    /**
     * init(): configures presenter objects, searchText, and textWatcher
     */
    private void init(Context context) {
        this.initDatabaseObjects(context);
        this.initSearchText();
        this.initWatcher();
    }

    /**
     * Database Initialization/Closing methods
     */
    private void initDatabaseObjects(Context context) {if(VERBOSE) Local.log(getClass().getSimpleName(), "initDatabaseObjects(...)");
        // Each step needs the one before it: the helper comes from db, and sqliteDb comes from the
        // helper. A step is skipped when its field is already set or the step before it produced
        // nothing.
        this.initDatabase(context);
        this.initDatabaseHelper(context);
        this.initSqliteDatabase();
    }

    private void initDatabase(Context context) {
        if(VERBOSE) Local.log(getClass().getSimpleName(), "initDatabase(...)");
        if(this.db == null) {
            this.db = new DatabaseHandler(context);
        }
    }

    private void initDatabaseHelper(Context context) {
        if(VERBOSE) Local.log(getClass().getSimpleName(), "initDatabaseHelper(...)");
        if(this.dbHelper == null && this.db != null) {
            this.dbHelper = this.db.instantiateDbHelper(context);
        }
    }

    private void initSqliteDatabase() {
        if(VERBOSE) Local.log(getClass().getSimpleName(), "initSqliteDatabase()");
        if(this.sqliteDb == null && this.dbHelper != null) {
            this.sqliteDb = dbHelper.getReadableDatabase();
        }
    }

    public void closeDatabaseObjects() {
        if(VERBOSE) Local.log(getClass().getSimpleName(), "closeDatabaseObjects()");
        // Closing runs in the reverse order of opening.
        this.closeDatabase();
        this.closeDatabaseHelper();
        this.closeSqliteDatabase();
    }

    private void closeDatabase() {
        if(VERBOSE) Local.log(getClass().getSimpleName(), "closeDatabase()");
        if(this.db != null) {
            this.db.close();
        }
    }

    private void closeDatabaseHelper() {
        if(VERBOSE) Local.log(getClass().getSimpleName(), "closeDatabaseHelper()");
        if(this.dbHelper != null) {
            this.dbHelper.close();
        }
    }

    private void closeSqliteDatabase() {
        if(VERBOSE) Local.log(getClass().getSimpleName(), "closeSqliteDatabase()");
        if(this.sqliteDb != null) {
            this.sqliteDb.close();
        }
    }


    /**
     * initSearchText(): initializes the string used to search for Presenters
     */
    private void initSearchText() {
        searchText = "";
    }

    /**
     * initWatcher(): initializes the Listener used to update search results as user types
     */
    private void initWatcher() {
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();

                // A blank query first regroups the full list, and the filter below still runs.
                // With exactly empty text every field contains "", so the final sort again covers
                // all presenters.
                if(searchText.trim().equals("")) {
                    sort(currentTab, presenters);
                }

                List<Presenter> filtered = new ArrayList<>();

                for(Presenter p : presenters) {
                    // currentTab is non-null here because setupListeners assigns it before it
                    // attaches this watcher.
                    switch(currentTab) {
                        case FIRST_NAME:
                            // The match is a case-insensitive substring test: "an" matches both
                            // "Daniel" and "ANNA".
                            if(p.getFirstName().toLowerCase().contains(searchText.toLowerCase())) {
                                filtered.add(p);
                            }
                            break;
                        case LAST_NAME:
                            if(p.getLastName().toLowerCase().contains(searchText.toLowerCase())) {
                                filtered.add(p);
                            }
                            break;
                        case COMPANY:
                            if(p.getCompany().toLowerCase().contains(searchText.toLowerCase())) {
                                filtered.add(p);
                            }
                            break;
                    }
                }
                sort(currentTab, filtered);
            }
        };
    }

    /**
     * onAttach(): called when this Fragment is attached to the Container Activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // init must run first because updatePresenterData reads db and sqliteDb. On the first
        // attach the adapter is still null, so no update happens.
        this.init(this.getContext());
        this.updatePresenterData();
        if(adapter != null) {
            adapter.update();
        }
    }

    /**
     * updatePresenterData(): updates presenter list; if bool isKeynote, builds Keynote list
     */
    private void updatePresenterData() {
        presenters.clear();
        // Only the non-keynote read is guarded. If it fails, the list stays empty. An exception
        // from the keynote read propagates to the caller.
        if(!isKeynote) {
            try {
                presenters.addAll(db.readPresenters(sqliteDb));
            } catch(Exception e) {
                if(DEBUG) Local.log(TAG, "updatePresenterData() -- Could not add presenters.");
            }

        } else {
            // PRESENTER FRAGMENT USED AS SPEAKER/KEYNOTE FRAGMENT
            for(Presenter p : db.readPresenters(sqliteDb)) {
                if(p.isKeynote()) {
                    presenters.add(p);
                }
            }
        }
    }

    private void updateFragmentData() {
        // Regroups the full, unfiltered list on the current tab.
        sort(currentTab, presenters);
    }

    /**
     * updateRecyclerView(): refreshes the RecyclerView's drawable state and the adapter
     */
    private void updateRecyclerView() {
        this.recyclerView.refreshDrawableState();
        this.adapter.update();
    }

    /**
     * onCreateView(): dynamically initializes and updates RecyclerView contents
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setupFirebaseAnalytics();
        this.logEvent();

        View view = inflater.inflate(R.layout.presenter_fragment_recycler, container, false);

        this.initDatabaseObjects(this.getContext());
        this.setupViewComponents(view, this.getContext());
        this.setupSearchBar();

        Collections.sort(groupList);

        // onDestroyView nulls the adapter, so a recreated view always gets a new adapter bound to
        // the same collections.
        if(adapter == null) {
            this.setupAdapter(this.getContext(), groupList, names, presenters);
        } else {
            adapter.update();
        }

        recyclerView.setAdapter(adapter);
        // This must come after the adapter is assigned: selectTab calls sort(), which calls
        // adapter.update().
        this.setupListeners();

        return view;
    }

    /**
     * setupViewComponents(): initializes references to View components for this Fragment
     * @param view View passed as an argument to the onCreateView() method
     * @param context Context Interface to global Resource information of the application
     */
    private void setupViewComponents(View view, Context context) {
        this.tvLast = (TextView) view.findViewById(R.id.tv_last_name_presenters);
        this.tvFirst = (TextView) view.findViewById(R.id.tv_first_name_presenters);
        this.tvCompany = (TextView) view.findViewById(R.id.tv_company_presenters);
        this.tvSearch = (AutoCompleteTextView) view.findViewById(R.id.search_presenters);
        this.tvCancel = (TextView) view.findViewById(R.id.tv_cancel_presenters);

        this.setupRecyclerView(view, context);
    }

    /**
     * setupRecyclerView(): initializes RecyclerView component
     * @param view View passed as an argument to the onCreateView() method
     * @param context Context Interface to global Resource information of the application
     */
    private void setupRecyclerView(View view, Context context) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(createLinearLayoutManager(context));
    }

    /**
     * createLinearLayoutManager(): creates LinearLayoutManager to be used with RecyclerView
     * @param context Context Interface to global Resource information of the application
     * @return LinearLayoutManager configured to be used with RecyclerView
     */
    private LinearLayoutManager createLinearLayoutManager(Context context) {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        return llm;
    }

    /**
     * setupAdapter(): creates and assigns Presenter-RecyclerAdapter instance
     * @param context Context Interface to global Resource information of the application
     * @param groupList ArrayList containing a list of the keys to the HashMap of presenters,
     *                  which we use to alphabetically sort the presenters
     * @param names HashMap<Character, List<Presenter>>, where the key is the letter used to
     *              alphabetically sort the presenters, and the value is the list of presenters
     *              starting with that letter of the alphabet
     * @param presenters ArrayList containing all presenters
     */
    private void setupAdapter(Context context, List<Character> groupList,
                              HashMap<Character, List<Presenter>> names, List<Presenter> presenters) {
        this.adapter = this.createNewAdapter(context, groupList, names, presenters);
    }

    /**
     * createNewAdapter(): returns newly instantiated PresenterRecyclerAdapter instance
     * @param context Context Interface to global Resource information of the application
     * @param groupList ArrayList containing a list of the keys to the HashMap of presenters,
     *                  which we use to alphabetically sort the presenters
     * @param names HashMap<Character, List<Presenter>>, where the key is the letter used to
     *              alphabetically sort the presenters, and the value is the list of presenters
     *              starting with that letter of the alphabet
     * @param presenters ArrayList containing all presenters
     * @return PresenterRecyclerAdapter Newly instantiated PresenterRecyclerAdapter instance
     */
    private PresenterRecyclerAdapter createNewAdapter(Context context, List<Character> groupList,
                                                      HashMap<Character, List<Presenter>> names,
                                                      List<Presenter> presenters) {
        return new PresenterRecyclerAdapter(context, groupList, names, presenters);
    }

    /**
     * setupSearchBar(): setup listeners for search bar components; initializes components
     */
    private void setupSearchBar() {
        this.tvSearch.setOnClickListener(v -> this.tvCancel.setVisibility(View.VISIBLE));
        // Enter on key-down only hides the keyboard. Returning true consumes the key, so it is not
        // delivered further.
        this.tvSearch.setImeActionLabel(Settings.search, KeyEvent.KEYCODE_ENTER);
        this.tvSearch.setOnKeyListener((v, keyCode, event) -> {
            if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                Utils.hideKeyboard(v);
                return true;
            }
            return false;
        });
        // The cancel button stays hidden until the search box is tapped.
        this.tvCancel.setVisibility(View.GONE);
        this.tvCancel.setOnClickListener(v -> {
            this.tvCancel.setVisibility(View.GONE);
            searchText = "";
            // Clearing the text also fires the text watcher, which regroups the full list.
            this.tvSearch.setText("");
            sort(currentTab, this.presenters);
            Utils.hideKeyboard(v);
        });
    }

    /**
     * setupListeners(): initializes and sets up onClick Listeners for the Fragment components
     */
    private void setupListeners() {
        // On the first view the tab defaults to last name. Later views keep whatever tab was last
        // selected, because the field is static.
        if(currentTab == null) {
            currentTab = Tabs.LAST_NAME;
        }
        this.selectTab(currentTab);

        this.tvLast.setOnClickListener(view -> {
            // Tapping the tab that is already selected keeps the current search and grouping.
            if(currentTab != Tabs.LAST_NAME) {
                this.clearSearch(view);
                this.selectTab(Tabs.LAST_NAME);
            }
        });

        this.tvFirst.setOnClickListener(view -> {
            if(currentTab != Tabs.FIRST_NAME) {
                this.clearSearch(view);
                this.selectTab(Tabs.FIRST_NAME);
            }
        });

        this.tvCompany.setOnClickListener(view -> {
            if(currentTab != Tabs.COMPANY) {
                this.clearSearch(view);
                this.selectTab(Tabs.COMPANY);
            }
        });

        // The watcher is attached last, so clearSearch and selectTab calls made while wiring up do
        // not trigger filtering.
        this.tvSearch.addTextChangedListener(this.textWatcher);
    }

    /**
     * clearSearch(): clears search bar upon user switching to another tab
     */
    private void clearSearch(View view) {
        searchText = "";
        this.tvSearch.setText("");
        this.tvCancel.setVisibility(View.GONE);
        Utils.hideKeyboard(view);
    }

    /**
     * sort(): groups the presenters by alphabetical group header
     * We use the first letter of the first name, last name or company
     *
     * @param tab - which tab the user selected to sort by
     * @param presenters - filtered list if user is currently entering text in the search box
     */
    private void sort(Tabs tab, List<Presenter> presenters) {
        // Rebuilds groupList and names from the given list only, so a filtered list replaces the
        // whole display.
        groupList.clear();

        if(names == null) {
            names = new HashMap<>();
        }
        names.clear();

        for(Presenter presenter : presenters) {
            Character group_value = '\0';

            switch(tab) {
                case FIRST_NAME:
                    // The first and last names must be non-empty here, because charAt(0) on an
                    // empty string throws.
                    group_value = presenter.getFirstName().toUpperCase().charAt(0);
                    break;
                case LAST_NAME:
                    group_value = presenter.getLastName().toUpperCase().charAt(0);
                    break;
                case COMPANY:
                    // An empty company maps to ' ', and the check below drops such presenters from
                    // the company grouping. A company starting with a space is dropped the same
                    // way.
                    if(presenter.getCompany().length()==0){
                        group_value = ' ';
                    } else {
                        group_value = presenter.getCompany().toUpperCase().charAt(0);
                    }
                    break;
                default: group_value = presenter.getLastName().toUpperCase().charAt(0);
                    break;
            }

            if(group_value != ' ') {
                if (names.keySet().size() != 0) {
                    int i;
                    // If no key matches, the loop ends with i equal to the key count, which the
                    // check below treats as a new group.
                    for (i = 0; i < names.keySet().size(); ++i) {
                        if (group_value.equals(names.keySet().toArray()[i])) {
                            names.get(group_value).add(presenter);
                            // groupList gets one entry per grouped presenter, not one per letter.
                            // For example, Adams, Allen and Baker give [A, A, B].
                            groupList.add(group_value);
                            break;
                        }
                    }

                    /** If group_value does not match any existing
                     * list, update the HashMap with a new list
                     */
                    if(i == names.keySet().size()) {
                        List<Presenter> presenterList = new ArrayList<>();
                        presenterList.add(presenter);
                        names.put(group_value, presenterList);
                        groupList.add(group_value);
                    }

                } else {
                    /** This branch loads the very first presenter into
                     * the HashMap.
                     */
                    List<Presenter> presenterList = new ArrayList<>();
                    presenterList.add(presenter);
                    names.put(group_value, presenterList);
                    groupList.add(group_value);
                }
            }

            // The comparator is chosen from currentTab, not from tab. Grouping and ordering agree
            // only when callers pass currentTab, which every caller here does. This pass runs
            // after each presenter, and the last pass sets the final order.
            for(Character c : names.keySet()) {
                Collections.sort(names.get(c), PresenterComparable.getComparator(currentTab.name()));
            }
        }

        // Letters sort by char value, so uppercase letters come before lowercase or accented first
        // characters.
        Collections.sort(groupList);
        // Requires a non-null adapter, so sort() must not run before setupAdapter or after
        // onDestroyView.
        this.adapter.update();
    }

    private void selectTab(Tabs tab) {
        PresenterFragment.currentTab = tab;
        // Needs an attached activity for resources.
        Resources res = getActivity().getResources();

        switch(tab) {
            case LAST_NAME:
                this.tvLast.setBackgroundDrawable(res.getDrawable(R.drawable.tab_left_orange));
                this.tvFirst.setBackgroundDrawable(res.getDrawable(R.drawable.tab_middle_white));
                this.tvCompany.setBackgroundDrawable(res.getDrawable(R.drawable.tab_right_white));
                this.tvLast.setTextColor(res.getColor(R.color.white));
                this.tvFirst.setTextColor(res.getColor(R.color.tab_color));
                this.tvCompany.setTextColor(res.getColor(R.color.tab_color));
                break;
            case FIRST_NAME:
                this.tvLast.setBackgroundDrawable(res.getDrawable(R.drawable.tab_left_white));
                this.tvFirst.setBackgroundDrawable(res.getDrawable(R.drawable.tab_middle_orange));
                this.tvCompany.setBackgroundDrawable(res.getDrawable(R.drawable.tab_right_white));
                this.tvLast.setTextColor(res.getColor(R.color.tab_color));
                this.tvFirst.setTextColor(res.getColor(R.color.white));
                this.tvCompany.setTextColor(res.getColor(R.color.tab_color));
                break;
            case COMPANY:
                this.tvLast.setBackgroundDrawable(res.getDrawable(R.drawable.tab_left_white));
                this.tvFirst.setBackgroundDrawable(res.getDrawable(R.drawable.tab_middle_white));
                this.tvCompany.setBackgroundDrawable(res.getDrawable(R.drawable.tab_right_orange));
                this.tvLast.setTextColor(res.getColor(R.color.tab_color));
                this.tvFirst.setTextColor(res.getColor(R.color.tab_color));
                this.tvCompany.setTextColor(res.getColor(R.color.white));
                break;
            default:
                this.selectTab(Tabs.LAST_NAME);
                break;
        }

        // Selecting a tab always groups the full list. Click handlers clear the search first so
        // the box and the list stay consistent.
        this.sort(currentTab, this.presenters);
    }

    @Override
    public void onResume() {
        super.onResume();

        if(Settings.debug) Log.d(TAG, "onResume()");
        FragResume.execute(getView(), getActivity(), TAG, TAG);

        // Restores the shared searchText. Because the watcher is already attached by this point,
        // setText also re-filters the list. The cursor is then moved to the end of the text.
        if(tvSearch != null && searchText != null) {
            tvSearch.setText(searchText);
            tvSearch.setSelection(tvSearch.getText().length());

            if(!searchText.equals("") && tvCancel != null) {
                tvCancel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(DEBUG) Local.log(this.getClass().getSimpleName(), "Pausing Presenter fragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The database objects are closed with the view and dropped, so onAttach or the next
        // onCreateView opens new ones.
        this.closeDatabaseObjects();
        db = null; dbHelper = null; sqliteDb = null;

        tvLast = null;
        tvFirst = null;
        tvCompany = null;
        tvCancel = null;
        tvSearch = null;
        // A null adapter makes refreshData a no-op until onCreateView builds a new one.
        adapter = null;
        recyclerView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }



    /**
     * Firebase Logging Methods
     */
    private void setupFirebaseAnalytics() {
        if(Settings.firebaseLogging && getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }
    }

    private void logEvent() {
        if(Settings.firebaseLogging && getActivity() != null) {
            // mFirebaseAnalytics is only set by setupFirebaseAnalytics, which onCreateView calls
            // just before this method.
            mFirebaseAnalytics.setCurrentScreen(getActivity(), TAG, TAG);
        }
    }
}
