package edu.elnotor.framework.eventapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.Buildings;
import edu.elnotor.framework.eventapp.models.Configuration;
import edu.elnotor.framework.eventapp.models.DataObject;
import edu.elnotor.framework.eventapp.models.Events;
import edu.elnotor.framework.eventapp.models.Exhibitors;
import edu.elnotor.framework.eventapp.models.Feedbacks;
import edu.elnotor.framework.eventapp.models.Maps;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.MoreItems;
import edu.elnotor.framework.eventapp.models.NavDrawerItem;
import edu.elnotor.framework.eventapp.models.NetworkImageViewZoom;
import edu.elnotor.framework.eventapp.models.NewsItems;
import edu.elnotor.framework.eventapp.models.PresenterComparable;
import edu.elnotor.framework.eventapp.models.Presenters;
import edu.elnotor.framework.eventapp.models.Resources;
import edu.elnotor.framework.eventapp.models.Rooms;
import edu.elnotor.framework.eventapp.models.Schedule;
import edu.elnotor.framework.eventapp.models.SessionFeedbacks;
import edu.elnotor.framework.eventapp.models.SponsorLevels;
import edu.elnotor.framework.eventapp.models.Sponsors;
import edu.elnotor.framework.eventapp.models.SupportItems;
import edu.elnotor.framework.eventapp.models.TimeAndDate;
import edu.elnotor.framework.eventapp.models.TouchImageView;
import edu.elnotor.framework.eventapp.models.jsonmodels.Building;
import edu.elnotor.framework.eventapp.models.jsonmodels.Config;
import edu.elnotor.framework.eventapp.models.jsonmodels.Event;
import edu.elnotor.framework.eventapp.models.jsonmodels.Exhibitor;
import edu.elnotor.framework.eventapp.models.jsonmodels.Feedback;
import edu.elnotor.framework.eventapp.models.jsonmodels.Map;
import edu.elnotor.framework.eventapp.models.jsonmodels.More;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenu;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.News;
import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;
import edu.elnotor.framework.eventapp.models.jsonmodels.Resource;
import edu.elnotor.framework.eventapp.models.jsonmodels.Room;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.models.jsonmodels.Sponsor;
import edu.elnotor.framework.eventapp.models.jsonmodels.SponsorLevel;
import edu.elnotor.framework.eventapp.models.jsonmodels.Support;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"deprecation", "JavaDoc"})
/**
 * Handles all interactions with the SQLite database for the framework.
 */
public class DatabaseHandler {

    private SQLiteDatabase db;
    private DatabaseCache cache;
    private DatabaseHelper dbHelper;
    // getSimpleName is taken from the runtime class, so a subclass logs under its own name.
    private final String TAG = getClass().getSimpleName();
    // Both flags are read once, when the class is initialised. Changing Settings.verbose or
    // Settings.debug later has no effect on this class.
    private static final boolean VERBOSE = Settings.verbose;
    private static final boolean DEBUG = Settings.debug;
    private Context context;


    public DatabaseHandler(Context context) {
        if(DEBUG) Local.log(TAG, "DatabaseHandler(Context context)");
        this.context = context;
        // The helper has to exist before the readable connection is opened from it, so these three
        // calls keep this order. Because the connection is opened right away, the db field is
        // never null after construction. The isOpen() checks throughout the class depend on that.
        initDbHelper();
        initDbCache();
        initReadableDatabase(dbHelper);
    }

    private void initDbHelper() {
        // A helper is created only if none exists yet. When called from the constructor, the field
        // is always still null here.
        if(dbHelper == null) {
            initDbHelper(context);
        }
    }

    private void initDbHelper(Context context) {
        dbHelper = new DatabaseHelper(context, Settings.databaseName,
                Settings.databaseVersion);
    }

    private void initDbCache() {
        cache = new DatabaseCache();
    }

    private void initReadableDatabase(DatabaseHelper dbHelper) {
        db = dbHelper.getReadableDatabase();
    }

    public DatabaseHelper instantiateDbHelper(Context context) {
        if(DEBUG) Local.log(TAG, "instantiateDbHelper(Context context)");
        // Built with the same database name and version as the handler's own helper, so it opens
        // the same database. The handler keeps no reference to it.
        return new DatabaseHelper(context, Settings.databaseName,
                Settings.databaseVersion);
    }

    /**
     * Instantiates and initializes the tables of the database if not already created.
     */
    public void initializeDatabase() {
        if(DEBUG) Local.log(TAG, "initializeDatabase(Context context)");
        dbHelper.getWritableDatabase(); // counting on onCreate() being called if the database
        // doesn't exist / onUpgrade if the database version is different
        dbHelper.close();
    }

    /**
     * Reinitializes the database
     */
    public void reinitializeDatabase() {
        if(DEBUG) Local.log(TAG, "initializeDatabase(Context context)");
        // Table creation runs directly on the shared connection opened in the constructor, so that
        // connection must still be open here. getWritableDatabase then gives the helper its usual
        // chance to create or upgrade.
        dbHelper.onCreate(db); // recreate the database tables
        dbHelper.getWritableDatabase(); // counting on onCreate() being called if the database
        // doesn't exist / onUpgrade if the database version is different
        dbHelper.close();
    }

    // Insert

    /**
     * Inserts a value into the specified table on the specified column identified by the specified
     * id.
     *
     * @param tableName Name of database table
     * @param columnName Name of database table column
     * @param id Identifier of the row in the database table to be altered
     * @param value Value to be inserted at database table column
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insert(String tableName, String columnName, int id, String value) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put(columnName, value);
        long result = db.insert(tableName, null, contentValues);
        db.close();
        // The long row id is cast to int. A -1 failure result stays -1, but a row id above
        // Integer.MAX_VALUE would wrap to a different number. Every insert method in this class
        // returns the same cast.
        return (int) result;
    }

    /**
     * Returns the value of a table column in the database for the specified row, or an empty
     * string if no row matches. If several rows match, the value of the last one is returned.
     *
     * @param tblName Name of database table
     * @param clmnName Name of database table column whose value will be returned
     * @param id Identifier of row to return column value from
     * @return The value of the table column for the specified row
     */
    public String readFirst(String tblName, String clmnName, int id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The int id always renders as digits, with a minus sign if negative. The table and column
        // names are inserted into the SQL verbatim, so they must be valid identifiers.
        String selectQuery = "SELECT " + clmnName + " FROM " + tblName + " WHERE id=" + String.valueOf(id);
        Cursor cursor = db.rawQuery(selectQuery, null);

        String previous = "";
        String current;

        if(cursor.moveToFirst()) {
            do {
                // The lookup uses the exact name given, so clmnName must match the result column's
                // name as SQLite reports it.
                current = cursor.getString(cursor.getColumnIndex(clmnName));
            }  while(cursor.moveToNext());
        } else {
            // With no matching row, "" is returned, never null.
            current = previous;
        }

        cursor.close();
        db.close();

        return current;
    }

    // Update

    /**
     * Replaces the specified row with the specified value in the database table.
     *
     * @param tblName Name of database table
     * @param clmnName Name of database table column whose value will be updated
     * @param id Identifier of the row whose column value will be updated
     * @param newValue New value to be placed in the replaced row in the specified database table
     *                 column
     */
    public void update(String tblName, String clmnName, int id, String newValue) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(clmnName, newValue);

        db.update(tblName, contentValues, "id= ?", new String[] { String.valueOf(id) });
        db.close();

    }

    // Delete

    /**
     * Deletes the specified row identifier in the database table.
     *
     * @param tableName Name of database table
     * @param id Row identifier of the row to be deleted
     */
    public void delete(String tableName, int id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        db.delete(tableName, "id= ?", new String[] { String.valueOf(id) });
        db.close();
    }

    /**
     * Drops all of the tables in the database.
     */
    public void dropAll() {
        // This uses the shared connection, which must be open when dropAll is called. Table names
        // are collected before any DROP runs, so the schema is not changed while the sqlite_master
        // cursor is still being read.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);

        List<String> tables = new ArrayList<String>();
        while (c.moveToNext()) {
            tables.add(c.getString(0));
        }
        c.close();

        // IF EXISTS lets the loop continue when a listed table has already gone, for example after
        // an earlier pass over the same names.
        for (String table : tables) {
            String dropQuery = "DROP TABLE IF EXISTS " + table;
            db.execSQL(dropQuery);
        }
    }

    // Insert JSON data model Objects

    /**
     * Inserts a new Building object as a row in the Building database table.
     *
     * @param building Building object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertBuilding(Building building) {
        if(VERBOSE) Local.log(TAG, "insertBuilding(Building building)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", building.getId());
        values.put("name", building.getName());
        values.put("floors", building.getFloors());
        values.put("description", building.getDescription());
        if(building.getLatitude() != null) {
            values.put("latitude", building.getLatitude());
        }
        if(building.getLongitude() != null) {
            values.put("longitude", building.getLongitude());
        }
        if(building.getOrder() != null) {
            // The backticks quote order, which is an SQL keyword; without them the generated
            // INSERT is not valid SQL. A null latitude, longitude or order leaves that column out
            // of the insert, so it takes the table's default.
            values.put("`order`", building.getOrder());
        }
        values.put("added", building.getAdded());
        long result = db.insert("Building", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts one or more Building objects as rows in the Building table of the database by
     calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more Building objects to be inserted
     */
    public void insertBuildings(ArrayList<Building> items) {
        if(VERBOSE) Local.log(TAG, "insertBuildings(ArrayList<Building> items)");
        // Each item gets its own connection, opened and closed once. Nothing is grouped in a
        // transaction, so if one insert fails, the rows before it stay stored and the loop carries
        // on. Per-item results, including -1, are discarded. An empty list does nothing.
        for (Building building : items) {
            insertBuilding(building);
        }
    }

    /**
     * Inserts a BuildingsData object as a row in the BuildingsData table of the database.
     *
     * @param buildings BuildingsData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertBuildingsData(DataObject buildings) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", buildings.getId());
        values.put("json", buildings.getJson());
        // This always tries to add a new row. To change the json of a stored row, use
        // updateBuildingsData. The same holds for every other insert...Data method.
        long result = db.insert("BuildingsData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a new Config object as a row in the Settings database table.
     *
     * @param config Config object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertConfig(Config config) {
        if(VERBOSE) Local.log(TAG, "insertConfig(Config config)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("Version", config.getVersion());
        values.put("Building", config.getBuildingUrl());
        values.put("Event", config.getEventUrl());
        values.put("Login", config.getLoginUrl());
        values.put("Map", config.getMapUrl());
        values.put("Presenter", config.getPresenterUrl());
        values.put("Room", config.getRoomUrl());
        values.put("Session", config.getSessionUrl());
        values.put("Sponsor", config.getSponsorUrl());
        values.put("News", config.getNewsUrl());
        values.put("SponsorLevel", config.getSponsorLevelUrl());
        values.put("Support", config.getSupportUrl());
        values.put("Exhibitor", config.getExhibitorUrl());
        values.put("More", config.getMoreUrl());
        values.put("Menu", config.getMenuUrl());
        values.put("Resources", config.getResourceUrl());
        values.put("SessionFeedback", config.getSessionFeedbackUrl());
        values.put("SessionResponse", config.getSessionResponseUrl());
        values.put("SessionAttend", config.getSessionAttendUrl());
        values.put("SessionUnAttend", config.getSessionUnAttendUrl());
        values.put("SessionGetAttend", config.getSessionGetAttendUrl());
        long result = db.insert("Settings", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a ConfigurationData object as a row in the ConfigurationData table of the database.
     *
     * @param configuration ConfigurationData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertConfigurationData(DataObject configuration) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", configuration.getId());
        values.put("json", configuration.getJson());
        long result = db.insert("ConfigurationData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a new Event object as a row in the Event database table and, in verbose mode, logs
     * the result.
     *
     * @param event Event object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertEvent(Event event) {
        if(VERBOSE) Local.log(TAG, "insertEvent(Event event)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", event.getId());
        values.put("title", event.getTitle());
        values.put("subtitle", event.getSubTitle());
        values.put("location", event.getLocation());
        values.put("details", event.getDetails());
        values.put("description", event.getDescription());
        values.put("startDate", event.getStartDate());
        values.put("endDate", event.getEndDate());
        values.put("welcomeImage", event.getWelcomeImage());
        values.put("sponsors", event.getSponsorsTitle());
        values.put("registrationUrl", event.getRegistrationUrl());
        // login, loginUrl and introUrl are written only when the matching Settings feature is on;
        // otherwise those columns keep their default. registrationUrl is always written here.
        // updateEvent and createNewEvent, by contrast, handle it only when
        // doesIncludeEventRegistrationHeading is true.
        if(Settings.hasLogin()) {
            values.put("login", event.getLogin());
        }
        if(Settings.hasExternalLoginUrl()) {
            values.put("loginUrl", event.getLoginUrl());
        }
        if(Settings.hasIntro()) {
            values.put("introUrl", event.getIntroUrl());
        }
        values.put("added", event.getAdded());
        long result = db.insert("Event", null, values);
        db.close();
        if(VERBOSE) Local.log(TAG,  "insertEvent(Event event) \u2013 result: " + String.valueOf(result));
        return (int) result;
    }

    /**
     * Inserts one or more Event objects as rows in the Event table of the database by calling its
     * accompanying single object insert method.
     *
     * @param items ArrayList of one or more Event objects to be inserted
     */
    public void insertEvents(ArrayList<Event> items) {
        for (Event event : items) {
            insertEvent(event);
        }
    }

    /**
     * Inserts a EventData object as a row in the EventsData table of the database.
     *
     * @param events EventData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertEventsData(DataObject events) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", events.getId());
        values.put("json", events.getJson());
        long result = db.insert("EventsData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Insert a new Exhibitor object as a row in the Exhibitor table.
     *
     * @param exhibitor Exhibitor object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertExhibitor(Exhibitor exhibitor) {
        if(VERBOSE) Local.log(TAG, "insertExhibitor(Exhibitor exhibitor)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", exhibitor.getId());
        values.put("company", exhibitor.getCompany());
        values.put("Room", exhibitor.getRoom());
        values.put("description", exhibitor.getDescription());
        values.put("contact", exhibitor.getContact());
        values.put("email", exhibitor.getEmail());
        values.put("phone", exhibitor.getPhone());
        values.put("added", exhibitor.getAdded());
        long result = db.insert("Exhibitor", null, values);
        db.close();
        return (int) result;
    }

    /**
     * Inserts one or more Exhibitor objects as rows in the Exhibitor table of the database by
     * calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more Exhibitor objects to be inserted
     */
    public void insertExhibitors(ArrayList<Exhibitor> items) {
        for(Exhibitor exhibitor : items) {
            insertExhibitor(exhibitor);
        }
    }

    /**
     * Inserts a ExhibitorsData object as a row in the ExhibitorsData table of the database.
     *
     * @param exhibitors ExhibitorsData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertExhibitorsData(DataObject exhibitors) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", exhibitors.getId());
        values.put("json", exhibitors.getJson());
        long result = db.insert("ExhibitorsData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a Feedback object as a row in the Feedback table.
     *
     * @param feedback Feedback object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertFeedback(Feedback feedback) {
        if(VERBOSE) Local.log(TAG, "insertFeedback(Feedback feedback)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", feedback.getId());
        values.put("question", feedback.getQuestion());
        values.put("questionType", feedback.getQuestionType());
        values.put("mandatory", feedback.getMandatory());
        values.put("`order`", feedback.getOrder());
        values.put("answer", feedback.getAnswer());
        values.put("rating", feedback.getRating());
        values.put("added", feedback.getAdded());
        long result = db.insert("Feedback", null, values);
        db.close();
        return (int) result;
    }

    /**
     * Inserts one or more Feedback objects as rows in the Feedback table of the database by
     * calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more Feedback objects to be inserted
     */
    public void insertFeedbacks(ArrayList<Feedback> items) {
        if(VERBOSE) Local.log(TAG, "insertFeedbacks(ArrayList<Feedback> items)");
        for(Feedback feedback : items) {
            insertFeedback(feedback);
        }
    }

    /**
     * Inserts a FeedbacksData object as a row in the FeedbacksData table of the database.
     *
     * @param feedbacks FeedbacksData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertFeedbacksData(DataObject feedbacks) {
        if(VERBOSE) Local.log(TAG, "insertFeedbacksData(DataObject feedbacks)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", feedbacks.getId());
        values.put("json", feedbacks.getJson());
        long result = db.insert("FeedbacksData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a Map object as a row in the Map table.
     *
     * @param map Map object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertMap(Map map) {
        if(VERBOSE) Local.log(TAG, "insertMap(Map map)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", map.getId());
        values.put("title", map.getTitle());
        values.put("subtitle", map.getSubTitle());
        values.put("mapImageUrl", map.getMapImageUrl());
        if(map.getLatitude() != null) {
            values.put("latitude", map.getLatitude());
        }
        if(map.getLongitude() != null) {
            values.put("longitude", map.getLongitude());
        }
        if(map.getOrder() != null) {
            values.put("`order`", map.getOrder());
        }
        values.put("added", map.getAdded());
        long result = db.insert("Map", null, values);
        db.close();
        return (int) result;
    }

    /**
     * Inserts one or more Map objects as rows in the Map table of the database by calling its
     * accompanying single object insert method.
     *
     * @param items ArrayList of one or more Map objects to be inserted
     */
    public void insertMaps(ArrayList<Map> items) {
        if(VERBOSE) Local.log(TAG, "insertMaps(ArrayList<Map> items)");
        for (Map map : items) {
            insertMap(map);
        }
    }

    /**
     * Inserts a MapData object as a row in the MapsData table of the database.
     *
     * @param maps MapData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertMapsData(DataObject maps) {
        if(VERBOSE) Local.log(TAG, "insertMapsData(DataObject maps)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", maps.getId());
        values.put("json", maps.getJson());
        long result = db.insert("MapsData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a MenuItemData object as a row in the MenuItemData table of the database.
     *
     * @param menuItem MenuItemData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertMenusData(DataObject menuItem) {
        if(VERBOSE) Local.log(TAG, "insertMenuItemData(DataObject menuItem)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", menuItem.getId());
        values.put("json", menuItem.getJson());
        long result = db.insert("MenuItemData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a More object as a row in the More table.
     *
     * @param item More object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertMoreItem(More item) {
        if(VERBOSE) Local.log(TAG, "insertMoreItem(More more)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("title", item.getTitle());
        values.put("moreType", item.getMoreType());
        values.put("imageUrl", item.getImageUrl());
        values.put("webModuleUrl", item.getWebModuleUrl());
        values.put("textarea", item.getTextArea());
        values.put("menuId", item.getMenuId());
        values.put("`order`", item.getOrder());
        values.put("added", item.getAdded());
        long result = db.insert("More", null, values);
        db.close();
        return (int) result;
    }

    /**
     * Inserts one or more More objects as rows in the More table of the database by
     * calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more More objects to be inserted
     */
    public void insertMoreItems(ArrayList<More> items) {
        if(VERBOSE) Local.log(TAG, "insertMoreItems(ArrayList<More> items)");
        for(More item : items) {
            insertMoreItem(item);
        }
    }

    /**
     * Inserts a MoreItemsData object as a row in the MoreItemsData table of the database.
     *
     * @param moreItems MoreItemsData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertMoreItemsData(DataObject moreItems) {
        if(VERBOSE) Local.log(TAG, "insertMoreItemsData(DataObject moreItems)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", moreItems.getId());
        values.put("json", moreItems.getJson());
        long result = db.insert("MoreItemsData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts one or more MoreMenu objects as rows in the MoreMenu table of the database by calling
     * its accompanying single object insert method.
     *
     * @param moreMenus List of one or more MoreMenu objects to be inserted
     */
    public void insertMenus(List<MoreMenu> moreMenus) {
        if(VERBOSE) Local.log(TAG, "insertMenus(ArrayList<MoreMenu> objects)");
        for(MoreMenu moreMenu : moreMenus) {
            insertMoreMenu(moreMenu);
        }
    }

    /**
     * Inserts a MoreMenu object as a row in the MoreMenu table, together with its menu items.
     *
     * @param moreMenu MoreMenu object to be inserted
     * @return Row ID of the inserted MoreMenu row, or -1 if an error occurred
     */
    public int insertMoreMenu(MoreMenu moreMenu) {
        if(VERBOSE) Local.log(TAG, "insertMoreMenu(MoreMenu moreMenu)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", moreMenu.getId());
        values.put("name", moreMenu.getName());
        values.put("menuType", moreMenu.getMenuType());
        values.put("added", moreMenu.getAdded());
        long result = db.insert("MoreMenu", null, values);
        db.close();
        // The menu's connection is closed before its items are inserted, because each item insert
        // fetches and closes its own connection. The value returned is the menu row's id only; the
        // items' results are not reported.
        insertMoreMenuItems(moreMenu.getMenuItems());
        return (int) result;
    }

    /**
     * Inserts the MoreMenuItem objects not yet stored as rows in the MoreMenuItem table of the
     * database by calling its accompanying single object insert method.
     *
     * @param moreMenuItems List of one or more MoreMenuItem objects to be inserted
     */
    public void insertMoreMenuItems(List<MoreMenuItem> moreMenuItems) {
        if(VERBOSE) Local.log(TAG, "insertMoreMenuItems(List<MoreMenuItem> items)");
        for(MoreMenuItem moreMenuItem : moreMenuItems) {
            // Items whose id is already stored are skipped, not inserted twice. The check runs
            // against the table one item at a time. If two items in one list share an id, only the
            // first one's values are stored.
            if(!moreMenuItemExists(moreMenuItem)) {
                insertMoreMenuItem(moreMenuItem);
            }
        }
    }

    /**
     * Inserts a MoreMenuItem object as a row in the MoreMenuItem table.
     *
     * @param moreMenuItem MoreMenuItem object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertMoreMenuItem(MoreMenuItem moreMenuItem) {
        if(VERBOSE) Local.log(TAG, "insertMoreMenuItem(MoreMenuItem moreMenuItem)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", moreMenuItem.getId());
        values.put("title", moreMenuItem.getTitle());
        values.put("imageUrl", moreMenuItem.getImageUrl());
        values.put("function", moreMenuItem.getFunction());
        values.put("webModuleUrl", moreMenuItem.getWebModuleUrl());
        values.put("textarea", moreMenuItem.getTextArea());
        values.put("menu", moreMenuItem.getMenu());
        values.put("submenuName", moreMenuItem.getSubMenuName());
        values.put("`order`", moreMenuItem.getOrder());
        values.put("added", moreMenuItem.getAdded());
        long result = db.insert("MoreMenuItem", null, values);
        db.close();
        return (int) result;
    }

    /**
     * Inserts a NavDrawerItemData object as a row in the NavDrawerItemData table of the database.
     *
     * @param item NavDrawerItemData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertNavDrawerItemData(DataObject item) {
        if(VERBOSE) Local.log(TAG, "insertNavDrawerItemData(DataObject item)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("json", item.getJson());
        long result = db.insert("NavDrawerItemData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a NetworkImageViewZoomData object as a row in the NetworkImageViewZoomData table of
     * the database.
     *
     * @param nivItem NetworkImageViewZoomData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertNetworkImageViewZoomData(NetworkImageViewZoom nivItem) {
        if(VERBOSE) Local.log(TAG, "insertNetworkImageViewZoomData(NetworkImageViewZoom item)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", nivItem.getId());
        values.put("json", nivItem.getJson());
        long result = db.insert("NetworkImageViewZoomData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a News object as a row in the News table.
     *
     * @param news News object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertNews(News news) {
        if(VERBOSE) Local.log(TAG, "insertNews(News news)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", news.getId());
        values.put("title", news.getTitle());
        values.put("imageUrl", news.getImageUrl());
        values.put("message", news.getMessage());
        values.put("date", news.getDate());
        values.put("time", news.getNewsTime());
        values.put("datetime", news.getDateTime());
        values.put("notification", news.getNotification());
        values.put("added", news.getAdded());
        long result = db.insert("News", null, values);
        db.close();
        return (int) result;
    }

    /**
     * Inserts one or more News objects as rows in the News table of the database by
     * calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more News objects to be inserted
     */
    public void insertNewsItems(ArrayList<News> items) {
        if(VERBOSE) Local.log(TAG, "insertNewsItems(ArrayList<News> items)");
        for(News news : items) {
            insertNews(news);
        }
    }

    /**
     * Inserts a NewsItemsData object as a row in the NewsItemsData table of the database.
     *
     * @param newsItems NewsItemsData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertNewsItemsData(DataObject newsItems) {
        if(VERBOSE) Local.log(TAG, "insertNewsItemsData(DataObject newsItems)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", newsItems.getId());
        values.put("json", newsItems.getJson());
        long result = db.insert("NewsItemsData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a new Presenter object as a row in the Presenter database table.
     *
     * @param presenter Presenter object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertPresenter(Presenter presenter) {
        if(VERBOSE) Local.log(TAG, "insertPresenter(Presenter presenter)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", presenter.getId());
        values.put("lastName", presenter.getLastName());
        values.put("firstName", presenter.getFirstName());
        values.put("middleName", presenter.getMiddleName());
        values.put("title", presenter.getTitle());
        values.put("company", presenter.getCompany());
        values.put("bio", presenter.getBio());
        values.put("imageUrl", presenter.getImageUrl());
        values.put("webUrl", presenter.getWebUrl());
        if(presenter.getEmail() != null) {
            values.put("email", presenter.getEmail());
        }
        if(presenter.getPhone() != null) {
            values.put("phone", presenter.getPhone());
        }
        if(presenter.getKeynote() != null) {
            values.put("keynote", presenter.getKeynote());
        }
        values.put("added", presenter.getAdded());
        values.put("sessions", presenter.getSessionsStr());

        long result = db.insert("Presenter", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts one or more Presenter objects as rows in the Presenter table of the database by
     * calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more Presenter objects to be inserted
     */
    public void insertPresenters(ArrayList<Presenter> items) {
        if(VERBOSE) Local.log(TAG, "insertPresenters(ArrayList<Presenter> items)");
        if(DEBUG) Log.d("DatabaseHandler", "# of presenters: " + items.size());
        for(Presenter thisPresenter : items) {
            insertPresenter(thisPresenter);
        }
    }

    /**
     * Inserts a PresentersData object as a row in the PresentersData table of the database.
     *
     * @param presenters PresentersData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertPresentersData(DataObject presenters) {
        if(VERBOSE) Local.log(TAG, "insertPresentersData(DataObject presenters)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", presenters.getId());
        values.put("json", presenters.getJson());
        long result = db.insert("PresentersData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a PresenterComparableData object as a row in the PresenterComparableData table of the
     * database.
     *
     * @param presenterComparable PresenterComparableData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertPresenterComparableData(DataObject presenterComparable) {
        if(VERBOSE) Local.log(TAG, "insertPresenterComparableData(DataObject item)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", presenterComparable.getId());
        values.put("json", presenterComparable.getJson());
        long result = db.insert("PresenterComparableData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a new Resource object as a row in the Resource table.
     *
     * @param resource Resource object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertResource(Resource resource) {
        if(VERBOSE) Local.log(TAG, "insertResource(Resource resource)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", resource.getId());
        values.put("name", resource.getName());
        values.put("resourceType", resource.getResourceType());
        values.put("fileUrl", resource.getFileUrl());
        values.put("added", resource.getAdded());
        long result = db.insert("Resource", null, values);
        db.close();
        return (int) result;
    }

    /**
     * Inserts one or more Resource objects as rows in the Resource table of the database by
     * calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more Resource objects to be inserted
     */
    public void insertResources(ArrayList<Resource> items) {
        if(VERBOSE) Local.log(TAG, "insertResources(ArrayList<Resource> items)");
        for(Resource resource : items) {
            insertResource(resource);
        }
    }

    /**
     * Inserts a ResourcesData object as a row in the ResourcesData table of the database.
     *
     * @param resources ResourcesData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertResourcesData(DataObject resources) {
        if(VERBOSE) Local.log(TAG, "insertResourcesData(DataObject resources)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", resources.getId());
        values.put("json", resources.getJson());
        long result = db.insert("ResourcesData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a Room object as a row in the Room table.
     *
     * @param room Room object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertRoom(Room room) {
        if(VERBOSE) Local.log(TAG, "insertRoom(Room room)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", room.getId());
        values.put("name", room.getName());
        values.put("Building", room.getBuilding());
        values.put("floor", room.getFloor());
        long result = db.insert("Room", null, values);
        db.close();
        return (int) result;
    }

    /**
     * Inserts one or more Room objects as rows in the Room table of the database by
     * calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more Room objects to be inserted
     */
    public void insertRooms(ArrayList<Room> items) {
        if(VERBOSE) Local.log(TAG, "insertRooms(ArrayList<Room> items)");
        for(Room room : items) {
            insertRoom(room);
        }
    }

    /**
     * Inserts a RoomsData object as a row in the RoomsData table of the database.
     *
     * @param rooms RoomsData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertRoomsData(DataObject rooms) {
        if(VERBOSE) Local.log(TAG, "insertRoomsData(DataObject rooms)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", rooms.getId());
        values.put("json", rooms.getJson());
        long result = db.insert("RoomsData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a ScheduleData object as a row in the ScheduleData table of the database.
     *
     * @param schedule ScheduleData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertScheduleData(DataObject schedule) {
        if(VERBOSE) Local.log(TAG, "insertScheduleData(DataObject schedule)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", schedule.getId());
        values.put("json", schedule.getJson());
        long result = db.insert("ScheduleData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts a new Session object as a row in the Session table.
     *
     * @param session Session object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertSession(Session session) {
        if(VERBOSE) Local.log(TAG, "insertSession(Session session)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", session.getId());
        values.put("title", session.getTitle());
        values.put("Room", session.getRoomStr());
        values.put("description", session.getDescription());
        values.put("startDate", session.getStartDateStr());
        values.put("startTime", session.getStartTime());
        values.put("endDate", session.getEndTime());
        values.put("timeAndDate", session.getTimeAndDateStr());
        values.put("sessionDate", session.getSessionDate());
        values.put("sessionTrack", session.getSessionTrack());
        values.put("added", session.getAdded());
        values.put("presenters", session.getPresentersStr());
        values.put("resources", session.getResourcesStr());
        // length() is called on each of these four getters, so each must return a non-null string.
        // An empty value leaves the column out and the table default applies. On reading,
        // createNewSession falls back to "" or to the default web tag.
        if(session.getAllowAttend().length() > 0) {
            values.put("allowAttend", session.getAllowAttend());
        }
        if(session.getAllowFeedback().length() > 0) {
            values.put("allowFeedback", session.getAllowFeedback());
        }
        if(session.getWebTag().length() > 0) {
            values.put("webTag", session.getWebTag());
        }
        if(session.getWebUrl().length() > 0) {
            values.put("webUrl", session.getWebUrl());
        }
        long result = db.insert("Session", null, values);
        db.close();
        return (int) result;
    }

    /**
     * Inserts one or more Session objects as rows in the Session table of the database by
     * calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more Session objects to be inserted
     */
    public void insertSessions(ArrayList<Session> items) {
        if(VERBOSE) Local.log(TAG, "insertSessions(ArrayList<Session> items)");
        for(Session s : items) {
            insertSession(s);
        }
    }

    /**
     * Inserts a Feedback object as a row in the SessionFeedback table.
     *
     * @param feedback Feedback object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertSessionFeedback(Feedback feedback) {
        if(VERBOSE) Local.log(TAG, "insertSessionFeedback(Feedback obj)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", feedback.getId());
        // The only difference from insertFeedback is the sessionId column, which
        // readSessionFeedbacks and hasFeedback look up.
        values.put("sessionId", feedback.getSessionId());
        values.put("question", feedback.getQuestion());
        values.put("questionType", feedback.getQuestionType());
        values.put("mandatory", feedback.getMandatory());
        values.put("`order`", feedback.getOrder());
        values.put("answer", feedback.getAnswer());
        values.put("rating", feedback.getRating());
        values.put("added", feedback.getAdded());
        long result = db.insert("SessionFeedback", null, values);
        db.close();
        return (int) result;
    }

    /**
     * Inserts one or more Feedback objects as rows in the SessionFeedback table of the database by
     * calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more Feedback objects to be inserted
     */
    public void insertSessionFeedbacks(ArrayList<Feedback> items) {
        if(VERBOSE) Local.log(TAG, "insertSessionFeedbacks(ArrayList<Feedback> items)");
        for (Feedback item : items) {
            insertSessionFeedback(item);
        }
    }

    /**
     * Inserts a SessionFeedbacksData object as a row in the SessionFeedbacksData table of the database.
     *
     * @param feedbacks SessionFeedbacksData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertSessionFeedbacksData(DataObject feedbacks) {
        if(VERBOSE) Local.log(TAG, "insertSessionFeedbacksData(DataObject feedbacks)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", feedbacks.getId());
        values.put("json", feedbacks.getJson());
        long result = db.insert("SessionFeedbacksData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Adds a new Sponsor object as a row in the Sponsor database table.
     *
     * @param sponsor Sponsor object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertSponsor(Sponsor sponsor) {
        if(VERBOSE) Local.log(TAG, "insertSponsor(Sponsor sponsor)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", sponsor.getId());
        values.put("name", sponsor.getName());
        values.put("level", sponsor.getLevel());
        // If getOrder throws, the order column is left out and the insert still runs. The
        // exception is logged only when DEBUG is on.
        try {
            values.put("`order`", sponsor.getOrder());
        } catch(Exception e) {
         if(DEBUG) Local.log(TAG, "insertSponsor(Sponsor sponsor)  - Exception: " + e.getMessage());
        }
        values.put("SponsorLevel", sponsor.getSponsorLevel());
        values.put("description", sponsor.getDescription());
        values.put("logoUrl", sponsor.getLogoUrl());
        values.put("webUrl", sponsor.getWebUrl());
        values.put("added", sponsor.getAdded());
        long result = db.insert("Sponsor", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts one or more Sponsor objects as rows in the Sponsor table of the database by
     * calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more Sponsor objects to be inserted
     */
    public void insertSponsors(ArrayList<Sponsor> items) {
        if(VERBOSE) Local.log(TAG, "insertSponsors(ArrayList<Sponsor> items)");
        for(Sponsor sponsor : items) {
            insertSponsor(sponsor);
        }
    }

    /**
     * Inserts a SponsorsData object as a row in the SponsorsData table of the database.
     *
     * @param sponsors SponsorsData object to be inserted
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertSponsorsData(DataObject sponsors) {
        if(VERBOSE) Local.log(TAG, "insertSponsorsData(DataObject sponsors)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", sponsors.getId());
        values.put("json", sponsors.getJson());
        long result = db.insert("SponsorsData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Adds a new SponsorLevel object as a row in the SponsorLevel database table.
     *
     * @param sponsorLevel SponsorLevel object to be inserted
     *
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertSponsorLevel(SponsorLevel sponsorLevel) {
        if(VERBOSE) Local.log(TAG, "insertSponsorLevel(SponsorLevel sponsorLevel)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", sponsorLevel.getId());
        values.put("level", sponsorLevel.getLevel());
        values.put("`order`", sponsorLevel.getOrder());
        values.put("added", sponsorLevel.getAdded());
        long result = db.insert("SponsorLevel", null, values);
        db.close();
        return (int) result;
    }

    /**
     * Inserts one or more SponsorLevel objects as rows in the SponsorLevel table of the database by
     * calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more SponsorLevel objects to be inserted
     *
     */
    public void insertSponsorLevels(ArrayList<SponsorLevel> items) {
        if(VERBOSE) Local.log(TAG, "insertSponsorLevels(ArrayList<SponsorLevel> items)");
        for(SponsorLevel sponsorLevel : items) {
            insertSponsorLevel(sponsorLevel);
        }
    }

    /**
     * Inserts a SponsorLevelsData object as a row in the SponsorLevelsData table of the database.
     *
     * @param levels SponsorLevelsData object to be inserted
     *
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertSponsorLevelsData(DataObject levels) {
        if(VERBOSE) Local.log(TAG, "insertSponsorLevelsData(DataObject levels)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", levels.getId());
        values.put("json", levels.getJson());
        long result = db.insert("SponsorLevelsData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Saves a Support object in the database
     *
     * @param support Support object to be inserted
     *
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertSupport(Support support) {
        if(VERBOSE) Local.log(TAG, "insertSupport(Support support)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", support.getId());
        values.put("description", support.getDescription());
        values.put("added", support.getAdded());
        long result = db.insert("Support", null, values);
        db.close();
        return (int) result;
    }

    /**
     * Inserts one or more Support objects as rows in the Support table of the database by
     * calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more Support objects to be inserted
     *
     */
    public void insertSupportItems(ArrayList<Support> items) {
        if(VERBOSE) Local.log(TAG, "insertSupportItems(ArrayList<Support> items)");
        for(Support support : items) {
            insertSupport(support);
        }
    }

    /**
     * Inserts a SupportItemsData object as a row in the SupportItemsData table of the database.
     *
     * @param supportItemsData SupportItemsData object to be inserted
     *
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertSupportItemsData(DataObject supportItemsData) {
        if(VERBOSE) Local.log(TAG, "insertSupportItemsData(DataObject items)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", supportItemsData.getId());
        values.put("json", supportItemsData.getJson());
        long result = db.insert("SupportItemsData", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Adds a TimeAndDate object as a row in the TimeAndDate database table.
     *
     * @param timeAndDate TimeAndDate object to be inserted
     *
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertTimeAndDate(TimeAndDate timeAndDate) {
        if(VERBOSE) Local.log(TAG, "insertTimeAndDate(TimeAndDate timeAndDate)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", timeAndDate.getId());
        values.put("weekDay", timeAndDate.getWeekDay());
        values.put("date", timeAndDate.getDate());
        values.put("startTime", timeAndDate.getStartTime());
        values.put("endTime", timeAndDate.getEndTime());
        long result = db.insert("TimeAndDate", null, values);
        db.close();

        return (int) result;
    }

    /**
     * Inserts one or more TimeAndDate objects as rows in the TimeAndDate table of the database by
     calling its accompanying single object insert method.
     *
     * @param items ArrayList of one or more TimeAndDate objects to be inserted
     */
    public void insertTimeAndDateItems(ArrayList<TimeAndDate> items) {
        if(VERBOSE) Local.log(TAG, "insertTimeAndDateItems(ArrayList<TimeAndDate> items)");
        for (TimeAndDate timeAndDate : items) {
            insertTimeAndDate(timeAndDate);
        }
    }

    /**
     * Adds a TouchImageView object as a row in the TouchImageView database table.
     *
     * @param touchImgView TouchImageView object to be inserted
     *
     * @return Row ID of the inserted row, or -1 if an error occurred
     */
    public int insertTouchImageView(TouchImageView touchImgView) {
        if(VERBOSE) Local.log(TAG, "insertTouchImageView(TouchImageView touchImgView)");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", touchImgView.getId());
        values.put("json", touchImgView.getJson());
        long result = db.insert("TouchImageView", null, values);
        db.close();

        return (int) result;
    }


    // Read JSON data model Objects

    public Cursor getCursorToObjectList(String objectLabel, ArrayList<String> attributes) {
        if(VERBOSE) Local.log(TAG, "getCursorToObjectList(String tableName,\n" +
            "                                  ArrayList<String> columns)");
        // The shared connection is closed and fetched again, so the cursor returned rests on a
        // fresh connection. The caller owns that cursor: it must close it and then close the db
        // field, as readMoreMenuWhere does.
        if(db.isOpen()) {
            db.close();
        }
        db = dbHelper.getReadableDatabase();

        // Build the comma separated column list
        StringBuilder selectQuery = new StringBuilder("SELECT ");
        // Columns are joined with commas in list order. For example, ["id", "name"] with
        // "MoreMenu" gives "SELECT id,name FROM MoreMenu". The names go into the SQL unquoted, so
        // a keyword such as order needs backticks from the caller. An empty list produces SQL that
        // does not parse.
        for (int i = 0; i < attributes.size(); i++) {
            if(i != 0) {
                selectQuery.append(",");
            }
            selectQuery.append(attributes.get(i));
        }
        selectQuery.append(" FROM ").append(objectLabel);

        return db.rawQuery(selectQuery.toString(), null);
    }

    /**
     * Returns an ArrayList all the buildings stored in the buildings table of the database.
     *
     * @return ArrayList of Building objects stored in Building table
     */
    public ArrayList<Building> readBuildings() {
        if(VERBOSE) Local.log(TAG, "readBuildings()");
        return readBuildings(dbHelper);
    }

    /**
     * Returns an ArrayList all the buildings stored in the buildings table of the database.
     *
     * @param context Application context of the app
     * @return ArrayList of Building objects stored in Building table
     */
    public ArrayList<Building> readBuildings(Context context) {
        if(VERBOSE) Local.log(TAG, "readBuildings(Context context)");
        // A new helper is built for this read and is not stored. Its connection is closed when the
        // read ends, and the handler's own helper is left untouched. The other Context overloads
        // follow the same rule.
        return readBuildings(instantiateDbHelper(context));
    }

    /**
     * Returns an ArrayList all the buildings stored in the buildings table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ArrayList of Building objects stored in Building table
     */
    private ArrayList<Building> readBuildings(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readBuildings(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Building> buildings = new ArrayList<Building>();
        String selectQuery = "SELECT * FROM Building";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do{
                Building building = createNewBuilding(cursor);
                buildings.add(building);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return buildings;
    }

    /**
     * Returns a Cursor to all the BuildingsData objects stored in the BuildingsData table of the
     * database.
     *
     * @return Cursor object of all the BuildingsData objects stored in the BuildingsData table
     */
    public Cursor getBuildingsData() {
        if(VERBOSE) Local.log(TAG, "getBuildingsData()");
        // Returns a live cursor on the shared connection. The caller has to close both the cursor
        // and the db field, as readBuildingsData does.
        if(db.isOpen()) {
            db.close();
        }
        db = dbHelper.getReadableDatabase();

        String selectQuery = "SELECT * FROM BuildingsData";
        return db.rawQuery(selectQuery, null);
    }

    /**
     * Returns a BuildingsData object stored in the BuildingsData table of the database.
     *
     * @return BuildingsData object stored in the BuildingsData table
     */
    public Buildings readBuildingsData() {
        if(VERBOSE) Local.log(TAG, "readBuildingsData()");
        Buildings buildings = new Buildings();
        Cursor cursor = getBuildingsData();

        // Every row is visited, but each one overwrites the previous result. The value returned is
        // the last row the cursor yields, or an empty Buildings when the table has no rows.
        if(cursor.moveToFirst()) {
            do {
                buildings = createNewBuildings(cursor);
            } while(cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return buildings;
    }

    /**
     * Returns the first Config row stored in the Settings database table of the database.
     *
     * @return The first Config object row stored in the Settings table
     */
    public Config readConfig() {
        if(VERBOSE) Local.log(TAG, "readConfig()");
        return readConfig(dbHelper);
    }

    /**
     * Returns the first Config row stored in the Settings database table of the database.
     *
     * @param context Application context of the app
     * @return The first Config object row stored in the Settings table
     */
    public Config readConfig(Context context) {
        if(VERBOSE) Local.log(TAG, "readConfig(Context context)");
        return readConfig(instantiateDbHelper(context));
    }

    /**
     * Returns the first Config row stored in the Settings database table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return The first Config object row stored in the Settings table
     */
    private Config readConfig(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readConfig(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Config config = new Config();
        String selectQuery = "SELECT * FROM Settings";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            // Only the first row returned is used, and no ORDER BY fixes which row that is. With
            // an empty table, a default-constructed Config is returned.
            config = createNewConfig(cursor);
        }

        cursor.close();
        db.close();

        return config;
    }

    /**
     * Returns a set of all Config object rows in the Settings table of the database.
     *
     * @return Set of all Config objects in the Settings table of the database
     */
    public ArrayList<Config> readConfigs() {
        if(VERBOSE) Local.log(TAG, "readConfigs()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Config> configs = new ArrayList<>();
        String selectQuery = "SELECT * FROM Settings";
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Returns every stored row. insertConfig appends a row on each call, so this list grows by
        // one per insert.
        if(cursor.moveToFirst()) {
            do{
                Config config = createNewConfig(cursor);
                configs.add(config);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return configs;
    }

    /**
     * Returns a ConfigurationData object stored in the ConfigurationData table of the database.
     *
     * @return Configuration object stored in the ConfigurationData table
     */
    public Configuration readConfigurationData() {
        if(VERBOSE) Local.log(TAG, "readConfigurationData()");
        return readConfigurationData(dbHelper);
    }

    /**
     * Returns a ConfigurationData object stored in the ConfigurationData table of the database.
     *
     * @param context Application context of the app
     * @return Configuration object stored in the ConfigurationData table
     */
    public Configuration readConfigurationData(Context context) {
        if(VERBOSE) Local.log(TAG, "readConfigurationData(Context context)");
        return readConfigurationData(instantiateDbHelper(context));
    }

    /**
     * Returns a ConfigurationData object stored in the ConfigurationData table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return Configuration object stored in the ConfigurationData table
     */
    public Configuration readConfigurationData(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readConfigurationData(DatabaseHelper dbHelper)");

        SQLiteDatabase db = null;

        if(dbHelper != null) {
            db = dbHelper.getReadableDatabase();
        }

        Configuration configuration = new Configuration();

        // A null helper, or any failure while querying such as a missing table, produces the
        // default empty Configuration instead of throwing.
        if(db != null) {
            try {
                String selectQuery = "SELECT * FROM ConfigurationData";
                Cursor cursor = db.rawQuery(selectQuery, null);

                if (cursor.moveToFirst()) {
                    configuration = createNewConfiguration(cursor);
                }

                cursor.close();
            } catch(Exception e) {
                if(DEBUG) Local.log(TAG, "readConfigurationData(DatabaseHelper dbHelper) -- there " +
                        "was a problem with the cursor...");
            }

            db.close();
        }

        return configuration;
    }

    /**
     * Returns an ArrayList all the events stored in the events table of the database.
     *
     * @return ArrayList of Event objects stored in Event table
     */
    public ArrayList<Event> readEvents() {
        if(VERBOSE) Local.log(TAG, "readEvents()");
        return readEvents(dbHelper);
    }

    /**
     * Returns an ArrayList all the events stored in the events table of the database.
     *
     * @param context Application context of the app
     * @return ArrayList of Event objects stored in Event table
     */
    public ArrayList<Event> readEvents(Context context) {
        if(VERBOSE) Local.log(TAG, "readEvents(Context context)");
        return readEvents(instantiateDbHelper(context));
    }

    /**
     * Returns an ArrayList all the events stored in the events table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ArrayList of Event objects stored in Event table
     */
    public ArrayList<Event> readEvents(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readEvents(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Event> events = new ArrayList<>();
        String selectQuery = "SELECT * FROM Event";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Event event = createNewEvent(cursor);
                events.add(event);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return events;
    }

    /**
     * Returns the first EventsData object stored in the EventsData table of the database.
     *
     * @return Events object stored in the EventsData table
     */
    public Events readEventsData() {
        if(VERBOSE) Local.log(TAG, "readEventsData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Events events = new Events();
        String selectQuery = "SELECT * FROM EventsData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            events = createNewEvents(cursor);
        }

        cursor.close();
        db.close();

        return events;
    }

    public ArrayList<Exhibitor> readExhibitors() {
        if(VERBOSE) Local.log(TAG, "readExhibitors()");
            return readExhibitors(dbHelper);
    }

    public ArrayList<Exhibitor> readExhibitors(Context context) {
        if(VERBOSE) Local.log(TAG, "readExhibitors(Context context)");
        return readExhibitors(instantiateDbHelper(context));
    }

    /**
     * Returns an ArrayList all the Exhibitor objects stored in the Exhibitor table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ArrayList of Exhibitor objects stored in the Exhibitor table
     */
    public ArrayList<Exhibitor> readExhibitors(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readExhibitors(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Exhibitor> exhibitors = new ArrayList<>();
        String selectQuery = "SELECT * FROM Exhibitor";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Exhibitor exhibitor = createNewExhibitor(cursor);
                exhibitors.add(exhibitor);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return exhibitors;
    }

    /**
     * Returns the first Exhibitors object stored in the ExhibitorsData table of the database.
     *
     * @return Exhibitors object stored in the ExhibitorsData table
     */
    public Exhibitors readExhibitorsData() {
        if(VERBOSE) Local.log(TAG, "readExhibitorsData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Exhibitors exhibitors = new Exhibitors();
        String selectQuery = "SELECT * FROM ExhibitorsData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            exhibitors = createNewExhibitors(cursor);
        }

        cursor.close();
        db.close();

        return exhibitors;
    }

    public ArrayList<Feedback> readFeebacks() {
        if(VERBOSE) Local.log(TAG, "readFeebacks()");
        return readFeebacks(dbHelper);
    }

    public ArrayList<Feedback> readFeebacks(Context context) {
        if(VERBOSE) Local.log(TAG, "readFeebacks(Context context)");
        return readFeebacks(instantiateDbHelper(context));
    }

    /**
     * Returns an ArrayList all the Feedback objects stored in the Feedback table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ArrayList of Feedback objects stored in the Feedback table
     */
    public ArrayList<Feedback> readFeebacks(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readFeebacks(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Feedback> feedbacks = new ArrayList<>();
        String selectQuery = "SELECT * FROM Feedback";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Feedback feedback = createNewFeedback(cursor);
                feedbacks.add(feedback);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return feedbacks;
    }

    /**
     * Returns the first Feedbacks object stored in the FeedbacksData table of the database.
     *
     * @return Feedbacks object stored in the FeedbacksData table
     */
    public Feedbacks readFeedbacksData() {
        if(VERBOSE) Local.log(TAG, "readFeedbacksData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Feedbacks feedbacks = new Feedbacks();
        String selectQuery = "SELECT * FROM FeedbacksData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            feedbacks = createNewFeedbacks(cursor);
        }

        cursor.close();
        db.close();

        return feedbacks;
    }

    /**
     * A method to fetch all of the maps in the Map table of the database and return them as an
     * ArrayList of Map objects.
     *
     * @return ArrayList of Map objects stored in the Map table
     */
    public ArrayList<Map> readMaps() {
        if(VERBOSE) Local.log(TAG, "readMaps()");
        return readMaps(dbHelper);
    }

    /**
     * A method to fetch all of the maps in the Map table of the database and return them as an
     * ArrayList of Map objects.
     *
     * @param context Application context of the app
     * @return ArrayList of Map objects stored in the Map table
     */
    public ArrayList<Map> readMaps(Context context) {
        if(VERBOSE) Local.log(TAG, "readMaps(Context context)");
        return readMaps(instantiateDbHelper(context));
    }

    /**
     * A method to fetch all of the maps in the Map table of the database and return them as an
     * ArrayList of Map objects.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ArrayList of Map objects stored in the Map table
     */
    public ArrayList<Map> readMaps(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readMaps(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Map> maps = new ArrayList<>();
        String selectQuery = "SELECT * FROM Map";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Map map = createNewMap(cursor);
                maps.add(map);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return maps;
    }

    /**
     * A method to fetch all of the maps in the Map table of the database and return them sorted by
     * their ordering values in an ArrayList of Map objects.
     *
     * @return ArrayList of ordered Map objects stored in the Map table
     */
    public ArrayList<Map> readMapsByOrderCol() {
        if(VERBOSE) Local.log(TAG, "readMapsByOrderCol()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Map> maps = new ArrayList<>();
        // In ascending order SQLite sorts NULL before any other value. Maps inserted without an
        // order therefore come first.
        String selectQuery = "SELECT * FROM Map ORDER BY `order` ASC";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Map map = createNewMap(cursor);
                maps.add(map);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return maps;
    }

    /**
     * A method to fetch the first maps JSON row in the MapsData table of the database and return it
     * as a Maps object.
     *
     * @return Maps object stored in the MapsData table
     */
    public Maps readMapsData() {
        if(VERBOSE) Local.log(TAG, "readMapsData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Maps maps = new Maps();
        String selectQuery = "SELECT * FROM MapsData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            maps = createNewMaps(cursor);
        }

        cursor.close();
        db.close();

        return maps;
    }

    /**
     * A method to fetch the first menu items JSON row in the MenuItemData table of the database and
     * return it as a MenuItem object.
     *
     * @return MenuItem object stored in the MenuItemData table
     */
    public MenuItem readMoreMenuItemsData() {
        if(VERBOSE) Local.log(TAG, "readMoreMenuItemsData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        MenuItem menuItem = new MenuItem();
        String selectQuery = "SELECT * FROM MenuItemData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            menuItem = createNewMenusItem(cursor);
        }

        cursor.close();
        db.close();

        return menuItem;
    }

    public ArrayList<More> readMores() {
        if(VERBOSE) Local.log(TAG, "readMores()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<More> moreItems = new ArrayList<>();
        String selectQuery = "SELECT * FROM More";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                More item = createNewMore(cursor);
                moreItems.add(item);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return moreItems;
    }

    public MoreItems readMoreItemsData() {
        if(VERBOSE) Local.log(TAG, "readMoreItemsData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        MoreItems moreItems = new MoreItems();
        String selectQuery = "SELECT * FROM MoreItemsData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            moreItems = createNewMoreItems(cursor);
        }

        cursor.close();
        db.close();

        return moreItems;
    }

    public ArrayList<MoreMenu> readMoreMenus() {
        if(VERBOSE) Local.log(TAG, "readMoreMenus()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<MoreMenu> moreMenus = new ArrayList<>();
        String selectQuery = "SELECT * FROM MoreMenu";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                MoreMenu moreMenu = createNewMoreMenu(cursor);
                moreMenus.add(moreMenu);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return moreMenus;
    }

    public ArrayList<MoreMenu> readMoreMenuWhere(String id) {
        if(VERBOSE) Local.log(TAG, "readMoreMenuWhere(String id)");
        ArrayList<MoreMenu> moreMenu = new ArrayList<>();
        // getCursorToObjectList replaces the shared connection. That is why the db field, not a
        // local variable, is closed after the loop.
        Cursor cursor = getCursorToObjectList("MoreMenu", MoreMenu.getColumns());

        if(cursor.moveToFirst()) {
            do {
                // Matching happens in Java, not in SQL. The argument is trimmed and compared
                // without regard to case, so " 7 " matches a stored "7". A null argument throws
                // NullPointerException. A row whose id is null never matches.
                if(id.trim().equalsIgnoreCase(cursor.getString(
                        cursor.getColumnIndex("id")))) {
                    moreMenu.add(createNewMoreMenu(cursor));
                }
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return moreMenu;
    }

    public ArrayList<MoreMenuItem> readMoreMenuItems() {
        if(VERBOSE) Local.log(TAG, "readMoreMenuItems()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<MoreMenuItem> moreMenuItems = new ArrayList<>();
        String selectQuery = "SELECT * FROM MoreMenuItem";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                MoreMenuItem moreMenuItem = createNewMoreMenuItem(cursor);
                moreMenuItems.add(moreMenuItem);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return moreMenuItems;
    }

    public ArrayList<MoreMenuItem> readMoreMenuItems(String menu) {
        if(VERBOSE) Local.log(TAG, "readMoreMenuItems(String menuName)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<MoreMenuItem> moreMenuItems = new ArrayList<>();
        String selectQuery = "SELECT * FROM MoreMenuItem WHERE menu=?";
        // String.valueOf turns a null menu name into the text "null". It then matches only rows
        // whose menu column holds that exact text.
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(menu) });

        if(cursor.moveToFirst()) {
            do {
                MoreMenuItem moreMenuItem = createNewMoreMenuItem(cursor);
                moreMenuItems.add(moreMenuItem);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return moreMenuItems;
    }

    /**
     * A method to fetch the navigation drawer item in the NavDrawerItemData table of the database
     * and return it as a NavDrawerItem object.
     *
     * @return NavDrawerItem object stored in the last row of the NavDrawerItemData table
     */
    public NavDrawerItem readNavDrawerItemData() {
        if(VERBOSE) Local.log(TAG, "readNavDrawerItemData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        NavDrawerItem navDrawerItem = new NavDrawerItem();
        String selectQuery = "SELECT * FROM NavDrawerItemData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Each row replaces the previous one, so the item from the last row returned wins. An
        // empty table gives a default-constructed NavDrawerItem.
        if(cursor.moveToFirst()) {
            do {
                navDrawerItem = createNewNavDrawerItem(cursor);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return navDrawerItem;
    }

    /**
     * A method to fetch the first network image view with zoom in the NetworkImageViewZoomData
     * table of the database and return it as a NetworkImageViewZoom object.
     *
     * @param context Application context of the app
     * @return NetworkImageViewZoom object stored in the NetworkImageViewZoomData table
     */
    public NetworkImageViewZoom readNetImgViewZoomData(Context context) {
        if(VERBOSE) Local.log(TAG, "readNetImgViewZoomData(Context context)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The default object also receives the context, so a usable view is returned even when the
        // table is empty.
        NetworkImageViewZoom networkImageViewZoom = new NetworkImageViewZoom(context);
        String selectQuery = "SELECT * FROM NetworkImageViewZoomData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            networkImageViewZoom = createNewNetworkImageViewZoom(cursor, context);
        }

        cursor.close();
        db.close();

        return networkImageViewZoom;
    }

    /**
     * Returns an ArrayList all the news items stored in the News table of the database.
     *
     * @return ArrayList of News objects found in News table, newest first
     */
    public ArrayList<News> readNews() {
        if(VERBOSE) Local.log(TAG, "readNews()");
        return readNews(dbHelper);
    }

    /**
     * Returns an ArrayList all the news items stored in the News table of the database.
     *
     * @param context Application context of the app
     * @return ArrayList of News objects found in News table, newest first
     */
    public ArrayList<News> readNews(Context context) {
        if(VERBOSE) Local.log(TAG, "readNews(Context context)");
        return readNews(instantiateDbHelper(context));
    }

    /**
     * Returns an ArrayList all the news items stored in the News table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ArrayList of News objects found in News table, newest first
     */
    public ArrayList<News> readNews(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readNews(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<News> allNews = new ArrayList<>();
        // Rows are ordered by the stored datetime value. If that value is text, the order is by
        // character comparison. This matches time order only when every value uses the same
        // fixed-width, most-significant-first layout.
        String selectQuery = "SELECT * FROM News ORDER BY `datetime` desc";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                News news = createNewNews(cursor);
                allNews.add(news);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return allNews;
    }

    public News readNewsItem(DatabaseHelper dbHelper, int id) {
        if(VERBOSE) Local.log(TAG, "readNewsItem(DatabaseHelper dbHelper, int id)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String selectQuery = "SELECT * FROM News WHERE id=" + id;
        Cursor cursor = db.rawQuery(selectQuery, null);
        News news = new News();

        // If several rows share this id, the last one returned wins. With no match, a
        // default-constructed News comes back. The int id always renders as digits, with a minus
        // sign if negative, so it can be concatenated into the SQL.
        if(cursor.moveToFirst()) {
            do {
                news = createNewNews(cursor);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return news;
    }

    /**
     * Returns the first NewsItems object stored in the NewsItemsData table of the database.
     *
     * @return NewsItems object stored in the NewsItemsData table
     */
    public NewsItems readNewsItemsData() {
        if(VERBOSE) Local.log(TAG, "readNewsItemsData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        NewsItems newsItems = new NewsItems();
        String selectQuery = "SELECT * FROM NewsItemsData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            newsItems = createNewNewsItems(cursor);
        }

        cursor.close();
        db.close();

        return newsItems;
    }

    /**
     * Returns an ArrayList all the presenters stored in the Presenter table of the database.
     *
     * @return ArrayList of Presenter objects stored in Presenter table
     */
    public ArrayList<Presenter> readPresenters() {
        if(VERBOSE) Local.log(TAG, "readPresenters()");
        return readPresenters(dbHelper);
    }

    /**
     * Returns an ArrayList all the presenters stored in the Presenter table of the database.
     *
     * @param context Application context of the app
     * @return ArrayList of Presenter objects stored in Presenter table
     */
    public ArrayList<Presenter> readPresenters(Context context) {
        if(VERBOSE) Local.log(TAG, "readPresenters(Context context)");
        return readPresenters(instantiateDbHelper(context));
    }

    /**
     * Returns an ArrayList all the presenters stored in the Presenter table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ArrayList of Presenter objects stored in Presenter table
     */
    public ArrayList<Presenter> readPresenters(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readPresenters(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Presenter> presenters = new ArrayList<>();
        String selectQuery = "SELECT * FROM Presenter";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Presenter presenter = createNewPresenter(cursor);
                presenters.add(presenter);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return presenters;
    }

    /**
     * Returns an ArrayList all the presenters stored in the Presenter table of the database.
     *
     * @param db SQLiteDatabase object
     * @return ArrayList of Presenter objects stored in Presenter table
     */
    public ArrayList<Presenter> readPresenters(SQLiteDatabase db) {
        if(VERBOSE) Local.log(TAG, "readPresenters(SQLiteDatabase db)");
        // The caller supplies the connection and keeps ownership of it. Only the cursor is closed
        // here, so the connection stays open.
        ArrayList<Presenter> presenters = new ArrayList<>();
        String selectQuery = "SELECT * FROM Presenter";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Presenter presenter = createNewPresenter(cursor);
                presenters.add(presenter);
            } while(cursor.moveToNext());
        }

        cursor.close();

        return presenters;
    }

    public Presenters readPresentersData() {
        if(VERBOSE) Local.log(TAG, "readPresentersData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Presenters presenters = new Presenters();
        String selectQuery = "SELECT * FROM PresentersData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            presenters = createNewPresenters(cursor);
        }

        cursor.close();
        db.close();

        return presenters;
    }

    public PresenterComparable readPresenterComparableData() {
        if(VERBOSE) Local.log(TAG, "readPresenterComparableData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        PresenterComparable presenterComparable = new PresenterComparable();
        String selectQuery = "SELECT * FROM PresenterComparableData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            presenterComparable = createNewPresenterComparable(cursor);
        }

        cursor.close();
        db.close();

        return presenterComparable;
    }

    /**
     * Returns an ArrayList all the resources stored in the Resource table of the database.
     *
     * @return ArrayList of Resource objects stored in Resource table
     */
    public ArrayList<Resource> readResources() {
        if(VERBOSE) Local.log(TAG, "readResources()");
        return readResources(dbHelper);
    }

    /**
     * Returns an ArrayList all the resources stored in the Resource table of the database.
     *
     * @param context Application context of the app
     * @return ArrayList of Resource objects stored in Resource table
     */
    public ArrayList<Resource> readResources(Context context) {
        if(VERBOSE) Local.log(TAG, "readResources(Context context)");
        return readResources(instantiateDbHelper(context));
    }

    /**
     * Returns an ArrayList all the resources stored in the Resource table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ArrayList of Resource objects stored in Resource table
     */
    public ArrayList<Resource> readResources(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readResources(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Resource> resources = new ArrayList<>();
        String selectQuery = "SELECT * FROM Resource";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Resource resource = createNewResource(cursor);
                resources.add(resource);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return resources;
    }

    // Same ownership rule as readPresenters(SQLiteDatabase): the caller's connection stays open,
    // and only the cursor is closed.
    public ArrayList<Resource> readResources(SQLiteDatabase db) {
        if(VERBOSE) Local.log(TAG, "readResources(DatabaseHelper dbHelper)");
        ArrayList<Resource> resources = new ArrayList<>();
        String selectQuery = "SELECT * FROM Resource";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Resource resource = createNewResource(cursor);
                resources.add(resource);
            } while(cursor.moveToNext());
        }

        cursor.close();

        return resources;
    }

    public Resources readResourcesData() {
        if(VERBOSE) Local.log(TAG, "readResourcesData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Resources resources = new Resources();
        String selectQuery = "SELECT * FROM ResourcesData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            resources = createNewResources(cursor);
        }

        cursor.close();
        db.close();

        return resources;
    }

    /**
     * Returns an ArrayList all the rooms stored in the Room table of the database.
     *
     * @return ArrayList of Room objects stored in Room table
     */
    public ArrayList<Room> readRooms() {
        if(VERBOSE) Local.log(TAG, "readRooms()");
        ArrayList<Room> rooms = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Selects exactly the four columns that createNewRoom reads, instead of *.
        String query = "SELECT id,name,Building,floor FROM Room";
        Cursor cursor = db.rawQuery(query, null);

        if(cursor.moveToFirst()) {
            do {
                Room room = createNewRoom(cursor);
                rooms.add(room);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return rooms;
    }

    /**
     * Returns an ArrayList all the rooms stored in the Room table of the database.
     *
     * @param context Application context of the app
     * @return ArrayList of Room objects stored in Room table
     */
    public ArrayList<Room> readRooms(Context context) {
        if(VERBOSE) Local.log(TAG, "readRooms(Context context)");
        return readRooms(instantiateDbHelper(context));
    }

    /**
     * Returns an ArrayList all the rooms stored in the Room table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     *
     * @return ArrayList of Room objects stored in Room table
     */
    public ArrayList<Room> readRooms(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readRooms(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Room> rooms = new ArrayList<>();
        String selectQuery = "SELECT * FROM Room";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Room room = createNewRoom(cursor);
                rooms.add(room);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return rooms;
    }

    /**
     * Returns an ArrayList all the rooms stored in the Room table of the database.
     *
     * @param db SQLiteDatabase object
     *
     * @return ArrayList of Room objects stored in Room table
     */
    public ArrayList<Room> readRooms(SQLiteDatabase db) {
        if(VERBOSE) Local.log(TAG, "readRooms(DatabaseHelper dbHelper)");
        ArrayList<Room> rooms = new ArrayList<>();
        String selectQuery = "SELECT * FROM Room";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Room room = createNewRoom(cursor);
                rooms.add(room);
            } while(cursor.moveToNext());
        }

        cursor.close();

        return rooms;
    }

    /**
     * Returns the first RoomsData object stored in the RoomsData table of the database.
     *
     * @return RoomsData object stored in the RoomsData table
     */
    public Rooms readRoomsData() {
        if(VERBOSE) Local.log(TAG, "readRoomsData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Rooms rooms = new Rooms();
        String selectQuery = "SELECT * FROM RoomsData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            rooms = createNewRooms(cursor);
        }

        cursor.close();
        db.close();

        return rooms;
    }

    /**
     * Returns the first ScheduleData object stored in the ScheduleData table of the database.
     *
     * @return ScheduleData object stored in the ScheduleData table
     */
    public Schedule readScheduleData() {
        if(VERBOSE) Local.log(TAG, "readScheduleData()");
        return readScheduleData(dbHelper);
    }

    /**
     * Returns the first ScheduleData object stored in the ScheduleData table of the database.
     *
     * @param context Application context of the app
     *
     * @return ScheduleData object stored in the ScheduleData table
     */
    public Schedule readScheduleData(Context context) {
        if(VERBOSE) Local.log(TAG, "readScheduleData(Context context)");
        return readScheduleData(instantiateDbHelper(context));
    }

    /**
     * Returns the first ScheduleData object stored in the ScheduleData table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ScheduleData object stored in the ScheduleData table
     */
    public Schedule readScheduleData(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readScheduleData(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Schedule schedule = new Schedule();
        String selectQuery = "SELECT * FROM ScheduleData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            schedule = createNewSchedule(cursor);
        }

        cursor.close();
        db.close();

        return schedule;
    }

    /**
     * Returns a single session item stored in the Session table of the database using the given
     * identification number.
     *
     * @param sessionId Identification number associated with the session to be returned
     * @return Copy of the session associated with the given identification number, or null
     */
    public Session readSession(int sessionId) {
        if(VERBOSE) Local.log(TAG, "readSession(int sessionId)");
        return readSession(dbHelper, sessionId);
    }

    /**
     * Returns a single session item stored in the Session table of the database using the given
     * dbHelper and identification number.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @param sessionId Identification number associated with the session to be returned
     * @return Copy of the session associated with the given identification number, or null
     */
    public Session readSession(DatabaseHelper dbHelper, int sessionId) {
        if(VERBOSE) Local.log(TAG, "readSession(DatabaseHelper dbHelper, int sessionId)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Session session = null;
        // sessionId is an int, so the concatenated WHERE clause holds only digits and possibly a
        // minus sign.
        String selectQuery = "SELECT * FROM Session WHERE id=" + sessionId;
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Returns null when no row has this id. If several rows do, the last one returned is used.
        if(cursor.moveToFirst()) {
            do {
                session = createNewSession(cursor);
            } while(cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return session;
    }

    /**
     * Returns an ArrayList all the sessions stored in the Session table of the database.
     *
     * @return ArrayList of Session objects stored in Session table
     */
    public ArrayList<Session> readSessions() {
        if(VERBOSE) Local.log(TAG, "readSessions()");
        return readSessions(dbHelper);
    }

    /**
     * Returns an ArrayList all the sessions stored in the Session table of the database.
     *
     * @param context Application context of the app
     * @return ArrayList of Session objects stored in Session table
     */
    public ArrayList<Session> readSessions(Context context) {
        if(VERBOSE) Local.log(TAG, "readSessions(Context context)");
        return readSessions(instantiateDbHelper(context));
    }

    /**
     * Returns an ArrayList of all Session objects in the Session table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     *
     * @return ArrayList of Session objects stored in Session table
     */
    public ArrayList<Session> readSessions(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readSessions(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Session> sessions = new ArrayList<>();
        String selectQuery = "SELECT * FROM Session";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Session session = createNewSession(cursor);
                sessions.add(session);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return sessions;
    }

    /**
     * Returns an ArrayList of all Session objects in the Session table of the database.
     *
     * @param db SQLiteDatabase object
     *
     * @return ArrayList of Session objects stored in Session table
     */
    public ArrayList<Session> readSessions(SQLiteDatabase db) {
        if(VERBOSE) Local.log(TAG, "readSessions(DatabaseHelper dbHelper)");
        ArrayList<Session> sessions = new ArrayList<>();
        String selectQuery = "SELECT * FROM Session";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Session session = createNewSession(cursor);
                sessions.add(session);
            } while(cursor.moveToNext());
        }

        cursor.close();

        return sessions;
    }

    /**
     * Returns an ArrayList of the session identifiers stored in the SessionFeedback table.
     *
     * @return ArrayList of Integers holding the session identifiers of the stored feedbacks
     */
    public ArrayList<Integer> readSessionFeedbacks() {
        if(VERBOSE) Local.log(TAG, "readSessionFeedbacks()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Integer> sessionIds = new ArrayList<>();
        String selectQuery = "SELECT sessionId FROM SessionFeedback";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do{
                // One entry is added per SessionFeedback row, and duplicates are kept. A session
                // with three stored answers appears three times in the list. hasFeedback only
                // tests membership, so repeats do not change its result.
                int sessionId = cursor.getInt(
                        cursor.getColumnIndex("sessionId"));
                sessionIds.add(sessionId);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return sessionIds;
    }

    /**
     * Returns the first SessionFeedbacksData object stored in the SessionFeedbacksData table of the
     * database.
     *
     * @return SessionFeedbacksData object stored in the SessionFeedbacksData table
     */
    public SessionFeedbacks readSessionFeedbacksData() {
        if(VERBOSE) Local.log(TAG, "readSessionFeedbacksData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SessionFeedbacks sessionFeedbacks = new SessionFeedbacks();
        String selectQuery = "SELECT * FROM SessionFeedbacksData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            sessionFeedbacks = createNewSessionFeedbacks(cursor);
        }

        cursor.close();
        db.close();

        return sessionFeedbacks;
    }

    /**
     * Returns ArrayList of all sponsors stored in the Sponsor table of the database.
     *
     * @return ArrayList of Sponsor objects stored in Sponsor table
     */
    public ArrayList<Sponsor> readSponsors() {
        if(VERBOSE) Local.log(TAG, "readSponsors()");
        return readSponsors(dbHelper);
    }

    /**
     * Returns ArrayList of all sponsors stored in the Sponsor table of the database.
     *
     * @param context Application context of the app
     * @return ArrayList of Sponsor objects stored in Sponsor table
     */
    public ArrayList<Sponsor> readSponsors(Context context) {
        if(VERBOSE) Local.log(TAG, "readSponsors(Context context)");
        return readSponsors(instantiateDbHelper(context));
    }

    /**
     * Returns ArrayList of all sponsors stored in the Sponsor table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ArrayList of Sponsor objects stored in Sponsor table
     */
    public ArrayList<Sponsor> readSponsors(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readSponsors(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Sponsor> sponsors = new ArrayList<>();
        String selectQuery = "SELECT * FROM Sponsor";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Sponsor sponsor = createNewSponsor(cursor);
                sponsors.add(sponsor);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return sponsors;
    }

    /**
     * Returns an ArrayList of all sponsors stored in the Sponsor table of the database and are in
     * order sorted by their order identification numbers.
     *
     * @return ArrayList of Sponsor objects stored in Sponsor table in order based on order
     * identification number
     */
    public ArrayList<Sponsor> readSponsorsSortedByOrderId() {
        if(VERBOSE) Local.log(TAG, "readSponsorsSortedByOrderId()");
        return readSponsorsSortedByOrderId(dbHelper);
    }

    /**
     * Returns an ArrayList of all sponsors stored in the Sponsor table of the database and are in
     * order sorted by their order identification numbers.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ArrayList of Sponsor objects stored in Sponsor table in order based on order
     * identification number
     */
    public ArrayList<Sponsor> readSponsorsSortedByOrderId(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readSponsorsSortedByOrderId(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Sponsor> sponsors = new ArrayList<>();
        // Sponsors inserted without an order hold NULL and come first, because SQLite sorts NULL
        // lowest in ascending order.
        String selectQuery = "SELECT * FROM Sponsor ORDER BY `order` ASC";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Sponsor sponsor = createNewSponsor(cursor);
                sponsors.add(sponsor);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return sponsors;
    }

    /**
     * Returns the first Sponsors object stored in the SponsorsData table of the database.
     *
     * @return Sponsors object stored in the SponsorsData table
     */
    public Sponsors readSponsorsData() {
        if(VERBOSE) Local.log(TAG, "readSponsorsData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Sponsors sponsors = new Sponsors();
        String selectQuery = "SELECT * FROM SponsorsData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            sponsors = createNewSponsors(cursor);
        }

        cursor.close();
        db.close();

        return sponsors;
    }

    /**
     * Returns a set of all levels from the SponsorLevel table of the database.
     *
     * @return ArrayList of SponsorLevel objects stored in SponsorLevel table
     */
    public ArrayList<SponsorLevel> readSponsorLevels() {
        if(VERBOSE) Local.log(TAG, "readSponsorLevels()");
        return readSponsorLevels(dbHelper);
    }

    /**
     * Returns a set of all levels from the SponsorLevel table of the database.
     *
     * @param context Application context of the app
     * @return ArrayList of SponsorLevel objects stored in SponsorLevel table
     */
    public ArrayList<SponsorLevel> readSponsorLevels(Context context) {
        if(VERBOSE) Local.log(TAG, "readSponsorLevels(Context context)");
        return readSponsorLevels(instantiateDbHelper(context));
    }

    /**
     * Returns a set of all levels from the SponsorLevel table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ArrayList of SponsorLevel objects stored in SponsorLevel table
     */
    public ArrayList<SponsorLevel> readSponsorLevels(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readSponsorLevels(DatabaseHelper dbHelper)");
        SQLiteDatabase db =  dbHelper.getReadableDatabase();

        ArrayList<SponsorLevel> levels = new ArrayList<>();
        String selectQuery = "SELECT * FROM SponsorLevel";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                SponsorLevel level = createNewSponsorLevel(cursor);
                levels.add(level);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return levels;
    }

    /**
     * Returns the first SponsorLevels object stored in the SponsorLevelsData table of the database.
     *
     * @return SponsorLevels object stored in the SponsorLevelsData table
     */
    public SponsorLevels readSponsorLevelsData() {
        if(VERBOSE) Local.log(TAG, "readSponsorLevelsData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SponsorLevels sponsorLevels = new SponsorLevels();
        String selectQuery = "SELECT * FROM SponsorLevelsData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            sponsorLevels = createNewSponsorLevels(cursor);
        }

        cursor.close();
        db.close();

        return sponsorLevels;
    }

    /**
     * Returns a set of all support items from the Support table of the database.
     *
     * @return ArrayList of Support objects stored in Support table
     */
    public ArrayList<Support> readSupport() {
        if(VERBOSE) Local.log(TAG, "readSupport()");
        return readSupport(dbHelper);
    }

    /**
     * Returns a set of all support items from the Support table of the database.
     *
     * @param context Application context of the app
     * @return ArrayList of Support objects stored in Support table
     */
    public ArrayList<Support> readSupport(Context context) {
        if(VERBOSE) Local.log(TAG, "readSupport(Context context)");
        return readSupport(instantiateDbHelper(context));
    }

    /**
     * Returns a set of all support items from the Support table of the database.
     *
     * @param dbHelper DatabaseHelper object with necessary parameters for instantiation
     * @return ArrayList of Support objects stored in Support table
     */
    public ArrayList<Support> readSupport(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "readSupport(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<Support> helpItems = new ArrayList<>();
        String selectQuery = "SELECT * FROM Support";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                Support helpItem = createNewSupport(cursor);
                helpItems.add(helpItem);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return helpItems;
    }

    /**
     * Returns the first SupportItems object stored in the SupportItemsData table of the database.
     *
     * @return SupportItems object stored in the SupportItemsData table
     */
    public SupportItems readSupportItemsData() {
        if(VERBOSE) Local.log(TAG, "readSupportItemsData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SupportItems supportItems = new SupportItems();
        String selectQuery = "SELECT * FROM SupportItemsData";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            supportItems = createNewSupportItems(cursor);
        }

        cursor.close();
        db.close();

        return supportItems;
    }

    /**
     * A method to fetch all of the TimeAndDate objects stored in the TimeAndDate table of the
     * database and return them as an ArrayList of TimeAndDate objects.
     *
     * @return ArrayList of TimeAndDate objects stored in the TimeAndDate table
     */
    public ArrayList<TimeAndDate> readTimeAndDates() {
        if(VERBOSE) Local.log(TAG, "readTimeAndDates()");
        ArrayList<TimeAndDate> timeAndDates = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String selectQuery = "SELECT * FROM TimeAndDate";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                TimeAndDate timeAndDate = createNewTimeAndDate(cursor);
                timeAndDates.add(timeAndDate);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return timeAndDates;
    }

    /**
     * A method to fetch a specified TimeAndDate object stored in the TimeAndDate table of the
     * database using the given identifier string.
     *
     * @param id Identifier of TimeAndDate object to return
     * @return TimeAndDate object associated with the given identifier, or null if none exists
     */
    public TimeAndDate readTimeAndDate(String id) {
        if(VERBOSE) Local.log(TAG, "readTimeAndDate(String id)");
        TimeAndDate timeAndDate = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String selectQuery = "SELECT * FROM TimeAndDate WHERE id = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] { id });

        if(cursor.moveToFirst()) {
            timeAndDate = createNewTimeAndDate(cursor);
        }

        cursor.close();
        db.close();

        return timeAndDate;
    }

    /**
     * A method to fetch a list of all TouchImageView objects stored in the TouchImageView table of
     * the database.
     *
     * @param context Application context of the app
     *
     * @return An ArrayList of the TouchImageView objects stored in the TouchImageView table
     */
    public ArrayList<TouchImageView> readTouchImageView(Context context) {
        if(VERBOSE) Local.log(TAG, "readTouchImageView(Context context)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<TouchImageView> allImageViews = new ArrayList<>();
        String selectQuery = "SELECT * FROM TouchImageView";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            do {
                TouchImageView iv = createNewTouchImageView(cursor, context);
                allImageViews.add(iv);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return allImageViews;
    }


    // Update JSON data model Objects

    /**
     * A method to update the data of a particular Building json stored in the Building table of the
     * database.
     *
     * @param building Building object that will update the Building table in the database
     */
    public void updateBuilding(Building building) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", building.getId());
        values.put("name", building.getName());
        values.put("description", building.getDescription());
        values.put("floors", building.getFloors());
        if(building.getLatitude() != null) {
            values.put("latitude", building.getLatitude());
        }
        if(building.getLongitude() != null) {
            values.put("longitude", building.getLongitude());
        }
        if(building.getOrder() != null) {
            values.put("`order`", building.getOrder());
        }
        values.put("added", building.getAdded());
        // The id is written into its own row as well, which changes nothing because it matches the
        // WHERE clause. Null coordinates or order leave the stored values unchanged. An id with no
        // row updates nothing and inserts nothing.
        db.update("Building", values, "id= ?", new String[] { building.getId() });
        db.close();
    }

    /**
     * Replaces the rows of the Building table with the given items, as replaceSessions does.
     *
     * @param items ArrayList of items to store in place of the stored rows
     */
    public void updateBuildings(ArrayList<Building> items) {
        dbHelper.getWritableDatabase().execSQL("delete from Building");
        insertBuildings(items);
    }

    /**
     * A method to update the data of the first Config row stored in the Settings table of the
     * database.
     *
     * @param config Config object that will update the Settings table in the database
     */
    public void updateConfig(Config config) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("Version", config.getVersion());
        values.put("Building", config.getBuildingUrl());
        values.put("Event", config.getEventUrl());
        values.put("Map", config.getMapUrl());
        values.put("Presenter", config.getPresenterUrl());
        values.put("Room", config.getRoomUrl());
        values.put("Session", config.getSessionUrl());
        values.put("Sponsor", config.getSponsorUrl());
        values.put("News", config.getNewsUrl());
        values.put("SponsorLevel", config.getSponsorLevelUrl());
        values.put("Support", config.getSupportUrl());
        values.put("Exhibitor", config.getExhibitorUrl());
        values.put("More", config.getMoreUrl());
        values.put("Menu", config.getMenuUrl());
        values.put("Resources", config.getResourceUrl());
        values.put("SessionFeedback", config.getSessionFeedbackUrl());
        values.put("SessionResponse", config.getSessionResponseUrl());
        values.put("SessionAttend", config.getSessionAttendUrl());
        values.put("SessionUnAttend", config.getSessionUnAttendUrl());
        values.put("SessionGetAttend", config.getSessionGetAttendUrl());
        // A null or empty login URL leaves the stored Login value unchanged instead of blanking
        // it.
        if(config.getLoginUrl() != null && config.getLoginUrl().length() > 0) {
            values.put("Login", config.getLoginUrl());
        }
        // Only the row with rowid 1 is changed, which is normally the first row inserted.
        // insertConfig appends a new row on every call, and readConfig takes whichever row the
        // cursor returns first. Rows added later are not touched here.
        db.update("Settings", values, "rowid= ?", new String[] { "1" });
        db.close();
    }

    /**
     * A method to update the data of a particular Event json stored in the Event table of the
     * database.
     *
     * @param event Event object that will update the Event table in the database
     * @return Number of rows affected
     */
    public int updateEvent(Event event) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", event.getId());
        values.put("title", event.getTitle());
        values.put("subtitle", event.getSubTitle());
        values.put("startDate", event.getStartDate());
        values.put("endDate", event.getEndDate());
        values.put("welcomeImage", event.getWelcomeImage());
        values.put("location", event.getLocation());
        values.put("description", event.getDescription());
        values.put("details", event.getDetails());
        values.put("sponsors", event.getSponsorsTitle());
        // Each optional column is written only when its feature flag is on. With the flag off, the
        // stored value is kept. createNewEvent checks the same flags, so whenever a flag is on,
        // its column must exist in the Event table.
        if(Settings.doesIncludeEventRegistrationHeading()) {
            values.put("registrationUrl", event.getRegistrationUrl());
        }
        if(Settings.hasLogin()) {
            values.put("login", event.getLogin());
        }
        if(Settings.hasExternalLoginUrl()) {
            values.put("loginUrl", event.getLoginUrl());
        }
        if(Settings.hasIntro()) {
            values.put("introUrl", event.getIntroUrl());
        }
        values.put("added", event.getAdded());
        int result = db.update("Event", values, "id= ?", new String[] { event.getId() });
        db.close();

        return result;
    }

    /**
     * Replaces the rows of the Event table with the given items, as replaceSessions does.
     *
     * @param items ArrayList of items to store in place of the stored rows
     */
    public void updateEvents(ArrayList<Event> items) {
        dbHelper.getWritableDatabase().execSQL("delete from Event");
        insertEvents(items);
    }

    /**
     * Updates the data of the row with the id of a particular Exhibitor json stored in the Exhibitor
     * table of the database.
     *
     * @param exhibitor Exhibitor object that will update the Exhibitor table in the database
     *
     * @return Number of rows affected
     */
    public int updateExhibitor(Exhibitor exhibitor) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", exhibitor.getId());
        values.put("company", exhibitor.getCompany());
        values.put("Room", exhibitor.getRoom());
        values.put("description", exhibitor.getDescription());
        values.put("contact", exhibitor.getContact());
        values.put("email", exhibitor.getEmail());
        values.put("phone", exhibitor.getPhone());
        values.put("added", exhibitor.getAdded());

        int result = db.update("Exhibitor", values, "id= ?",
                new String[] { exhibitor.getId() });
        db.close();

        return result;
    }

    /**
     * Updates the rows of the Exhibitor table of the database; if any update does not affect
     * exactly one row, the whole table is replaced with the given exhibitors.
     *
     * @param exhibitors ArrayList of Exhibitor items that will update the Exhibitor table in the
     *                   database
     */
    public void updateExhibitors(ArrayList<Exhibitor> exhibitors) {
        for (Exhibitor exhibitor : exhibitors) {
            int result = updateExhibitor(exhibitor);
            // A count other than 1 means one of two things. Either the id is not stored yet (0
            // rows), or it appears more than once. In both cases the whole table is rebuilt from
            // the list. The loop then stops, because the rebuild has already written every
            // exhibitor, including those updated before the mismatch.
            if (result != 1) {
                replaceExhibitors(exhibitors);
                break;
            }
        }
    }

    /**
     * Removes all of the data from the Exhibitor table of the database and replaces it with the
     * desired exhibitor data.
     *
     * @param exhibitors ArrayList of Exhibitor items that will replace the data of the Exhibitor
     *                   table in the database
     */
    public void replaceExhibitors(ArrayList<Exhibitor> exhibitors) {
        // Every row is deleted first. Rows whose ids are not in the list are gone afterwards, and
        // an empty list leaves the table empty. The delete and each insert are separate
        // statements, so an insert that fails leaves the table only partly refilled.
        removeAllExhibitors();

        for (Exhibitor exhibitor : exhibitors) {
            insertExhibitor(exhibitor);
        }
    }

    /**
     * Removes all of the Exhibitor objects in the Exhibitor table of the database.
     */
    public void removeAllExhibitors() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from Exhibitor");
    }

    /**
     * Updates one existing feedback row in the Feedback table of the database.
     *
     * @param feedback Feedback object to read from to update the row in the Feedback table
     */
    public void updateFeedback(Feedback feedback) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", feedback.getId());
        values.put("question", feedback.getQuestion());
        values.put("questionType", feedback.getQuestionType());
        values.put("mandatory", feedback.getMandatory());
        values.put("`order`", feedback.getOrder());
        values.put("answer", feedback.getAnswer());
        values.put("rating", feedback.getRating());
        values.put("added", feedback.getAdded());
        db.update("Feedback", values, "id= ?", new String[] { feedback.getId() });
        db.close();
    }

    /**
     * Replaces the rows of the Feedback table with the given items, as replaceSessions does.
     *
     * @param items ArrayList of items to store in place of the stored rows
     */
    public void updateFeedbacks(ArrayList<Feedback> items) {
        dbHelper.getWritableDatabase().execSQL("delete from Feedback");
        insertFeedbacks(items);
    }

    /**
     * Updates the row of the Map table of the database that has the same identifier as the
     * specified map.
     *
     * @param map Map object to read from and updates the existing row item of same identifier in
     *            database
     */
    public void updateMap(Map map) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", map.getId());
        values.put("title", map.getTitle());
        values.put("subtitle", map.getSubTitle());
        values.put("mapImageUrl", map.getMapImageUrl());
        // Unlike insertMap, latitude and longitude are written even when null, which clears the
        // stored values. order is not written, so the stored order is kept.
        values.put("latitude", map.getLatitude());
        values.put("longitude", map.getLongitude());
        values.put("added", map.getAdded());
        db.update("Map", values, "id= ?", new String[] { map.getId() });
        db.close();
    }

    /**
     * Replaces the rows of the Map table with the given items, as replaceSessions does.
     *
     * @param items ArrayList of items to store in place of the stored rows
     */
    public void updateMaps(ArrayList<Map> items) {
        dbHelper.getWritableDatabase().execSQL("delete from Map");
        insertMaps(items);
    }

    /**
     * Updates the row of the More table of the database that has the same identifier as the
     * specified item.
     *
     * @param more More object to read from and updates the existing row item of same identifier in
     *            database
     */
    public void updateMore(More more) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", more.getId());
        values.put("title", more.getTitle());
        values.put("moreType", more.getMoreType());
        values.put("imageUrl", more.getImageUrl());
        values.put("webModuleUrl", more.getWebModuleUrl());
        values.put("textarea", more.getTextArea());
        values.put("menuId", more.getMenuId());
        values.put("`order`", more.getOrder());
        values.put("added", more.getAdded());

        db.update("More", values,
                "id= ?",
                new String[] { more.getId()});
        db.close();
    }

    /**
     * Synchronizes the More table of the database with the specified items.
     *
     * Stored More items that are not in the specified list are removed. Each specified item is
     * then updated if it is already stored or inserted otherwise, and finally updated once more.
     *
     * @param items ArrayList of one or more More objects to read from each item and update the
     *                 appropriate rows in database
     */

     public void updateMoreItems(ArrayList<More> items) {
        ArrayList<More> storedItems = readMores();
        for(More storedItem : storedItems){
            // contains goes by More equality, not by id. A stored row that is not equal to any new
            // item is deleted here even if the list holds an item with the same id. That item is
            // then inserted again below, because moreItemExists no longer finds it.
            if(!items.contains(storedItem)) {
                deleteMoreItemRow(storedItem);
            }
        }

        for(More item : items) {
            if(moreItemExists(item)) {
                updateMore(item);
            } else {
                insertMoreItem(item);
            }
            updateMore(item);
        }
    }

    /**
     * Updates the row of the MoreMenu table of the database that has the same identifier as the
     * specified menu, together with its menu items.
     *
     * @param menu MoreMenu object to read from and updates the existing row item of same identifier in
     *            database
     */
    public void updateMoreMenu(MoreMenu menu) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", menu.getId());
        values.put("name", menu.getName());
        values.put("menuType", menu.getMenuType());
        values.put("added", menu.getAdded());
        db.update("MoreMenu", values,
                "id= ?",
                new String[] { menu.getId() });
        updateMoreMenuItems(menu.getMenuItems());
        db.close();
    }

    /**
     * Synchronizes the MoreMenu and MoreMenuItem tables of the database with the specified menus.
     *
     * Stored menus that are not in the specified list are removed together with their items; for
     * the remaining stored menus, items no longer belonging to them are removed. Each specified
     * menu is then updated if it is already stored or inserted otherwise.
     *
     * @param menus List of one or more MoreMenu objects to read from each item and update the
     *                 appropriate rows in database
     */
    public void updateMenus(List<MoreMenu> menus) {
        ArrayList<MoreMenu> storedMenus = readMoreMenus();

        // First pass: a stored menu that is not in the new list is removed along with its items.
        // The items go first, so no item row is left naming a deleted menu. Membership is decided
        // by contains, that is, by MoreMenu equality.
        for(MoreMenu storedMenu : storedMenus){
            if(!menus.contains(storedMenu)) {
                for(MoreMenuItem menuItem : storedMenu.getMenuItems()) {
                    if(moreMenuItemExists(menuItem)) {
                        deleteMoreMenuItemRow(menuItem);
                    }
                }
                deleteMoreMenuRow(storedMenu);
            } else {
                List<MoreMenuItem> menuItems = readMoreMenuItems(storedMenu.getName());
                for(MoreMenuItem menuItem : menuItems) {
                    if(!storedMenu.getMenuItems().contains(menuItem)) {
                        deleteMoreMenuItemRow(menuItem);
                    }
                }
            }

        }

        // Second pass, an upsert by id. A known id is updated together with its items. An unknown
        // id is inserted along with its items, and item ids that are already stored are skipped.
        for(MoreMenu menu : menus) {
            if(moreMenuExists(menu)) {
                updateMoreMenu(menu);
            } else {
                insertMoreMenu(menu);
            }
        }
    }

    /**
     * Updates the row of the MoreMenuItem table of the database that has the same identifier as
     * the specified item.
     *
     * @param menuItem MoreMenuItem object to read from and updates the existing row item of same
     *                 identifier in database
     */
    public void updateMoreMenuItem(MoreMenuItem menuItem) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", menuItem.getId());
        values.put("title", menuItem.getTitle());
        values.put("imageUrl", menuItem.getImageUrl());
        values.put("function", menuItem.getFunction());
        values.put("webModuleUrl", menuItem.getWebModuleUrl());
        values.put("textarea", menuItem.getTextArea());
        values.put("menu", menuItem.getMenu());
        values.put("submenuName", menuItem.getSubMenuName());
        values.put("`order`", menuItem.getOrder());
        values.put("added", menuItem.getAdded());

        db.update("MoreMenuItem", values,
                "id= ?",
                new String[] { menuItem.getId()});
        db.close();
    }

    /**
     * Updates each specified item in the MoreMenuItem table of the database if it is already stored
     * or inserts it otherwise.
     *
     * @param menuItems List of one or more MoreMenuItem objects to read from each item and update the
     *                 appropriate rows in database
     */
    public void updateMoreMenuItems(List<MoreMenuItem> menuItems) {
        for(MoreMenuItem menuItem : menuItems) {
            if(moreMenuItemExists(menuItem)) {
                updateMoreMenuItem(menuItem);
            } else {
                insertMoreMenuItem(menuItem);
            }
        }
    }

    /**
     * Updates the row of the News table of the database that has the same identifier as the
     * specified news item.
     *
     * @param news News object to read from and updates the existing row item of same identifier in
     *            database
     */
    public void updateNews(News news) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", news.getId());
        values.put("title", news.getTitle());
        values.put("imageUrl", news.getImageUrl());
        values.put("message", news.getMessage());
        values.put("date", news.getDate());
        values.put("time", news.getNewsTime());
        values.put("notification", news.getNotification());
        values.put("added", news.getAdded());

        db.update("News", values,
                "id= ?",
                new String[] { news.getId()});
        db.close();
    }

    /**
     * Synchronizes the News table of the database with the specified items.
     *
     * Stored News items that are not in the specified list are removed. Each specified item is
     * then updated if it is already stored or inserted otherwise.
     *
     * @param newsItems ArrayList of one or more News objects to read from each item and update the
     *                 appropriate rows in database
     */
    public void updateNewsItems(ArrayList<News> newsItems) {
        ArrayList<News> storedItems = readNews();
        for(News storedItem : storedItems) {
            // Uses the same equality rule as updateMoreItems. A stored item that differs from its
            // new version is deleted here and inserted again in the loop below, instead of being
            // updated in place.
            if(!newsItems.contains(storedItem)) {
                deleteNewsRow(storedItem);
            }
        }

        for(News item : newsItems) {
            if(newsItemExists(item)) {
                updateNews(item);
            } else {
                insertNews(item);
            }
        }
    }

    /**
     * Updates one existing presenter in the Presenter table of the database.
     *
     * @param presenter Presenter object to read from and update the database table row with
     *           matching identifier
     *
     * @return Number of rows affected
     */
    public int updatePresenter(Presenter presenter) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", presenter.getId());
        values.put("lastName", presenter.getLastName());
        values.put("firstName", presenter.getFirstName());
        values.put("middleName", presenter.getMiddleName());
        values.put("title", presenter.getTitle());
        values.put("company", presenter.getCompany());
        values.put("bio", presenter.getBio());
        values.put("imageUrl", presenter.getImageUrl());

        if(presenter.getEmail() != null) {
            values.put("email", presenter.getEmail());
        }
        if(presenter.getPhone() != null) {
            values.put("phone", presenter.getPhone());
        }

        values.put("webUrl", presenter.getWebUrl());
        if(presenter.getKeynote() != null) {
            values.put("keynote", presenter.getKeynote());
        }
        values.put("added", presenter.getAdded());
        values.put("sessions", presenter.getSessionsStr());

        int result = db.update(
                "Presenter", values,
                "id= ?", new String[] { presenter.getId() });
        db.close();

        return result;
    }

    /**
     * Updates presenters in the Presenter table of the database; if any update does not affect
     * exactly one row, the whole table is replaced with the given presenters.
     *
     * @param items ArrayList of one or more Presenter objects to read from and update the database
     *           table rows of matching identifiers with
     *
     */
    public void updatePresenters(ArrayList<Presenter> items) {
        for(Presenter presenter : items) {
            int result = updatePresenter(presenter);
            // Uses the same rule as updateExhibitors. The first update that does not touch exactly
            // one row triggers a full replace from the list, and the loop ends because every
            // presenter has then been written.
            if (result != 1) {
                replacePresenters(items);
                break;
            }
        }
    }

    /**
     * Replaces all of the old Presenter objects of the table with the specified ones.
     *
     * @param items ArrayList of one or more Presenter objects to replace the data in the database
     *           table with
     */
    public void replacePresenters(ArrayList<Presenter> items) {
        removeAllPresenters();

        for (Presenter presenter : items) {
            insertPresenter(presenter);
        }
    }

    /**
     * Removes all presenter items from the database
     */
    public void removeAllPresenters() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from Presenter");
    }

    /**
     * Updates the row of the Resource table of the database that has the same identifier as the
     * specified resource.
     *
     * @param resource Resource object to read from and updates the existing row item of same identifier in
     *            database
     */
    public void updateResource(Resource resource) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", resource.getId());
        values.put("name", resource.getName());
        values.put("resourceType", resource.getResourceType());
        values.put("fileUrl", resource.getFileUrl());
        values.put("added", resource.getAdded());
        db.update("Resource", values, "id= ?", new String[] { resource.getId() });
        db.close();
    }

    /**
     * Replaces the rows of the Resource table with the given items, as replaceSessions does.
     *
     * @param items ArrayList of items to store in place of the stored rows
     */
    public void updateResources(ArrayList<Resource> items) {
        dbHelper.getWritableDatabase().execSQL("delete from Resource");
        insertResources(items);
    }

    /**
     * Updates the row of the Room table of the database that has the same identifier as the
     * specified room.
     *
     * @param room Room object to read from and updates the existing row item of same identifier in
     *            database
     */
    public void updateRoom(Room room) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", room.getId());
        values.put("name", room.getName());
        values.put("Building", room.getBuilding());
        values.put("floor", room.getFloor());
        db.update("Room", values, "id= ?", new String[] { room.getId() });
        db.close();
    }

    /**
     * Replaces the rows of the Room table with the given items, as replaceSessions does.
     *
     * @param items ArrayList of items to store in place of the stored rows
     */
    public void updateRooms(ArrayList<Room> items) {
        dbHelper.getWritableDatabase().execSQL("delete from Room");
        insertRooms(items);
    }

    /**
     * Updates information of a session row in the Session table of the database.
     *
     * @param session Session object to replace the information of the corresponding row from the
     *                Session table of the database with
     *
     */
    public void updateSession(Session session) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", session.getId());
        values.put("title", session.getTitle());
        values.put("Room", session.getRoomStr());
        values.put("description", session.getDescription());
        values.put("startDate", session.getStartDateStr());
        values.put("startTime", session.getStartTime());
        values.put("endDate", session.getEndTime());
        values.put("timeAndDate", session.getTimeAndDateStr());
        values.put("sessionTrack", session.getSessionTrack());
        values.put("sessionDate", session.getSessionDate());
        values.put("added", session.getAdded());
        values.put("presenters", session.getPresentersStr());
        values.put("resources", session.getResourcesStr());
        // An empty allowAttend keeps the stored value. allowFeedback, webTag and webUrl are not
        // written here, so the stored values of those columns are kept as well.
        if(session.getAllowAttend().length() > 0) {
            values.put("allowAttend", session.getAllowAttend());
        }
        db.update("Session", values, "id= ?", new String[] { session.getId() });
        db.close();
    }

    /**
     * Updates information of one or more session rows in the Session table of the database.
     *
     * @param items ArrayList of one or more Session objects to replace the information of the
     *              corresponding row from the Session table of the database with
     *
     */
    public void updateSessions(ArrayList<Session> items) {
        for(Session s : items) {
            updateSession(s);
        }
    }

    /**
     * Removes all previously stored Session objects from the database and inserts all of the
     * specified objects.
     *
     * @param sessions ArrayList of Session objects to add to the Session table of the database
     */
    public void replaceSessions(ArrayList<Session> sessions) {
        // All stored sessions are deleted before the inserts, so an empty list leaves the Session
        // table empty. Each insert fetches and closes its own connection.
        removeAllSessions();

        for (Session s : sessions) {
            insertSession(s);
        }
    }

    /**
     * Removes all of the Session objects in the Session table of the database.
     */
    public void removeAllSessions() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from Session");
    }

    /**
     * Replaces (or inserts) the row corresponding to the specified session.
     *
     * @param session Session object to replace the information of the corresponding row from the
     *                Session table of the database with
     */
    public void replaceSession(Session session) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", session.getId());
        values.put("title", session.getTitle());
        values.put("Room", session.getRoomStr());
        values.put("description", session.getDescription());
        values.put("startDate", session.getStartDateStr());
        values.put("startTime", session.getStartTime());
        values.put("endDate", session.getEndTime());
        values.put("timeAndDate", session.getTimeAndDateStr());
        values.put("sessionTrack", session.getSessionTrack());
        values.put("sessionDate", session.getSessionDate());
        values.put("added", session.getAdded());
        values.put("presenters", session.getPresentersStr());
        values.put("resources", session.getResourcesStr());
        if(session.getAllowAttend().length() > 0) {
            values.put("allowAttend", session.getAllowAttend());
        }
        // REPLACE removes any stored row that conflicts on a unique key and then inserts this one.
        // Columns not set here, such as allowFeedback, webTag and webUrl, therefore take their
        // defaults instead of keeping the old values. With no conflict, this acts as a plain
        // insert.
        db.replace("Session", null, values);
        db.close();
    }

    /**
     * Updates an existing feedback row in the SessionFeedback table of the database.
     *
     * @param feedback Feedback object to read from to update the row in the SessionFeedback table
     */
    public void updateSessionFeedback(Feedback feedback) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", feedback.getId());
        values.put("question", feedback.getQuestion());
        values.put("questionType", feedback.getQuestionType());
        values.put("mandatory", feedback.getMandatory());
        values.put("`order`", feedback.getOrder());
        values.put("answer", feedback.getAnswer());
        values.put("rating", feedback.getRating());
        values.put("added", feedback.getAdded());
        db.update("SessionFeedback", values, "id= ?", new String[] { feedback.getId() });
        db.close();
    }

    /**
     * Replaces the question rows (sessionId 0) of the SessionFeedback table with the given items,
     * as replaceSessions does. The rows insertSessionFeedback stores for sent feedback are kept.
     *
     * @param items ArrayList of items to store in place of the stored rows
     */
    public void updateSessionFeedbacks(ArrayList<Feedback> items) {
        dbHelper.getWritableDatabase().delete("SessionFeedback", "sessionId= ?", new String[] { "0" });
        insertSessionFeedbacks(items);
    }

    /**
     * The method takes a Sponsor object as reference to update one of the rows depending on which
     * row has the same identification number as the given Sponsor object.
     *
     * @param sponsor Sponsor object to read from and update the corresponding row
     */
    public void updateSponsor(Sponsor sponsor) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", sponsor.getId());
        values.put("name", sponsor.getName());
        values.put("level", sponsor.getLevel());
        values.put("SponsorLevel", sponsor.getSponsorLevel());
        values.put("description", sponsor.getDescription());
        values.put("logoUrl", sponsor.getLogoUrl());
        values.put("webUrl", sponsor.getWebUrl());
        values.put("added", sponsor.getAdded());

        db.update("Sponsor", values, "id= ?", new String[] { sponsor.getId() });

        db.close();
    }

    /**
     * Replaces the rows of the Sponsor table with the given items, as replaceSessions does.
     *
     * @param items ArrayList of items to store in place of the stored rows
     */
    public void updateSponsors(ArrayList<Sponsor> items) {
        dbHelper.getWritableDatabase().execSQL("delete from Sponsor");
        insertSponsors(items);
    }

    /**
     * Updates one existing sponsor level row in the SponsorLevel table of the database
     *
     * @param sponsorLevel SponsorLevel object to read from and update the corresponding row from
     *                     the database with the same matching identification number
     */
    public void updateSponsorLevel(SponsorLevel sponsorLevel) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", sponsorLevel.getId());
        values.put("level", sponsorLevel.getLevel());
        values.put("`order`", sponsorLevel.getOrder());
        values.put("added", sponsorLevel.getAdded());
        db.update("SponsorLevel", values, "id= ?",
                new String[] { sponsorLevel.getId() });
        db.close();
    }

    /**
     * Replaces the rows of the SponsorLevel table with the given items, as replaceSessions does.
     *
     * @param items ArrayList of items to store in place of the stored rows
     */
    public void updateSponsorLevels(ArrayList<SponsorLevel> items) {
        dbHelper.getWritableDatabase().execSQL("delete from SponsorLevel");
        insertSponsorLevels(items);
    }

    /**
     * Updates internal contents of one support item in the Support table in the database
     *
     * @param support Support object to read from to update the corresponding row in the database
     */
    public void updateSupport(Support support) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", support.getId());
        values.put("description", support.getDescription());
        values.put("added", support.getAdded());
        db.update("Support", values, "id= ?", new String[] { support.getId() });
        db.close();
    }

    /**
     * Replaces the rows of the Support table with the given items, as replaceSessions does.
     *
     * @param items ArrayList of items to store in place of the stored rows
     */
    public void updateSupportItems(ArrayList<Support> items) {
        dbHelper.getWritableDatabase().execSQL("delete from Support");
        insertSupportItems(items);
    }

    /**
     * Updates a single TimeAndDate object row stored in the TimeAndDate table.
     *
     * @param timeAndDate TimeAndDate object to be used to update the corresponding existing row in
     *                    the TimeAndDate table of the database with
     */
    public void updateTimeAndDate(TimeAndDate timeAndDate) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", timeAndDate.getId());
        values.put("weekDay", timeAndDate.getWeekDay());
        values.put("date", timeAndDate.getDate());
        values.put("startTime", timeAndDate.getStartTime());
        values.put("endTime", timeAndDate.getEndTime());
        db.update("TimeAndDate", values, "id= ?",
                new String[] { timeAndDate.getId() });
        db.close();
    }

    /**
     * A method to update a row item at the specified table column where the row item matches the
     * specified row identifier with the specified value.
     *
     * @param objectLabel Name of database table
     * @param columnName Name of column to update
     * @param id Identifier of row to be updated
     * @param value Value of the data to be written to the specified table column
     */
    public void updateData(String objectLabel, String columnName, String id, String value) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(columnName, value);

        // The id is bound as a value; the table and column names are used verbatim. A row with no
        // matching id is left alone and nothing is inserted. The update...Data wrappers below
        // therefore change only rows that an insert...Data call has already created.
        db.update(objectLabel, values, "id= ?", new String[] { id });
        db.close();

    }

    /**
     * A method to update a row item at the specified table column where the row item matches the
     * identifier of the specified data object with its JSON value.
     *
     * @param objectLabel Name of database table
     * @param columnName Name of column to update
     * @param dataObject DataObject that is extended from all of the data objects
     */
    public void updateData(String objectLabel, String columnName, DataObject dataObject) {
        updateData(objectLabel, columnName, dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of a BuildingsData object stored in the BuildingsData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateBuildingsData(DataObject dataObject) {
        updateData("BuildingsData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of a ConfigurationData object stored in the ConfigurationData table of the
     * database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateConfigurationData(DataObject dataObject) {
        updateData("ConfigurationData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an EventsData object stored in the EventsData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateEventsData(DataObject dataObject) {
        updateData("EventsData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an ExhibitorsData object stored in the ExhibitorsData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateExhibitorsData(DataObject dataObject) {
        updateData("ExhibitorsData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an FeedbacksData object stored in the FeedbacksData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateFeedbacksData(DataObject dataObject) {
        updateData("FeedbacksData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an MapsData object stored in the MapsData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateMapsData(DataObject dataObject) {
        updateData("MapsData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an MenuItemData object stored in the MenuItemData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateMenusData(DataObject dataObject) {
        updateData("MenuItemData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an MoreItemsData object stored in the MoreItemsData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateMoreItemsData(DataObject dataObject) {
        updateData("MoreItemsData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an NavDrawerItemData object stored in the NavDrawerItemData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateNavDrawerItemData(DataObject dataObject) {
        updateData("NavDrawerItemData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an NetworkImageViewZoomData object stored in the NetworkImageViewZoomData table of the database.
     *
     * @param dataObject NetworkImageViewZoom holding the JSON string to update the corresponding
     *               database row with
     */
    public void updateNetworkImageViewZoomData(NetworkImageViewZoom dataObject) {
        // String.valueOf turns whatever getId returns into the text bound to the WHERE clause.
        updateData("NetworkImageViewZoomData", "json",
                String.valueOf(dataObject.getId()), dataObject.getJson());
    }

    /**
     * Updates the data of an NewsItemsData object stored in the NewsItemsData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateNewsItemsData(DataObject dataObject) {
        updateData("NewsItemsData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an PresenterComparableData object stored in the PresenterComparableData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updatePresenterComparableData(DataObject dataObject) {
        updateData("PresenterComparableData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an PresentersData object stored in the PresentersData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updatePresentersData(DataObject dataObject) {
        updateData("PresentersData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an ResourcesData object stored in the ResourcesData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateResourcesData(DataObject dataObject) {
        updateData("ResourcesData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an RoomsData object stored in the RoomsData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateRoomsData(DataObject dataObject) {
        updateData("RoomsData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an ScheduleData object stored in the ScheduleData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateScheduleData(DataObject dataObject) {
        updateData("ScheduleData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an SessionFeedbacksData object stored in the SessionFeedbacksData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateSessionFeedbacksData(DataObject dataObject) {
        updateData("SessionFeedbacksData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an SponsorLevelsData object stored in the SponsorLevelsData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateSponsorLevelsData(DataObject dataObject) {
        updateData("SponsorLevelsData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an SponsorsData object stored in the SponsorsData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateSponsorsData(DataObject dataObject) {
        updateData("SponsorsData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates the data of an SupportItemsData object stored in the SupportItemsData table of the database.
     *
     * @param dataObject DataObject representing the JSON string to update the corresponding
     *               database row with
     */
    public void updateSupportItemsData(DataObject dataObject) {
        updateData("SupportItemsData", "json",
                dataObject.getId(), dataObject.getJson());
    }

    /**
     * Updates a single TouchImageView object stored in the TouchImageView table of the database.
     *
     * @param touchImgView TouchImageView object to read and replace the appropriate row in the
     *                     TouchImageView table of the database with
     */
    public void updateTouchImageView(TouchImageView touchImgView) {
        updateData("TouchImageView", "json",
                String.valueOf(touchImgView.getId()), touchImgView.getJson());
    }


    // Create JSON data model Objects from database cursor rows

    /**
     * Returns a Building object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Building information from
     * @return Newly constructed Building object from data stored in specified cursor position
     */
    public Building createNewBuilding(Cursor cursor) {
        Building building;
        // The coordinate check reads latitude and longitude through the same cache before either
        // constructor runs. Those lookups are cleared together with the rest at the end.
        if( !(buildingCoordinatesExist(cursor)) ) { // if the coordinates were not set
            building = new Building(
                    cursor.getString(cache.getColumnIndex(cursor, "id")),
                    cursor.getString(cache.getColumnIndex(cursor, "name")),
                    cursor.getString(cache.getColumnIndex(cursor, "floors")),
                    cursor.getString(cache.getColumnIndex(cursor, "description")),
                    cursor.getString(cache.getColumnIndex(cursor, "added"))
            );
        } else {
            // This branch also reads the order column, which is looked up as plain "order". The
            // backticks used when writing only quote the SQL keyword and are not part of the
            // column name.
            building = new Building(
                    cursor.getString(cache.getColumnIndex(cursor, "id")),
                    cursor.getString(cache.getColumnIndex(cursor, "name")),
                    cursor.getString(cache.getColumnIndex(cursor, "floors")),
                    cursor.getString(cache.getColumnIndex(cursor, "description")),
                    cursor.getDouble(cache.getColumnIndex(cursor, "latitude")),
                    cursor.getDouble(cache.getColumnIndex(cursor, "longitude")),
                    cursor.getInt(cache.getColumnIndex(cursor, "order")),
                    cursor.getString(cache.getColumnIndex(cursor, "added"))
            );
        }

        // The cache is cleared after every row object. The next lookup may be against a cursor
        // over another table with other columns, so it must start from an empty cache. Every
        // createNew... method below ends the same way.
        cache.clear();
        return building;
    }

    /**
     * Returns a Buildings object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Buildings information from
     * @return Newly constructed Buildings object from data stored in specified cursor position
     */
    public Buildings createNewBuildings(Cursor cursor) {
        Buildings buildings = new Buildings(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return buildings;
    }

    /**
     * Returns a Config object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Config information from
     * @return Newly constructed Config object from data stored in specified cursor position
     */
    public Config createNewConfig(Cursor cursor) {
        Config config = new Config(
                cursor.getString(cache.getColumnIndex(cursor, "Version")),
                cursor.getString(cache.getColumnIndex(cursor, "Building")),
                cursor.getString(cache.getColumnIndex(cursor, "Event")),
                cursor.getString(cache.getColumnIndex(cursor, "Map")),
                cursor.getString(cache.getColumnIndex(cursor, "Presenter")),
                cursor.getString(cache.getColumnIndex(cursor, "Room")),
                cursor.getString(cache.getColumnIndex(cursor, "Session")),
                cursor.getString(cache.getColumnIndex(cursor, "Sponsor")),
                cursor.getString(cache.getColumnIndex(cursor, "News")),
                cursor.getString(cache.getColumnIndex(cursor, "SponsorLevel")),
                cursor.getString(cache.getColumnIndex(cursor, "Support")),
                cursor.getString(cache.getColumnIndex(cursor, "Exhibitor")),
                cursor.getString(cache.getColumnIndex(cursor, "More"))
        );

        // The first thirteen columns are required by the constructor. The URLs from Menu onwards
        // are read one at a time, so a Settings table lacking any of these columns still yields a
        // Config, with "" for each URL that could not be read.
        try {
            config.setMenuUrl(cursor.getString(cache.getColumnIndex(cursor, "Menu")));
        } catch(Exception e) {
            config.setMenuUrl("");
        }

        try {
            config.setResourceUrl(cursor.getString(cache.getColumnIndex(cursor, "Resources")));
        } catch(Exception e) {
            config.setResourceUrl("");
        }

        try {
            config.setSessionFeedbackUrl(cursor.getString(cache.getColumnIndex(cursor, "SessionFeedback")));
        } catch(Exception e) {
            config.setSessionFeedbackUrl("");
        }

        try {
            config.setSessionResponseUrl(cursor.getString(cache.getColumnIndex(cursor, "SessionResponse")));
        } catch(Exception e) {
            config.setSessionResponseUrl("");
        }

        try {
            config.setLoginUrl(cursor.getString(cache.getColumnIndex(cursor, "Login")));
        } catch(Exception e) {
            config.setLoginUrl("");
        }

        try {
            config.setSessionAttendUrl(cursor.getString(cache.getColumnIndex(cursor, "SessionAttend")));
        } catch(Exception e) {
            config.setSessionAttendUrl("");
        }

        try {
            config.setSessionUnAttendUrl(cursor.getString(cache.getColumnIndex(cursor, "SessionUnAttend")));
        } catch(Exception e) {
            config.setSessionUnAttendUrl("");
        }

        try {
            config.setSessionGetAttendUrl(cursor.getString(cache.getColumnIndex(cursor, "SessionGetAttend")));
        } catch(Exception e) {
            config.setSessionGetAttendUrl("");
        }

        cache.clear();
        return config;
    }

    /**
     * Returns a Configuration object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Configuration information from
     * @return Newly constructed Configuration object from data stored in specified cursor position
     */
    public Configuration createNewConfiguration(Cursor cursor) {
        Configuration configuration = new Configuration(
                cursor.getString(cache.getColumnIndex(
                        cursor, "id")),
                cursor.getString(cache.getColumnIndex(
                        cursor, "json")));

        cache.clear();
        return configuration;
    }

    /**
     * Returns a Event object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Event information from
     *
     * @return Newly constructed Event object from data stored in specified cursor position
     */
    public Event createNewEvent(Cursor cursor) {
        Event event = new Event(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "title")),
                cursor.getString(cache.getColumnIndex(cursor, "subtitle")),
                cursor.getString(cache.getColumnIndex(cursor, "startDate")),
                cursor.getString(cache.getColumnIndex(cursor, "endDate")),
                cursor.getString(cache.getColumnIndex(cursor, "welcomeImage")),
                cursor.getString(cache.getColumnIndex(cursor, "location")),
                cursor.getString(cache.getColumnIndex(cursor, "description")),
                cursor.getString(cache.getColumnIndex(cursor, "details")),
                cursor.getString(cache.getColumnIndex(cursor, "sponsors")),
                cursor.getString(cache.getColumnIndex(cursor, "added")));

        if(Settings.doesIncludeEventRegistrationHeading()) {
            event.setRegistrationUrl(
                    cursor.getString(cache.getColumnIndex(
                            cursor, "registrationUrl")));
        }
        if(Settings.hasLogin()) {
            event.setLogin(
                    cursor.getString(cache.getColumnIndex(cursor, "login")));
        }
        if(Settings.hasExternalLoginUrl()) {
            event.setLoginUrl(
                    cursor.getString(cache.getColumnIndex(cursor, "loginUrl")));
        }
        if(Settings.hasIntro()) {
            event.setIntroUrl(
                    cursor.getString(cache.getColumnIndex(cursor, "introUrl")));
        }

        cache.clear();
        return event;
    }

    /**
     * Returns a Events object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Events information from
     *
     * @return Newly constructed Events object from data stored in specified cursor position
     */
    public Events createNewEvents(Cursor cursor) {
        Events events = new Events(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return events;
    }

    /**
     * Returns a Exhibitor object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Exhibitor information from
     *
     * @return Newly constructed Exhibitor object from data stored in specified cursor position
     */
    public Exhibitor createNewExhibitor(Cursor cursor) {
        Exhibitor exhibitor = new Exhibitor(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "company")),
                cursor.getString(cache.getColumnIndex(cursor, "Room")),
                cursor.getString(cache.getColumnIndex(cursor, "description")),
                cursor.getString(cache.getColumnIndex(cursor, "contact")),
                cursor.getString(cache.getColumnIndex(cursor, "email")),
                cursor.getString(cache.getColumnIndex(cursor, "phone")),
                cursor.getString(cache.getColumnIndex(cursor, "added")));

        cache.clear();
        return exhibitor;
    }

    /**
     * Returns an Exhibitors object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Exhibitors information from
     *
     * @return Newly constructed Exhibitors object from data stored in specified cursor position
     */
    public Exhibitors createNewExhibitors(Cursor cursor) {
        Exhibitors exhibitors = new Exhibitors(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return exhibitors;
    }

    /**
     * Returns a Feedback object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Feedback information from
     *
     * @return Newly constructed Feedback object from data stored in specified cursor position
     */
    public Feedback createNewFeedback(Cursor cursor) {
        Feedback feedback = new Feedback(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "question")),
                cursor.getString(cache.getColumnIndex(cursor, "questionType")),
                cursor.getString(cache.getColumnIndex(cursor, "mandatory")),
                cursor.getString(cache.getColumnIndex(cursor, "order")),
                cursor.getString(cache.getColumnIndex(cursor, "answer")),
                cursor.getInt(cache.getColumnIndex(cursor, "rating")),
                cursor.getString(cache.getColumnIndex(cursor, "added")));

        cache.clear();
        return feedback;
    }

    /**
     * Returns a Feedbacks object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Feedbacks information from
     *
     * @return Newly constructed Feedbacks object from data stored in specified cursor position
     */
    public Feedbacks createNewFeedbacks(Cursor cursor) {
        Feedbacks feedbacks = new Feedbacks(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return feedbacks;
    }

    /**
     * Returns a Feedbacks object with the given identifier and an empty JSON object.
     *
     * @param feedId Id number of the Feedbacks data
     *
     * @return Newly constructed Feedbacks object
     */
    public Feedbacks createNewFeedbacks(String feedId) {
        // "{}" is an empty JSON object. The placeholder therefore parses as valid JSON with no
        // fields.
        return new Feedbacks(feedId, "{}");
    }

    /**
     * Returns a Map object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Map information from
     *
     * @return Newly constructed Map object from data stored in specified cursor position
     */
    public Map createNewMap(Cursor cursor) {
        Map map;
        // When either coordinate is zero, the shorter constructor is used and the order column is
        // not read either.
        if( mapCoordinatesExist(cursor) ) {
            map = new Map(
                    cursor.getString(cache.getColumnIndex(cursor, "id")),
                    cursor.getString(cache.getColumnIndex(cursor, "title")),
                    cursor.getString(cache.getColumnIndex(cursor, "subtitle")),
                    cursor.getString(cache.getColumnIndex(cursor, "mapImageUrl")),
                    cursor.getDouble(cache.getColumnIndex(cursor, "latitude")),
                    cursor.getDouble(cache.getColumnIndex(cursor, "longitude")),
                    cursor.getInt(cache.getColumnIndex(cursor, "order")),
                    cursor.getString(cache.getColumnIndex(cursor, "added")));
        } else {
            map = new Map(
                    cursor.getString(cache.getColumnIndex(cursor, "id")),
                    cursor.getString(cache.getColumnIndex(cursor, "title")),
                    cursor.getString(cache.getColumnIndex(cursor, "subtitle")),
                    cursor.getString(cache.getColumnIndex(cursor, "mapImageUrl")),
                    cursor.getString(cache.getColumnIndex(cursor, "added")));
        }

        cache.clear();
        return map;
    }

    /**
     * Returns a Maps object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Maps information from
     *
     * @return Newly constructed Maps object from data stored in specified cursor position
     */
    public Maps createNewMaps(Cursor cursor) {
        Maps maps = new Maps(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return maps;
    }

    /**
     * Returns a MenuItem object from the specified table cursor position
     *
     * @param cursor Cursor to read the MenuItem information from
     *
     * @return Newly constructed MenuItem object from data stored in specified cursor position
     */
    public MenuItem createNewMenusItem(Cursor cursor) {
        MenuItem menuItem = new MenuItem(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return menuItem;
    }

    /**
     * Returns a More object from the specified table cursor position
     *
     * @param cursor Cursor to read the More information from
     *
     * @return Newly constructed More object from data stored in specified cursor position
     */
    public More createNewMore(Cursor cursor) {
        More more = new More(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "title")),
                cursor.getString(cache.getColumnIndex(cursor, "moreType")),
                cursor.getString(cache.getColumnIndex(cursor, "imageUrl")),
                cursor.getString(cache.getColumnIndex(cursor, "webModuleUrl")),
                cursor.getString(cache.getColumnIndex(cursor, "textarea")),
                cursor.getString(cache.getColumnIndex(cursor, "menuId")),
                cursor.getString(cache.getColumnIndex(cursor, "order")),
                cursor.getString(cache.getColumnIndex(cursor, "added")));

        cache.clear();
        return more;
    }

    /**
     * Returns a MoreItems JSON object from the specified table cursor position
     *
     * @param cursor Cursor to read the MoreItems JSON information from
     *
     * @return Newly constructed MoreItems JSON object from data stored in specified cursor position
     */
    public MoreItems createNewMoreItems(Cursor cursor) {
        MoreItems moreItems = new MoreItems(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return moreItems;
    }

    /**
     * Returns a new MoreMenu object from the specified table cursor position, with its menu items
     * read from the MoreMenuItem table.
     *
     * @param cursor Cursor to read data from to generate MoreMenu object from
     *
     * @return A newly constructed MoreMenu object generated from data stored in database cursor
     *         position
     */
    public MoreMenu createNewMoreMenu(Cursor cursor) {
        MoreMenu menu = new MoreMenu (
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "name")),
                cursor.getString(cache.getColumnIndex(cursor, "menuType")),
                cursor.getString(cache.getColumnIndex(cursor, "added")));

        // The cache is cleared before readMoreMenuItems runs, not after it. That call builds
        // MoreMenuItem objects through the same cache from a cursor over another table. Clearing
        // first means those lookups do not start from entries taken from this MoreMenu cursor.
        cache.clear();
        // Menu items are linked to their menu by name, through the menu column of MoreMenuItem,
        // not by id. A menu whose name changes no longer finds the item rows stored under its old
        // name.
        menu.setMenuItems(readMoreMenuItems(menu.getName()));

        return menu;
    }

    /**
     * Returns a new MoreMenuItem object from the specified table cursor position
     *
     * @param cursor Cursor to read data from to generate MoreMenuItem object from
     *
     * @return A newly constructed MoreMenuItem object generated from data stored in database cursor
     *         position
     */
    public MoreMenuItem createNewMoreMenuItem(Cursor cursor) {
        MoreMenuItem menuItem = new MoreMenuItem(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "title")),
                cursor.getString(cache.getColumnIndex(cursor, "imageUrl")),
                cursor.getString(cache.getColumnIndex(cursor, "function")),
                cursor.getString(cache.getColumnIndex(cursor, "webModuleUrl")),
                cursor.getString(cache.getColumnIndex(cursor, "textarea")),
                cursor.getString(cache.getColumnIndex(cursor, "menu")),
                cursor.getString(cache.getColumnIndex(cursor, "submenuName")),
                cursor.getString(cache.getColumnIndex(cursor, "order")),
                cursor.getString(cache.getColumnIndex(cursor, "added")));

        cache.clear();
        return menuItem;
    }

    /**
     * Returns a NavDrawerItem object from the specified table cursor position
     *
     * @param cursor Cursor to read the NavDrawerItem information from
     *
     * @return Newly constructed NavDrawerItem object from data stored in specified cursor position
     */
    public NavDrawerItem createNewNavDrawerItem(Cursor cursor) {
        NavDrawerItem navDrawerItem = new NavDrawerItem(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return navDrawerItem;
    }

    /**
     * Returns a NetworkImageViewZoom object from the specified table cursor position
     *
     * @param cursor Cursor to read the NetworkImageViewZoom information from
     * @param context Application context of the app
     *
     * @return Newly constructed NetworkImageViewZoom object from data stored in specified cursor
     *         position
     */
    public NetworkImageViewZoom createNewNetworkImageViewZoom(Cursor cursor, Context context) {
        NetworkImageViewZoom nivData = new NetworkImageViewZoom(
                context,
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return nivData;
    }

    /**
     * Returns a News object from the specified table cursor position
     *
     * @param cursor Cursor to read the News information from
     *
     * @return Newly constructed News object from data stored in specified cursor position
     */
    public News createNewNews(Cursor cursor) {
        News news = new News(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "title")),
                cursor.getString(cache.getColumnIndex(cursor, "imageUrl")),
                cursor.getString(cache.getColumnIndex(cursor, "message")),
                cursor.getString(cache.getColumnIndex(cursor, "date")),
                cursor.getString(cache.getColumnIndex(cursor, "time")),
                cursor.getString(cache.getColumnIndex(cursor, "notification")),
                cursor.getString(cache.getColumnIndex(cursor, "added")));

        cache.clear();
        return news;
    }

    /**
     * Returns a NewsItems JSON object from the specified table cursor position
     *
     * @param cursor Cursor to read the NewsItems JSON information from
     *
     * @return Newly constructed NewsItems JSON object from data stored in specified cursor position
     */
    public NewsItems createNewNewsItems(Cursor cursor) {
        NewsItems newsItems = new NewsItems(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return newsItems;
    }

    /**
     * Returns a Presenter object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Presenter information from
     *
     * @return Newly constructed Presenter object from data stored in specified cursor position
     */
    public Presenter createNewPresenter(Cursor cursor) {
        Presenter presenter = new Presenter(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "firstName")),
                cursor.getString(cache.getColumnIndex(cursor, "middleName")),
                cursor.getString(cache.getColumnIndex(cursor, "lastName")),
                cursor.getString(cache.getColumnIndex(cursor, "company")),
                cursor.getString(cache.getColumnIndex(cursor, "title")),
                cursor.getString(cache.getColumnIndex(cursor, "imageUrl")),
                cursor.getString(cache.getColumnIndex(cursor, "bio")),
                cursor.getString(cache.getColumnIndex(cursor, "webUrl")),
                cursor.getString(cache.getColumnIndex(cursor, "email")),
                cursor.getString(cache.getColumnIndex(cursor, "phone")),
                cursor.getString(cache.getColumnIndex(cursor, "added")),
                cursor.getString(cache.getColumnIndex(cursor, "sessions")));

        try {
            presenter.setKeynote(cursor.getString(cache.getColumnIndex(cursor, "keynote")));
        } catch(Exception e) {
            // keynote column is optional
        }

        cache.clear();
        return presenter;
    }

    /**
     * Returns a Presenters JSON object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Presenters JSON information from
     *
     * @return Newly constructed Presenters JSON object from data stored in specified cursor position
     */
    public Presenters createNewPresenters(Cursor cursor) {
        Presenters presenters = new Presenters(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return presenters;
    }

    /**
     * Returns a PresenterComparable JSON object from the specified table cursor position.
     *
     * @param cursor Cursor to read the PresenterComparable JSON information from
     *
     * @return Newly constructed PresenterComparable JSON object from data stored in specified cursor position
     */
    public PresenterComparable createNewPresenterComparable(Cursor cursor) {
        PresenterComparable presenterComparable = new PresenterComparable(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return presenterComparable;
    }

    /**
     * Returns a Resource object from the specified table cursor position
     *
     * @param cursor Cursor to read the Resource information from
     *
     * @return Newly constructed Resource object from data stored in specified cursor position
     */
    public Resource createNewResource(Cursor cursor) {
        Resource resource = new Resource(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "name")),
                cursor.getString(cache.getColumnIndex(cursor, "resourceType")),
                cursor.getString(cache.getColumnIndex(cursor, "fileUrl")),
                cursor.getString(cache.getColumnIndex(cursor, "added")));

        cache.clear();
        return resource;
    }

    /**
     * Returns an Resources JSON object from the specified table cursor position.
     *
     * @param cursor Cursor to read the Resources JSON information from
     *
     * @return Newly constructed Resources JSON object from data stored in specified cursor position
     */
    public Resources createNewResources(Cursor cursor) {
        Resources resources = new Resources(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return resources;
    }

    /**
     * Returns a Room object from the specified table cursor position
     *
     * @param cursor Cursor to read the Room information from
     *
     * @return Newly constructed Room object from data stored in specified cursor position
     */
    public Room createNewRoom(Cursor cursor) {
        Room room = new Room(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "name")),
                cursor.getString(cache.getColumnIndex(cursor, "Building")),
                cursor.getString(cache.getColumnIndex(cursor, "floor")));

        cache.clear();
        return room;
    }

    /**
     * Returns an RoomsData JSON object from the specified table cursor position
     *
     * @param cursor Cursor to read the RoomsData JSON information from
     *
     * @return Newly constructed RoomsData JSON object from data stored in specified cursor position
     */
    private Rooms createNewRooms(Cursor cursor) {
        Rooms rooms = new Rooms(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return rooms;
    }

    /**
     * Returns an ScheduleData JSON object from the specified table cursor position
     *
     * @param cursor Cursor to read the ScheduleData JSON information from
     *
     * @return Newly constructed ScheduleData JSON object from data stored in specified cursor position
     */
    public Schedule createNewSchedule(Cursor cursor) {
        Schedule schedule = new Schedule(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return schedule;
    }

    /**
     * Returns a Session object from the specified table cursor position
     *
     * @param cursor Cursor to read the Session information from
     *
     * @return Newly constructed Session object from data stored in specified cursor position
     */
    public Session createNewSession(Cursor cursor) {
        Session session = new Session(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "title")),
                cursor.getString(cache.getColumnIndex(cursor, "Room")),
                cursor.getString(cache.getColumnIndex(cursor, "description")),
                cursor.getString(cache.getColumnIndex(cursor, "startDate")),
                cursor.getString(cache.getColumnIndex(cursor, "startTime")),
                cursor.getString(cache.getColumnIndex(cursor, "endDate")),
                cursor.getString(cache.getColumnIndex(cursor, "timeAndDate")),
                cursor.getString(cache.getColumnIndex(cursor, "sessionTrack")),
                cursor.getString(cache.getColumnIndex(cursor, "sessionDate")),
                cursor.getString(cache.getColumnIndex(cursor, "added")),
                cursor.getString(cache.getColumnIndex(cursor, "presenters")),
                cursor.getString((cache.getColumnIndex(cursor, "resources"))));

        // The four trailing columns are optional. Any exception while reading one, such as a
        // column absent from the cursor, yields "" for that field instead of failing the whole
        // row.
        try {
            session.setAllowAttend(cursor.getString(cache.getColumnIndex(cursor, "allowAttend")));
        } catch(Exception e) {
            session.setAllowAttend("");
        }

        try {
            session.setAllowFeedback(cursor.getString(cache.getColumnIndex(cursor, "allowFeedback")));
        } catch(Exception e) {
            session.setAllowFeedback("");
        }

        try {
            session.setWebUrl(cursor.getString(cache.getColumnIndex(cursor, "webUrl")));
        } catch(Exception e) {
            session.setWebUrl("");
        }

        // A web tag that cannot be read falls back to the default label only when the session has
        // a web URL; without a URL the tag stays "". This depends on webUrl having been set by the
        // block just above, so these two blocks must keep their order.
        try {
            session.setWebTag(cursor.getString(cache.getColumnIndex(cursor, "webTag")));
        } catch(Exception e) {
            if (session.getWebUrl().isEmpty()) {
                session.setWebTag("");
            } else {
                session.setWebTag(Settings.getWebTagDefaultLabel());
            }
        }

        cache.clear();
        return session;
    }

    /**
     * Returns a SessionFeedbacksData JSON object from the specified table cursor position
     *
     * @param cursor Cursor to read the SessionFeedbacksData JSON information from
     *
     * @return Newly constructed SessionFeedbacksData JSON object from data stored in specified cursor position
     */
    public SessionFeedbacks createNewSessionFeedbacks(Cursor cursor) {
        SessionFeedbacks sessionFeedbacks = new SessionFeedbacks(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return sessionFeedbacks;
    }

    /**
     * Returns a Sponsor object from the specified table cursor position
     *
     * @param cursor Cursor to read the Sponsor information from
     *
     * @return Newly constructed Sponsor object from data stored in specified cursor position
     */
    public Sponsor createNewSponsor(Cursor cursor) {
        Sponsor sponsor = new Sponsor(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "name")),
                cursor.getString(cache.getColumnIndex(cursor, "description")),
                cursor.getString(cache.getColumnIndex(cursor, "logoUrl")),
                cursor.getString(cache.getColumnIndex(cursor, "level")),
                cursor.getString(cache.getColumnIndex(cursor, "SponsorLevel")),
                cursor.getString(cache.getColumnIndex(cursor, "webUrl")),
                cursor.getString(cache.getColumnIndex(cursor, "added")));

        // A sponsor whose order cannot be read gets "" instead of failing the row. Sorting by
        // order therefore has to cope with empty values.
        try {
            sponsor.setOrder(cursor.getString(cache.getColumnIndex(cursor, "order")));
        } catch(Exception e) {
            sponsor.setOrder("");
        }

        cache.clear();
        return sponsor;
    }

    /**
     * Returns a Sponsors JSON object from the specified table cursor position
     *
     * @param cursor Cursor to read the Sponsors JSON information from
     *
     * @return Newly constructed Sponsors JSON object from data stored in specified cursor position
     */
    public Sponsors createNewSponsors(Cursor cursor) {
        Sponsors sponsors = new Sponsors(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return sponsors;
    }

    /**
     * Returns a SponsorLevel object from the specified table cursor position
     *
     * @param cursor Cursor to read the SponsorLevel information from
     * @return Newly constructed SponsorLevel object from data stored in specified cursor position
     */
    public SponsorLevel createNewSponsorLevel(Cursor cursor) {
        SponsorLevel sponsorLevel = new SponsorLevel(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "level")),
                cursor.getString(cache.getColumnIndex(cursor, "order")),
                cursor.getString(cache.getColumnIndex(cursor, "added")));

        cache.clear();
        return sponsorLevel;
    }

    /**
     * Returns a SponsorLevels JSON object from the specified table cursor position
     *
     * @param cursor Cursor to read the SponsorLevels JSON information from
     *
     * @return Newly constructed SponsorLevels JSON object from data stored in specified cursor position
     */
    public SponsorLevels createNewSponsorLevels(Cursor cursor) {
        SponsorLevels sponsorLevels = new SponsorLevels(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return sponsorLevels;
    }

    /**
     * Returns a Support object from the specified table cursor position
     *
     * @param cursor Cursor to read the Support information from
     *
     * @return Newly constructed Support object from data stored in specified cursor position
     */
    public Support createNewSupport(Cursor cursor) {
        Support support = new Support(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "description")),
                cursor.getString(cache.getColumnIndex(cursor, "added")));

        cache.clear();
        return support;
    }

    /**
     * Returns a SupportItems JSON object from the specified table cursor position
     *
     * @param cursor Cursor to read the SupportItems JSON information from
     *
     * @return Newly constructed SupportItems JSON object from data stored in specified cursor position
     */
    public SupportItems createNewSupportItems(Cursor cursor) {
        SupportItems supportItems = new SupportItems(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return supportItems;
    }

    /**
     * Returns a TimeAndDate object from the specified table cursor position
     *
     * @param cursor Cursor to read the TimeAndDate information from
     *
     * @return Newly constructed TimeAndDate object from data stored in specified cursor position
     */
    public TimeAndDate createNewTimeAndDate(Cursor cursor) {
        TimeAndDate timeAndDate = new TimeAndDate(
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "weekDay")),
                cursor.getString(cache.getColumnIndex(cursor, "date")),
                cursor.getString(cache.getColumnIndex(cursor, "startTime")),
                cursor.getString(cache.getColumnIndex(cursor, "endTime"))
        );

        cache.clear();
        return timeAndDate;
    }

    public TouchImageView createNewTouchImageView(Cursor cursor, Context context) {
        TouchImageView touchImgView = new TouchImageView(
                context,
                cursor.getString(cache.getColumnIndex(cursor, "id")),
                cursor.getString(cache.getColumnIndex(cursor, "json")));

        cache.clear();
        return touchImgView;
    }


    // Remove specified row items of JSON object from table

    /**
     * Removes the specified More object from the More table row of the database.
     *
     * @param moreItem More object to remove from the More table of the database with a matching
     *                 identification number
     */
    public void deleteMoreItemRow(More moreItem) {
        if(VERBOSE) Local.log(TAG, "deleteMoreItemRow(More item)");
        String sql = "DELETE FROM More WHERE id=?";
        // The id is bound as a value. An id that matches no row deletes nothing and raises no
        // error.
        executeQuery(sql, new Object[] { moreItem.getId() });
    }

    /**
     * Removes the specified MoreMenu object from the MoreMenu table row of the database.
     *
     * @param moreMenu MoreMenu object to remove from the MoreMenu table of the database with a
     *                 matching identification number
     */
    public void deleteMoreMenuRow(MoreMenu moreMenu) {
        if(VERBOSE) Local.log(TAG, "deleteMoreMenuRow(MoreMenu item)");
        // Only the menu row is deleted. Its MoreMenuItem rows have to be removed separately, as
        // updateMenus does before calling this.
        String sql = "DELETE FROM MoreMenu WHERE id=?";
        executeQuery(sql, new Object[] { moreMenu.getId() });

    }

    /**
     * Removes the specified MoreMenuItem object from the MoreMenuItem table row of the database.
     *
     * @param moreMenuItem MoreMenuItem object to remove from the MoreMenuItem table of the database
     *                     with a matching identification number
     */
    public void deleteMoreMenuItemRow(MoreMenuItem moreMenuItem) {
        if(VERBOSE) Local.log(TAG, "deleteMoreMenuItemRow(MoreMenuItem item)");
        String sql = "DELETE FROM MoreMenuItem WHERE id=?";
        executeQuery(sql, new Object[] { moreMenuItem.getId() });
    }

    /**
     * Removes the specified News object from the News table row of the database.
     *
     * @param news News object to remove from the News table of the database with a matching
     *             identification number
     */
    public void deleteNewsRow(News news) {
        if(VERBOSE) Local.log(TAG, "deleteNewsRow(News item)");
        String deleteQuery = "DELETE FROM News WHERE id=?";
        executeQuery(deleteQuery, new Object[] { news.getId() });
    }


    // Execute provided queries using the current database instance

    /**
     * Executes the specified query using SQLite syntax.
     *
     * @param query Query string in SQLite syntax to be passed for execution to the SQLiteDatabase
     */
    public void executeQuery(String query) {
        // The shared connection may already be closed at this point. readBuildingsData,
        // readMoreMenuWhere and the moreItemExists family all close the db field. If it is closed,
        // it is reopened for this one statement and closed again, so the connection is left as it
        // was found. If it is open, it stays open for the caller.
        if (!db.isOpen()) {
            initReadableDatabase(dbHelper);
            db.execSQL(query);
            db.close();
        } else {
            db.execSQL(query);
        }
    }

    // Follows the same open-or-reuse rule as executeQuery(String). The bind arguments carry the
    // ids as values, so an id is never spliced into the SQL text. The delete...Row methods run
    // through here.
    private void executeQuery(String query, Object[] bindArgs) {
        if (!db.isOpen()) {
            initReadableDatabase(dbHelper);
            db.execSQL(query, bindArgs);
            db.close();
        } else {
            db.execSQL(query, bindArgs);
        }
    }


    // Multiple table checks

    /**
     * Returns whether reading the Settings table yields a Config object.
     *
     * @return True if readConfig() returns a non-null Config, false if not
     */
    public boolean hasConfig() {
        if(VERBOSE) Local.log(TAG, "hasConfig()");
        return readConfig() != null;
    }

    /**
     * Returns true if the Event table has an event item row if exists within the table.
     * Otherwise, false is returned.
     *
     * @return True if the Event table has an event row, false if not
     */
    public boolean hasEvents() {
        if(VERBOSE) Local.log(TAG, "hasEvents()");
        ArrayList<Event> events = readEvents();
        return events != null && events.size() > 0;
    }

    /**
     * Checks the SessionFeedback table for a stored feedback of the specified session. If it
     * is found, then it will return true. Otherwise, false will be returned.
     *
     * @param sessionId Identification number of session to search the SessionFeedback table for
     *
     * @return True if a feedback has been stored for the specified session identification
     *         number; else returns false
     */
    public boolean hasFeedback(int sessionId) {
        if(VERBOSE) Local.log(TAG, "hasFeedback(int sessionId)");
        if (feedbacksExist()) {
            // sessionId is boxed to an Integer here, so contains compares by value. In this path
            // the table is read twice: once inside feedbacksExist and once more here.
            return readSessionFeedbacks().contains(sessionId);
        } else {
            return false;
        }
    }

    /**
     * Method checks to see if the SessionFeedback table has any stored feedback data.
     *
     * @return True if the SessionFeedback table has any stored feedback data or false if not
     */
    public boolean hasFeedbackFormData() {
        if(VERBOSE) Local.log(TAG, "hasFeedbackFormData()");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        boolean dataFound = false;

        String selectQuery = "SELECT * FROM SessionFeedback";
        Cursor cursor = db.rawQuery(selectQuery, null);

        // dataFound is decided by the first row alone. Walking the remaining rows does not change
        // it.
        if(cursor.moveToFirst()) {
            dataFound = true;
            while(cursor.moveToNext()) {
                // iterate through the remaining rows
            }
        }

        cursor.close();
        db.close();

        return dataFound;
    }

    /**
     * Returns whether the TimeAndDate table is empty or not.
     *
     * @return true if the TimeAndDate table is not empty; false if it is otherwise.
     */
    public boolean hasTimeAndDate() {
        if(VERBOSE) Local.log(TAG, "hasTimeAndDate()");
        int dataFound = 0;

        if(!db.isOpen()) {
            initReadableDatabase(dbHelper);
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String selectQuery = "SELECT * FROM TimeAndDate";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()) {
            int i = 0;
            // The loop body runs at most once, so i ends at 1 whenever a first row exists. The
            // result therefore says only whether the table has at least one row.
            while(++i <= 1) {
                if (!cursor.moveToNext()) {
                    break;
                }
            }

            dataFound = i;
        }

        cursor.close();
        db.close();

        return dataFound > 0;
    }



    // Check to see if certain data items exist

    /**
     * The helper method returns true or false depending on if values exist in the SessionFeedback
     * table or not, respectively.
     *
     * @return true if there is feedback stored in the device; returns false otherwise
     */
    public boolean feedbacksExist() {
        if(VERBOSE) Local.log(TAG, "feedbacksExist()");
        // The whole sessionId column is read just to test whether the list is empty.
        return readSessionFeedbacks().size() > 0;
    }


    /**
     * Checks whether the row at the cursor position has non-zero latitude and longitude values.
     *
     * @param cursor Cursor object to check if contains building data with set latitude and longitude
     *               values
     *
     * @return True if row in Building table has stored latitude and longitude values and false
     *         otherwise
     */
    public boolean buildingCoordinatesExist(Cursor cursor) {
        boolean result = false;

        if(cursor != null) {
            double latitude = cursor.getDouble(cache.getColumnIndex(cursor, "latitude"));
            double longitude = cursor.getDouble(cache.getColumnIndex(cursor, "longitude"));

            // Zero counts as "not set" for both coordinates. A row stored without coordinates
            // reads back as 0 here. A real coordinate of exactly 0 does too: latitude 0.0 with
            // longitude 12.5 returns false, and the row is built without coordinates or order.
            if(latitude != 0 && longitude != 0) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Checks whether the Map table of the SQLite database has any row.
     *
     * @return True if the Map table has at least one row entry
     */
    public boolean mapCoordinatesExist() {
        SQLiteDatabase db;
        boolean newConnection = false;

        // newConnection records whether this method opened the shared connection itself. It then
        // closes only a connection it opened, and a connection the caller already had open stays
        // usable.
        if(!this.db.isOpen()) {
            initReadableDatabase(dbHelper);
            newConnection = true;
        }
        db = this.db;

        String selectQuery = "SELECT latitude,longitude FROM Map";
        Cursor cursor = db.rawQuery(selectQuery, null);
        boolean result = (cursor.moveToFirst());

        cursor.close();

        if(newConnection) {
            db.close();
        }

        return result;
    }

    /**
     * Checks whether the row at the cursor position has non-zero latitude and longitude values.
     *
     * @param cursor Cursor object to check if contains map data with set latitude and longitude
     *               values
     *
     * @return True if row in Map table has stored latitude and longitude values and false
     *         otherwise
     */
    public boolean mapCoordinatesExist(Cursor cursor) {
        boolean result = false;

        if(cursor != null) {
            double latitude = cursor.getDouble(cache.getColumnIndex(cursor, "latitude"));
            double longitude = cursor.getDouble(cache.getColumnIndex(cursor, "longitude"));

            if(latitude != 0 && longitude != 0) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Checks whether a row with the identifier of the specified item exists in the More table.
     * The shared database connection is closed afterwards.
     *
     * @param moreItem More object to check if contains a database table row with a similar
     *                  identification number as that of the moreItem object
     *
     * @return True if row in More table has the same identification number as
     *         the specified item
     */
    public boolean moreItemExists(More moreItem) {
        SQLiteDatabase db;

        // Unlike mapCoordinatesExist(), this closes the shared connection at the end even if it
        // was open on entry. Code that keeps using the db field afterwards must reopen it, as
        // executeQuery does. updateMenus depends on this: deleteMoreMenuItemRow runs right after
        // moreMenuItemExists has closed the connection.
        if(!this.db.isOpen()) {
            initReadableDatabase(dbHelper);
        }
        db = this.db;

        String selectQuery = "SELECT id FROM More WHERE id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] { moreItem.getId() });
        boolean result = (cursor.moveToFirst());

        cursor.close();
        db.close();

        return result;
    }

    /**
     * Checks whether a row with the identifier of the specified menu exists in the MoreMenu table.
     * The shared database connection is closed afterwards.
     *
     * @param moreMenu MoreMenu object to check if contains a database table row with a similar
     *                  identification number as that of the moreMenu object
     *
     * @return True if row in MoreMenu table exists in the table, false if not
     */
    public boolean moreMenuExists(MoreMenu moreMenu) {
        SQLiteDatabase db;

        if(!this.db.isOpen()) {
            initReadableDatabase(dbHelper);
        }
        db = this.db;

        String selectQuery = "SELECT id FROM MoreMenu WHERE id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] { moreMenu.getId() });
        boolean result = (cursor.moveToFirst());

        cursor.close();
        db.close();

        return result;
    }

    /**
     * Checks whether a row with the identifier of the specified item exists in the MoreMenuItem
     * table. The shared database connection is closed afterwards.
     *
     * @param moreMenuItem MoreMenuItem object to check if contains a database table row with a similar
     *                  identification number as that of the moreMenuItem object
     *
     * @return True if row in MoreMenuItem table exists in the table, false if not
     */
    public boolean moreMenuItemExists(MoreMenuItem moreMenuItem) {
        SQLiteDatabase db;

        if(!this.db.isOpen()) {
            initReadableDatabase(dbHelper);
        }
        db = this.db;

        String selectQuery = "SELECT id FROM MoreMenuItem WHERE id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] { moreMenuItem.getId() });
        boolean result = (cursor.moveToFirst());

        cursor.close();
        db.close();

        return result;
    }

    /**
     * Checks to see if the specified news item exists in the database with the same identification
     * number. The shared database connection is closed afterwards.
     *
     * @param newsItem News object to check if the database table contains an item with the same
     *                 identification number
     *
     * @return True if specified News item has an identification number that matches one stored in
     *         the News table of the db, false if not
     */
    public boolean newsItemExists(News newsItem) {
        SQLiteDatabase db;

        if(!this.db.isOpen()) {
            initReadableDatabase(dbHelper);
        }
        db = this.db;

        String selectQuery = "SELECT id FROM News WHERE id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] { newsItem.getId() });
        boolean result = (cursor.moveToFirst());

        cursor.close();
        db.close();

        return result;
    }

    /**
     * Compares the specified News item with the stored one of the same identification number
     * using the News object compareTo method.
     *
     * @param newsItem News object to compare with the corresponding newsItem of the same
     *                 identification number in the database
     *
     * @return True if the compareTo result is at most 1, false otherwise
     */
    public boolean newsItemIsDifferent(News newsItem) {
        News corresponding = readNewsItem(dbHelper, Integer.valueOf(newsItem.getId()));
        return (newsItem.compareTo(corresponding) <= 1);
    }


    // Check status of database

    /**
     * Checks to see if there are no tables in the database.
     *
     * @return True if the helper is missing or the database has no tables, false otherwise
     */
    public boolean isEmpty() {
        // A missing helper is reported as an empty database, not as an error.
        if(dbHelper == null) {
            return true;
        } else {
            return isEmpty(dbHelper);
        }
    }

    /**
     * Checks to see if there are no tables in the database.
     *
     * @param dbHelper DatabaseHelper needed to get the readable database
     * @return True if there are no tables in the database or false if otherwise
     */
    private boolean isEmpty(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "isEmpty(DatabaseHelper dbHelper)");
        return size(dbHelper) < 1;
    }

    /**
     * Returns the number of tables in the database
     *
     * @return Number of tables in the database, or -1 if there is no helper
     */
    public int size() {
        // -1 marks a missing helper, which keeps it distinct from a real count of 0 tables.
        if(dbHelper == null) {
            return -1;
        } else {
            return size(dbHelper);
        }
    }

    /**
     * Returns the number of tables in the database
     *
     * @param dbHelper DatabaseHelper needed to get the readable database
     *
     * @return Number of tables in the database
     */
    private int size(DatabaseHelper dbHelper) {
        if(VERBOSE) Local.log(TAG, "size(DatabaseHelper dbHelper)");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String selectQuery = "SELECT name FROM sqlite_master WHERE type='table'";
        Cursor cursor = db.rawQuery(selectQuery, null);

        int size = 0;
        if (cursor.moveToFirst()) {
            // Counts every row of sqlite_master whose type is 'table'. That can include tables
            // created by the platform or by SQLite itself, not only those the helper creates.
            while (!cursor.isAfterLast()) {
                size++;
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();

        return size;
    }


    // General methods

    /**
     * Closes the shared database connection.
     */
    public void close() {
        // closing database connection
        db.close();
    }
}
