package edu.elnotor.framework.eventapp.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.database.DatabaseHelper;
import edu.elnotor.framework.eventapp.fragments.DetailPresenterFragment;
import edu.elnotor.framework.eventapp.fragments.WebURLFragment;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.SessionAttendedItem;
import edu.elnotor.framework.eventapp.models.SessionGetAttendedItem;
import edu.elnotor.framework.eventapp.models.SessionUnattendedItem;
import edu.elnotor.framework.eventapp.models.TimeAndDate;
import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;
import edu.elnotor.framework.eventapp.models.jsonmodels.Resource;
import edu.elnotor.framework.eventapp.models.jsonmodels.Room;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.DateTimeHelper;
import edu.elnotor.framework.eventapp.utils.IntentManager;
import edu.elnotor.framework.eventapp.utils.PopUpDialog;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.ToolbarManager;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * This Custom Adapter extends ArrayAdapter which helps to set custom views for each item in the list.
 *
 * Customization:
 *  - Header: Has 3 parts:
 *      - DetailHeader: set up session details like it's title and location
 *      - Description setup
 *      - Presenters list setup
 *  - Resources list: shows the list of available resources for this session if any. The list is
 *  presented in the '@setupPosition1()' method and the clicking events are handled there too.
 *  - Attend/web tag/ Feedback: A layout is created that includes those items. It can also
 *  be placed in the header if needed and this can be fully controlled through the settings
 *  - Presenters list: shows the list of available presenters for this session if any. Needs special
 *  treatment since we can customize whether to have a default image for the presenter or not so two
 *  different row formats will be used that are set up in @setupPosition3().
 */

public class PresenterListAdapter extends ArrayAdapter {

    // Global Var
    private static TextView tvActionBar;
    /**
     * These views are static, so every instance of this adapter shares them. Each holds the view
     * from whichever row was bound last, and the click and refresh handlers act on that view.
     */
    private static TextView tvFeedback;
    private static TextView tvWebTag;
    private static TextView tvResource;
    private static TextView tvRBar;
    private static TextView tvHeaderPresenter;
    private static TextView tvActions;

    // Instance Var
    private final boolean DEBUG = Settings.debug;
    private final boolean VERBOSE = Settings.verbose;
    private List<Presenter> presenters = new ArrayList<>();
    private List<Resource> resources = new ArrayList<>();
    private LayoutInflater inflater;
    private Session session;
    private TextView tvTitle;
    private TextView tvLocation;
    private TextView tvContent;
    private TextView tvAttended;
    private Context context;
    private ImageView ivStar;
    private String image_url;
    private Boolean image;
    private DatabaseHandler db;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase sqliteDb;
    private SharedPreferences sharedPrefs;
    private SharedPreferences.Editor editor;
    private String attendKey;
    private String userKey;
    private String pmiKey;
    private boolean feedbackFlag = false;

    // Constructor
    public PresenterListAdapter(final Context context, final Session thisSession) {
        // getView inflates its own layouts, so this layout id is not used for rows. No items are
        // added to the ArrayAdapter; the row count comes from getCount.
        super(context, R.layout.session_detail_presenter_row);
        this.context = context;
        session = thisSession;
        image_url = Settings.imageBaseUrl;
        init(context);
    }

    // Adapter Init
    private void init(final Context context) {
        initInflater(context);
        initLoginVariables(context);
        initSharedPreferences(context);
        initDatabaseObjects(context);
        initData();
    }

    // Init data
    private void initData() {
        // Both reads use sqliteDb, so initDatabaseObjects has to run before initData.
        List<Presenter> tempPresenters = db.readPresenters(sqliteDb);
        List<Resource> tempResources = db.readResources(sqliteDb);
        initPresenters(tempPresenters);
        initResources(tempResources);
    }

    // Initializes database related objects
    private void initDatabaseObjects(final Context context) {
        initDatabase(context);
        initDatabaseHelper(context);
        initSqliteDatabase();
    }

    // Initializes database handler, db nullcheck performed
    private void initDatabase(final Context context) {
        if (db == null) {
            db = new DatabaseHandler(context);
        }
    }

    // Initializes database helper object, db nullcheck performed
    private void initDatabaseHelper(final Context context) {
        // Each step needs the one before it: the helper is created only with a handler, and the
        // database only with a helper. Existing objects are kept.
        if (dbHelper == null && db != null) {
            dbHelper = db.instantiateDbHelper(context);
        }
    }

    // Initializes database, dbHelper nullcheck performed
    private void initSqliteDatabase() {
        if (sqliteDb == null && dbHelper != null) {
            sqliteDb = dbHelper.getReadableDatabase();
        }
    }

    // Closes all database related objects
    public void closeDatabaseObjects() {
        // The fields keep their references after closing, so the null checks in the init methods
        // would not reopen them.
        closeDatabase();
        closeDatabaseHelper();
        closeSqliteDatabase();
    }

    // closes database handler
    private void closeDatabase() {
        if (db != null) db.close();
    }

    // closes database helper
    private void closeDatabaseHelper() {
        if (dbHelper != null) dbHelper.close();
    }

    // closes sqlite database
    private void closeSqliteDatabase() {
        if (sqliteDb != null) sqliteDb.close();
    }

    // initialize shared preferences to access login variables
    private void initSharedPreferences(final Context context) {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPrefs.edit();
    }

    // initialize login variables
    private void initLoginVariables(final Context context) {
        // These strings are used both as shared-pref keys and as request parameter names.
        attendKey = Constants.ATTENDED_KEY;
        userKey = "userid";
        pmiKey = Constants.PMI_KEY;
    }

    // Init layout inflater
    private void initInflater(Context context) { inflater = LayoutInflater.from(context); }

    // Filter our presenters specific to this session
    private List<Presenter> initPresenters(List<Presenter> tempPresenters) {
        if (DEBUG) Local.log(getClass().getSimpleName(), "initPresenters()");
        presenters.clear();
        // A presenter is added once for each matching id in the session's list, so a repeated id
        // adds it again. Ids are trimmed and compared ignoring case, then the list is sorted by
        // Presenter's natural order.
        for (Presenter p : tempPresenters)
            for (String s : session.getPresenters())
                if (s.trim().equalsIgnoreCase(p.getId()))
                    presenters.add(p);
        Collections.sort(presenters);
        return presenters;
    }

    // Filter out resources specific to this session
    private List<Resource> initResources(List<Resource> tempResources) {
        if (DEBUG) Local.log(getClass().getSimpleName(), "initResources()");
        resources.clear();
        // A null resource list leaves resources empty. Resources keep the database order and are
        // not sorted.
        if (tempResources != null) {
            for (Resource r : tempResources) {
                for (String s : session.getResources()) {
                    if (s.trim().equalsIgnoreCase(r.getId())) {
                        resources.add(r);
                    }
                }
            }
        } else {
            if (DEBUG) Local.log(getClass().getSimpleName(), "allResources is null");
        }
        return resources;
    }

    @Override
    public int getCount() {
        if (DEBUG) Local.log(getClass().getSimpleName(), "getCount()");
        // ListView Clickable Header Items
        int headerItems = 2;
        if (Settings.areActionButtonsPlacedInHeader())
            headerItems = 1;

        // With the actions row kept as its own row there are two fixed rows (header and actions),
        // otherwise only the header. Example: 3 presenters, 0 resources and a separate actions row
        // give 3 + 0 + 2 = 5 rows: 0 header, 1 to 3 presenters, 4 actions.
        return presenters.size() + resources.size() + headerItems;
    }

    /**
     * Main method for the list view. Takes care of adding items in a sequential order:
     *  0: Header layout (hard coded)
     *  1: Resources (only if there are resources)
     *  2: Space for attend/ feedback/ web tag layout (can control whether to have it or not through settings)
     *  3: presenters list (only if there are presenters)
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (DEBUG) Local.log(getClass().getSimpleName(), "getView(final int position, " +
                "View convertView, @NonNull ViewGroup parent)");
        if (DEBUG) Local.log(getClass().getSimpleName(), "position: " + position +
                "\nPresenters: " + presenters.size() +
                "\nResources: " + resources.size());

        // The tests run in this order, so the resource and actions positions are matched before
        // the presenter range. Example: 0 presenters, 1 resource and a separate actions row give
        // position 1 as the resource (index 0) and position 2 as the actions row.
        if (position == 0) {
            return setupPosition0(convertView, parent);
        } else if (position > presenters.size() && position <= presenters.size() + resources.size()) {
            return setupPosition1(position - presenters.size() - 1, convertView);
        } else if (position == presenters.size() + resources.size() + 1 && !Settings.areActionButtonsPlacedInHeader()) {
            return setupPosition2(convertView);
        } else if (position == 1 && !(presenters.size() <= 0)) {
            return setupPosition3(position, convertView, parent);
        } else if (position <= presenters.size() && !(presenters.size() <= 0)) {
            return setupPosition3(position, convertView, parent);
        }
        if (DEBUG) Local.log(getClass().getSimpleName(), "position value not covered: " + position);

        // A position that matches no branch gets the recycled view back unchanged, and that view
        // can be null.
        return convertView;
    }

    // Set up the position 0 item (header)
    private View setupPosition0(View convertView, ViewGroup parent) {
        // Every row inflates a fresh layout and ignores convertView. The adapter declares a single
        // view type, so a recycled view may come from a different row layout.
        convertView = inflater.inflate(R.layout.session_detail_heading_description, parent, false);
        setupDetailHeader(convertView, parent);
        if (Settings.areActionButtonsPlacedInHeader())
            setupActionButtonsInHeader(convertView, session);
        setupDescription(convertView, parent);
        setupPresentersList(convertView, parent);
        return convertView;
    }

    // Setup the detail header
    private View setupDetailHeader(View headerLayoutView, ViewGroup parent) {
        if (DEBUG) Local.log(getClass().getSimpleName(), "setupDetailHeader" +
                "(View view, @NonNull ViewGroup parent)");

        tvTitle    = headerLayoutView.findViewById(R.id.tvTitleSession);
        tvLocation = headerLayoutView.findViewById(R.id.tvLocationSession);
        ivStar     = headerLayoutView.findViewById(R.id.star);
        Utils.setupFavStar(context, session.getId(), session.getTitle(),
                session.getDescription(), session.getStartTime(), session.getSessionDate(), ivStar);

        tvTitle.setText(session.getTitle());

        // show time and date with location:
        final TimeAndDate tad = session.getTimeAndDate(db);
        final Room room = session.getRoom(db.readRooms(sqliteDb));
        // The location text has the form "<weekday>; <date>\n<start> - <end>", followed by room,
        // floor and building when they are set.
        String location = tad.getWeekDay() + "; " + tad.getDate() + "\n" +
                tad.getStartTime() + " - " + tad.getEndTime();
        // "Blank" marks an unset field. The room name is compared case-sensitively; floor and
        // building ignore case.
        if (!room.getName().equals(Constants.BLANK))
            location += "; " + room.getName();
        if (!room.getFloor().equalsIgnoreCase(Constants.BLANK))
            location += "; " + room.getFloor();
        if (!room.getBuilding().equalsIgnoreCase(Constants.BLANK))
            location += "; " + room.getBuilding();
        tvLocation.setText(location);

        return headerLayoutView;
    }

    // Shows the action buttons inside the header view
    private View setupActionButtonsInHeader(View headerLayoutView, final Session session) {
        headerLayoutView.findViewById(R.id.action_button_layout).setVisibility(View.VISIBLE);
        manageActionsList(headerLayoutView, session);
        return headerLayoutView;
    }

    // Setup the session description
    private View setupDescription(View view, ViewGroup parent) {
        if (DEBUG) Local.log(getClass().getSimpleName(), "setupDescription" +
                "(View convertView, @NonNull ViewGroup parent)");

        tvContent = view.findViewById(R.id.tvContentSession);

        String track = "";
        // A set track is shown before the description, separated by a blank line.
        if (!session.getSessionTrack().equalsIgnoreCase(Constants.BLANK))
            track = "Track: " + session.getSessionTrack() + "\n\n";

        tvContent.setText(track + session.getDescription());

        return view;
    }

    // Setup the presenters list header view
    private View setupPresentersList(View view, ViewGroup parent) {
        if (DEBUG) Local.log(getClass().getSimpleName(), "setupPresentersList" +
                "(View view, @NonNull ViewGroup parent)");

        tvHeaderPresenter = view.findViewById(R.id.tvHeaderPresenter);
        // The presenters heading is only made visible here. It is never hidden, since the header
        // layout is inflated fresh each time.
        if (presenters.size() > 0)
            tvHeaderPresenter.setVisibility(View.VISIBLE);

        return view;
    }

    // Setup the resources list
    private View setupPosition1(final int position, View convertView) {
        if (DEBUG) Local.log(getClass().getSimpleName(), "setupPosition1" +
                "(int resIndex, View convertView)");
        final Resource resource = resources.get(position);
        convertView = inflater.inflate(R.layout.session_resources, null);
        tvResource = convertView.findViewById(R.id.tvResource);
        tvRBar = convertView.findViewById(R.id.tvResourcesBar);
        tvRBar.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        final String name = resources.get(position).getName();
        tvResource.setText(name);
        tvResource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty file URL makes the click do nothing. Otherwise the web fragment is
                // added on top of R.id.frame, with a back stack entry named after the resource.
                // context must be a MainAppActivity.
                if (resource.getFileUrl().length() != 0) {
                    ((MainAppActivity) context).getSupportFragmentManager().beginTransaction()
                            .add(R.id.frame, WebURLFragment.newInstance(
                                    resource, true),
                                    context.getResources().getString(R.string.tag_resources))
                            .addToBackStack(name).commit();
                }
            }
        });
        return convertView;
    }

    // Setup the actions row (attend/ feedback/ web tag)
    private View setupPosition2(View convertView) {
        if (DEBUG) Local.log(getClass().getSimpleName(), "setupPosition2(View convertView)");

        convertView = inflater.inflate(R.layout.session_feedback, null);
        manageActionsList(convertView, session);

        return convertView;
    }

    // Setup the presenter list
    private View setupPosition3(final int position, View convertView, ViewGroup parent) {
        if (DEBUG) Local.log(getClass().getSimpleName(), "setupPosition3(final int position, " +
                "View convertView, @NonNull ViewGroup parent)");

        // image is a three-state cache. It is null until the first presenter row is bound, then
        // stays fixed for the life of this adapter, even after updateData.
        if (hasImage() == null) checkForImages(); // checks if has images

        // One presenter with a non-empty image URL is enough to give every presenter row the image
        // layout.
        if (hasImage()) {
            convertView = inflater.inflate(
                    R.layout.session_detail_presenter_row,
                    parent, false);
            // setup image
            ImageView ivPresenterImage = convertView.findViewById(R.id.iv_presenter_image);
            // The header takes position 0, so the presenter index is position - 1. The image path
            // is appended to the base URL. Picasso shows the placeholder while loading and the
            // no-picture icon if loading fails.
            Picasso.get().load(image_url + presenters.get(position - 1).getImageUrl())
                    .placeholder(R.drawable.ic_presenters)
                    .error(R.drawable.ic_no_pic)
                    .fit()
                    .into(ivPresenterImage);
        }
        else {
            // if no image, different layout is inflated:
            convertView = inflater.inflate(
                    R.layout.session_detail_presenter_row_2,
                    parent, false);
        }

        TextView nameText = convertView.findViewById(R.id.tv_name_presenter);
        TextView detailText = convertView.findViewById(R.id.tv_detail_presenter);

        if (presenters.get(position - 1).getMiddleName().isEmpty()) {
            nameText.setText(presenters.get(position - 1).getFirstName() + " " +
                    presenters.get(position - 1).getLastName());
        } else {
            nameText.setText(presenters.get(position - 1).getFirstName() + " " +
                    presenters.get(position - 1).getMiddleName() + " " +
                    presenters.get(position - 1).getLastName());
        }

        detailText.setText(presenters.get(position - 1).getTitle()+ "\n" +
                presenters.get(position - 1).getCompany());

        // The click hides the keyboard, logs the event and adds the detail fragment tagged
        // Settings.presenterDetails, then syncs the toolbar and bottom navigation. The context
        // must be a MainAppActivity.
        convertView.setOnClickListener(view -> {
            Utils.hideKeyboard(view);
            Utils.reportEvent(context, "Open Presenter",
                    presenters.get(position - 1).getTitle());
            ((MainAppActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame,
                            DetailPresenterFragment.newInstance(presenters.get(position - 1)),
                            Settings.presenterDetails)
                    .addToBackStack(Settings.presenterDetails).commit();
            ToolbarManager.manageSignInButton(getContext(), Settings.presenterDetails);
            ((MainAppActivity) getContext()).selectBottomNavItem(Settings.presenters);
        });

        View dividerLine = convertView.findViewById(R.id.line);
        // Only the last presenter, at position == presenters.size(), is drawn without a divider
        // line.
        if (position == presenters.size())
            dividerLine.setVisibility(View.GONE);
        else
            dividerLine.setVisibility(View.VISIBLE);

        if (convertView == null)
            if (DEBUG) Local.log(getClass().getSimpleName(), "convertView is null");

        return convertView;
    }

    /**
     * Depending on what settings are, setups the available info for this row, pretty much
     * deciding only on what items are available (attendance, feedback, webtag ... etc) and then
     * called other methods to decide the status so that if attended feedback can be allowed ...etc
     */
    private void manageActionsList(View view, final Session session) {
        tvActionBar = view.findViewById(R.id.tv_action_bar);
        if (hasActions(session.getId())) {
            // The action bar is null-checked because the passed layout may not contain it.
            if (tvActionBar != null)
                tvActionBar.setVisibility(View.VISIBLE);
            if (Settings.hasAttendance() && attendableSession(session)) {
                // setupAttendanceItem must run before manageAttendanceAction, because the latter
                // writes to the tvAttended that the former assigns.
                setupAttendanceItem(view, View.VISIBLE);
                manageAttendanceAction(view, session);
            } else {
                setupAttendanceItem(view, View.GONE);
            }
            if (Settings.hasFeedback()) {
                // setupFeedbackItem must come first for the same reason: manageFeedbackAction uses
                // the tvFeedback it assigns.
                setupFeedbackItem(view, View.VISIBLE);
                manageFeedbackAction(session);
            } else {
                setupFeedbackItem(view, View.GONE);
            }
            if (session.hasWebLink()) {
                setupWebTagItem(view, View.VISIBLE);
                manageWebTagAction(session);
            } else {
                setupWebTagItem(view, View.GONE);
            }
        } else {
            (view.findViewById(R.id.action_button_layout)).setVisibility(View.GONE);
        }
    }

    public void setSession(Session thisSession) { session = thisSession; }

    /**
     * Only the session and the filtered lists change here. The caller has to call
     * notifyDataSetChanged for the list to redraw.
     */
    public void updateData(Session thisSession) {
        setSession(thisSession);
        initData();
    }

    private boolean attendableSession(Session session) {
        if (!session.isAttendable()) {
            // tvAttended can still point at the view from an earlier row, which is hidden here.
            if (tvAttended != null)
                tvAttended.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    /**
     * Implements the attendance possibility
     */
    private void setupAttendanceItem(final View view, final int visibility) {
        tvAttended = view.findViewById(R.id.tv_attended);
        tvAttended.setVisibility(visibility);
        tvAttended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAttendanceProcess(view);
            }
        });
    }

    public void manageAttendanceAction(View view, final Session session) {
        if (DEBUG) Local.log(getClass().getSimpleName(), "manageAttendanceAction(String sessionID) ");
        // The label shows the next action: an attended session offers unattend, in the unattend
        // color.
        if (hasAttended(session.getId())) {
            tvAttended.setText(context.getResources().getString(R.string.unattended));
            tvAttended.setEnabled(true);
            tvAttended.setTextColor(context.getResources().getColor(R.color.unattend));
        } else {
            tvAttended.setText(context.getResources().getString(R.string.attended));
            tvAttended.setEnabled(true);
            tvAttended.setTextColor(context.getResources().getColor(R.color.attend));
        }
    }

    // Launch correct alerts depending on input (date/time, not logged in ... etc)
    private void handleAttendanceProcess(final View view) {
        // The checks run in order: time first, then login, then the attend toggle. Feedback is
        // refreshed afterwards because attending can turn on the feedback action.
        if (itsBeforeSessionStartTime()) {
            showDateTimeRestrictionDialog(context);
        } else {
            if (!sharedPrefs.getBoolean(Constants.IS_LOGGED_IN, false)) {
                showLoginAlert(context);
            } else {
                attendSession(view, session);

                if (Settings.hasFeedback()) {
                    tvFeedback.setVisibility(View.VISIBLE);
                    manageFeedbackAction(session);
                }
            }
        }
    }

    // Checks that the current date/time is before the current session start time
    private boolean itsBeforeSessionStartTime() {
        // Filter the session through current Date/Time
        String currentDateTime = DateTimeHelper.getCurrentDateTime("MMMM dd, yyyy h:mm a");
        // The format has no seconds, so the current time is cut to the minute before Date(String)
        // parses it back.
        final Date currentDate = new Date(currentDateTime);
        // True when the session's date and time compare later than the current minute, in which
        // case attending is refused.
        return session.compareDateTimeTo(currentDate) > 0;
    }

    // sets up the feedback ui
    private void setupFeedbackItem(View view, final int visibility) {
        tvFeedback = view.findViewById(R.id.tv_feedback);
        tvFeedback.setVisibility(visibility);
    }

    // sets up the web tag ui
    private void setupWebTagItem(View view, final int visibility) {
        tvWebTag = view.findViewById(R.id.tv_web_tag);
        if(tvWebTag != null)
            tvWebTag.setVisibility(visibility);
    }

    /**
     * Depending on different tests, implements feedback possibility and how strict or flexible it
     * is specially in relation to attendance
     */
    public void manageFeedbackAction(final Session session) {
        if (DEBUG) Local.log(getClass().getSimpleName(), "manageFeedbackAction(Session session) ");

        // Integer.valueOf throws NumberFormatException unless the session id is numeric.
        if (hasFeedback(Integer.valueOf(session.getId()))) {
            // user has already given feedback
            tvFeedback.setText(context.getResources().getString(R.string.GivenFeedback));
            tvFeedback.setEnabled(false);
            tvFeedback.setTextColor(context.getResources().getColor(R.color.dark_grey));
        } else {
            // Feedback is enabled if a feedback form is stored, or if feedback is on and the
            // session was attended, or if feedback is on and login is off. Otherwise the button is
            // hidden.
            if (hasFeedbackForm())
            {Local.log("PresenterListAdapter", "has feedback form...");
                setupFeedbackAction(session);}

            else {
                if (Settings.hasFeedback() && hasAttended(session.getId())) {
                    tvFeedback.setVisibility(View.VISIBLE);
                    setupFeedbackAction(session);
                } else {
                    if (Settings.hasFeedback() && !Settings.hasLogin()) {
                        setupFeedbackAction(session);
                    } else {
                        // The action bar is hidden only when it is not in the header and the
                        // session has no actions.
                        if (!Settings.areActionButtonsPlacedInHeader() &&
                                !hasActions(session.getId())) {
                            tvActionBar.setVisibility(View.GONE);
                        }
                        tvFeedback.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public void manageWebTagAction(final Session session) {
        if (DEBUG) Local.log(getClass().getSimpleName(), "manageWebTagAction(Session session) ");

        if (session.hasWebLink()) {
            setupWebTagAction(session);
        } else {
            tvWebTag.setVisibility(View.GONE);
        }
    }

    private void setupFeedbackAction(final Session session) {
        // The tvFeedback string below (leave feedback) is for the text to be displayed on the button
        tvFeedback.setText(context.getResources().getString(R.string.leave_feedback));
        tvFeedback.setEnabled(true);
        tvFeedback.setTextColor(context.getResources().getColor(R.color.feedback));
        tvFeedback.setVisibility(View.VISIBLE);
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click rules are: feedback without attendance opens directly; attendance
                // without an attended mark shows an alert; every other case opens the form.
                if (Settings.hasFeedback() && !Settings.hasAttendance()) {
                    Local.log("PresenterListAdapter", "Settings.hasFeedback() && !Settings.hasAttendance()");
                    IntentManager.openFeedback(context, Integer.valueOf(session.getId()));
                } else {
                    if (Settings.hasAttendance() && !hasAttended(session.getId())) {
                        Local.log("PresenterListAdapter", "Settings.hasAttendance() && !hasAttended(session.getId())");
                        showFeedbackAlert(getContext());
                    } else {
                        if (hasAttended(session.getId()) || !Settings.hasAttendance()) {
                            Local.log("PresenterListAdapter", "hasAttended(session.getId()) || !Settings.hasAttendance()");
                            IntentManager.openFeedback(context, Integer.valueOf(session.getId()));
                        }
                    }
                }
            }
        });
    }

    private void setupWebTagAction(final Session session) {
        if (session.hasWebLink()) {
            tvWebTag.setText(session.getWebTag());
            tvWebTag.setEnabled(true);
            tvWebTag.setTextColor(context.getResources().getColor(R.color.webTagColor));
            tvWebTag.setVisibility(View.VISIBLE);
            tvWebTag.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {IntentManager.openBrowser(context, session.getWebUrl()); }
            });
        }
    }

    public boolean hasActions(String sessionId) {
        // The result comes from the adapter's session field and global settings. The sessionId
        // argument is not read.
        if (Settings.hasActions() && (session.allowFeedback() || session.allowAttend()))
            return true;
        return false;
    }

    /******************************************** HELPER METHODS *********************************************************/

    // Checks in shared prefs if this session is marked as attended or not
    private boolean hasAttended(final String sessionId) {
        // The key is attendKey followed by the session id, e.g. "isAttended42" for id "42". A
        // missing key means not attended.
        return sharedPrefs.getBoolean(attendKey + sessionId, false);
    }

    // Checks presence of feedback for this session
    public boolean hasFeedback(final int sessionId) { return db.hasFeedback(sessionId); }

    // Checks presence of feedback form
    public boolean hasFeedbackForm() {
        return db.hasFeedbackFormData();
    }

    // checks all presenters for this session for images
    private void checkForImages() {
        if (DEBUG) Local.log(getClass().getSimpleName(), "checkForImages() ");
        for (int i = 0; i < presenters.size(); i++) {
            // The scan stops at the first presenter with a non-empty image URL.
            if (presenters.get(i).getImageUrl().length() > 0) {
                setHasImage(true);
                break;
            }
        }
        // With no image found, the cache is set to false so the scan is not repeated.
        if (hasImage() == null)
            setHasImage(false);
    }

    /**
     * has image to decide which template for the presenter is to be used
     */
    public Boolean hasImage() { return image; }
    private void setHasImage(Boolean image) { this.image = image; }

    /**
     * Implementation (UI updating) to attend certain session using the SessionUnattendedItem
     * and SessionAttendedItem models and also the Session model
     */
    private void attendSession(final View view, final Session session) {
        SessionUnattendedItem sessionUnattendedItem = new SessionUnattendedItem(context);
        SessionAttendedItem sessionAttendedItem = new SessionAttendedItem();
        HashMap<String, String> params = new HashMap<>();
        // User id and pmi come from shared prefs and default to "" when absent.
        params.put(userKey, sharedPrefs.getString(userKey, ""));
        params.put(Constants.SESSION_ID_STR, session.getId());
        params.put(pmiKey, sharedPrefs.getString(pmiKey, ""));

        if (!hasAttended(session.getId())) {
            if (!sharedPrefs.getBoolean(Constants.IS_LOGGED_IN, false)) {
                showLoginAlert(context);
                return;
            } else {
                if(!isOverlappingSession(session)) {
                    // The local flag is committed before the attended item is called, and that
                    // item also receives the shared editor.
                    editor.putBoolean(attendKey + session.getId(), true).commit();
                    sessionAttendedItem.attendSession(params, context, view, editor, session);
                    // notifyDataSetChanged rebinds every row, so the attend and feedback labels
                    // are redrawn from the new flag.
                    notifyDataSetChanged();
                }
            }
        } else {
            editor.putBoolean(attendKey +  session.getId(), false).commit();
            sessionUnattendedItem.unattendSession(params, view, editor, session);
            notifyDataSetChanged();
        }

        // Flushes whatever the attended or unattended item put on the shared editor. On the
        // overlap path nothing is pending.
        editor.commit();
    }

    /**
     * Alert to be launched to notify user that can't mark attend prior to session
     */
    public static void showDateTimeRestrictionDialog(Context context) {
        Utils.alertCantMarkAttendPriorToSession(context);
    }

    /**
     * Alert to be launched to notify user that must be logged in before attending
     */
    public static void showLoginAlert(final Context context) {
        Utils.alertMustSignInToAttend(context);
    }

    public static void showFeedbackAlert(final Context context) {
        Utils.alertMustMarkAttended(context);
    }

    // Checks if the new session being attended is overlapping with an already attended session
    private Boolean isOverlappingSession(final Session newSession) {
        if(VERBOSE) Local.log(getClass().getSimpleName(), "isOverlappingSession(Session session)");
        List<String> sessionAttended = SessionGetAttendedItem.getInstance(getContext()).getSessionIdList();
        List<Session> sessions = db.readSessions(sqliteDb);
        Date newSessionStartDate = newSession.getTimeAndDate(db).getStartDate();
        Date newSessionEndDate = newSession.getTimeAndDate(db).getEndDate();
        // start checking all attended sessions...
        for (Session s : sessions) {
            for (String sessionId : sessionAttended) {
                if (s.getId().equalsIgnoreCase(sessionId)) {
                    // compare new session with current session in attended sessions
                    Date sStartDate = s.getTimeAndDate(db).getStartDate();
                    Date sEndDate = s.getTimeAndDate(db).getEndDate();
                    // A session overlaps if it ends no earlier than an attended session starts and
                    // starts no later than it ends, bounds included, so one that encloses it counts
                    // too. Example: with one attended from 10:00 to 11:00, a new one from 11:00 to
                    // 12:00 starts exactly at that end and counts as overlapping.
                    if (!(newSessionEndDate.compareTo(sStartDate) < 0) &&
                        !(newSessionStartDate.compareTo(sEndDate) > 0)) {
                        showOverlappingSessionAlert(s.getTitle());
                        // Nothing was recorded, so the button goes back to the attend label.
                        tvAttended.setText(R.string.attended);
                        return true;
                    }
                    if (!(newSessionEndDate.compareTo(sStartDate) < 0) &&
                        !(newSessionEndDate.compareTo(sEndDate) > 0))     {
                        showOverlappingSessionAlert(s.getTitle());
                        tvAttended.setText(R.string.attended);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Alert to display session title
    public void showOverlappingSessionAlert(String sessionTitle) {

        String message = "This session overlaps with session:\n" + sessionTitle + ". Please select a different session.";
        // Any exception from building or showing the dialog is dropped, so no alert appears and
        // nothing is thrown.
        try {
            PopUpDialog popUpDialog = new PopUpDialog("Session Attend", message, context);
            popUpDialog.show();
        } catch (Exception e) {}
    }

}
