/*
 * Creates and rebuilds the app's local SQLite schema through Android's SQLiteOpenHelper. onCreate
 * issues a CREATE TABLE IF NOT EXISTS for each table, some as literal SQL and some from Contract
 * constants. onUpgrade drops a fixed list of table names and then calls onCreate, so an upgrade
 * leaves empty tables with the current columns. A second onUpgrade overload drops a single named
 * table and likewise calls onCreate, which recreates that table and leaves the others as they are.
 */
package edu.elnotor.framework.eventapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Subclass of SQLiteOpenHelper. The framework opens the database on the first getReadableDatabase
 * or getWritableDatabase call and then invokes onCreate or onUpgrade as needed.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Passes a null CursorFactory, so queries return the default cursor type. The version must be
     * at least 1, since SQLiteOpenHelper rejects lower values. A value above the one stored in the
     * file makes the next open run onUpgrade.
     */
    public DatabaseHelper(Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, null, databaseVersion);
    }

    /**
     * Runs when the database file is first created, and again from both onUpgrade methods. IF NOT
     * EXISTS lets those repeated calls skip tables that are still present instead of failing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //Create the tables
        db.execSQL("CREATE TABLE IF NOT EXISTS Building(id TEXT,name TEXT,description TEXT,floors TEXT,latitude REAL,longitude REAL,`order` INTEGER,added TEXT)");
        // Settings holds one TEXT column per named section, from Version to SessionGetAttend, with
        // no id or added column.
        db.execSQL("CREATE TABLE IF NOT EXISTS Settings(Version TEXT,Building TEXT,Event TEXT," +
                                         "Login TEXT,Map TEXT,Presenter TEXT,Room TEXT," +
                                         "Session TEXT,Sponsor TEXT,News TEXT,SponsorLevel TEXT," +
                                         "Support TEXT,Exhibitor TEXT,More TEXT,Menu TEXT," +
                                         "Resources TEXT," +
                                         "SessionFeedback TEXT," +
                                         "SessionResponse TEXT," +
                                         "SessionAttend TEXT," +
                                         "SessionUnAttend TEXT," +
                                         "SessionGetAttend TEXT)"
        );
        db.execSQL("CREATE TABLE IF NOT EXISTS Event(id TEXT,title TEXT,subtitle TEXT,startDate TEXT,endDate TEXT,welcomeImage TEXT,location TEXT,description TEXT,details TEXT,sponsors TEXT,registrationUrl TEXT,login TEXT,loginUrl TEXT,introUrl TEXT,added TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Exhibitor(id TEXT,company TEXT,Room TEXT,description TEXT,contact TEXT,email TEXT,phone TEXT,added TEXT)");
        // Feedback and SessionFeedback further down are declared with identical columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS Feedback(id TEXT,sessionId INTEGER,question TEXT,questionType TEXT,mandatory TEXT,`order` TEXT,answer TEXT,rating INTEGER,added TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Map(id TEXT,title TEXT,subtitle TEXT,mapImageUrl TEXT,latitude TEXT,longitude TEXT,`order` TEXT,added TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS More(id TEXT,title TEXT,moreType TEXT,imageUrl TEXT,webModuleUrl TEXT,textarea TEXT,menuId TEXT,`order` TEXT,added TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS MoreMenu(id TEXT,name TEXT,menuType TEXT,added TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS MoreMenuItem(id TEXT,title TEXT,imageUrl TEXT,function TEXT,webModuleUrl TEXT,textarea TEXT,menu TEXT,submenuName TEXT,`order` TEXT,added TEXT)");
        // DATETIME is not a native SQLite type, so under SQLite's affinity rules the datetime
        // column gets NUMERIC affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS News(id TEXT,title TEXT,imageUrl TEXT,message TEXT,date TEXT,time TEXT,datetime DATETIME,notification TEXT,added TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Presenter(id TEXT,lastName TEXT,firstName TEXT,middleName TEXT,title TEXT,company TEXT,bio TEXT,imageUrl TEXT,email TEXT,phone TEXT,webUrl TEXT,keynote TEXT,added TEXT,sessions TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Resource(id TEXT,name TEXT,resourceType TEXT,fileUrl TEXT,added TEXT)");
        // Room has no added column, unlike most tables here.
        db.execSQL("CREATE TABLE IF NOT EXISTS Room(id TEXT,name TEXT,Building TEXT,floor TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Session(id TEXT,title TEXT,Room TEXT,presenters TEXT,description TEXT,startDate TEXT,startTime TEXT,endDate TEXT,timeAndDate TEXT,sessionTrack TEXT,sessionDate TEXT,resources TEXT,allowAttend TEXT,allowFeedback TEXT,webTag TEXT,webUrl TEXT,added TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS SessionFeedback(id TEXT,sessionId INTEGER,question TEXT,questionType TEXT,mandatory TEXT,`order` TEXT,answer TEXT,rating INTEGER,added TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Sponsor(id TEXT,name TEXT,level TEXT,`order` TEXT,SponsorLevel TEXT,description TEXT,logoUrl TEXT,webUrl TEXT,added TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS SponsorLevel(id TEXT,level TEXT,`order` TEXT,added TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Support(id TEXT,description TEXT,added TEXT)");
        // Every table created here needs a matching DROP in onUpgrade. A table not dropped there
        // would still exist when onUpgrade calls onCreate, and IF NOT EXISTS would keep it with
        // its old columns.
        db.execSQL(Contract.BuildingsData.CREATE_TABLE);
        // Each name dropped by literal string in onUpgrade has to equal the table name inside the
        // matching Contract string, or the rebuild will not replace that table.
        db.execSQL(Contract.ConfigurationData.CREATE_TABLE);
        db.execSQL(Contract.EventsData.CREATE_TABLE);
        db.execSQL(Contract.ExhibitorsData.CREATE_TABLE);
        db.execSQL(Contract.FeedbacksData.CREATE_TABLE);
        db.execSQL(Contract.MapsData.CREATE_TABLE);
        db.execSQL(Contract.MenuItemData.CREATE_TABLE);
        db.execSQL(Contract.MoreItemsData.CREATE_TABLE);
        db.execSQL(Contract.NavDrawerItemData.CREATE_TABLE);
        db.execSQL(Contract.NetworkImageViewZoomData.CREATE_TABLE);
        db.execSQL(Contract.NewsItemsData.CREATE_TABLE);
        db.execSQL(Contract.PresenterComparableData.CREATE_TABLE);
        db.execSQL(Contract.PresentersData.CREATE_TABLE);
        db.execSQL(Contract.ResourcesData.CREATE_TABLE);
        db.execSQL(Contract.RoomsData.CREATE_TABLE);
        db.execSQL(Contract.ScheduleData.CREATE_TABLE);
        db.execSQL(Contract.SessionFeedbacksData.CREATE_TABLE);
        db.execSQL(Contract.SponsorLevelsData.CREATE_TABLE);
        db.execSQL(Contract.SponsorsData.CREATE_TABLE);
        db.execSQL(Contract.SupportItemsData.CREATE_TABLE);
        // TimeAndDate is the one literal CREATE mixed in with the Contract statements, and
        // onUpgrade drops it by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS TimeAndDate(id TEXT,weekDay TEXT,date TEXT,startTime TEXT,endTime TEXT,startDate TEXT,endDate TEXT)");
        db.execSQL(Contract.TouchImageView.CREATE_TABLE);

    }
	

    /**
     * SQLiteOpenHelper calls this inside a transaction when the stored version is lower than the
     * constructor's version. oldVersion and newVersion are ignored, so every upgrade does the same
     * full rebuild and discards all stored rows. For example, moving from version 3 to 4 empties
     * and recreates every listed table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //Drop everything
        db.execSQL("DROP TABLE IF EXISTS Building");
        db.execSQL("DROP TABLE IF EXISTS Settings");
        db.execSQL("DROP TABLE IF EXISTS Event");
        db.execSQL("DROP TABLE IF EXISTS Exhibitor");
        db.execSQL("DROP TABLE IF EXISTS Feedback");
        db.execSQL("DROP TABLE IF EXISTS Map");
        db.execSQL("DROP TABLE IF EXISTS More");
        db.execSQL("DROP TABLE IF EXISTS MoreMenu");
        db.execSQL("DROP TABLE IF EXISTS MoreMenuItem");
        db.execSQL("DROP TABLE IF EXISTS News");
        db.execSQL("DROP TABLE IF EXISTS Presenter");
        db.execSQL("DROP TABLE IF EXISTS Resource");
        db.execSQL("DROP TABLE IF EXISTS Room");
        db.execSQL("DROP TABLE IF EXISTS Session");
        db.execSQL("DROP TABLE IF EXISTS SessionFeedback");
        db.execSQL("DROP TABLE IF EXISTS Sponsor");
        db.execSQL("DROP TABLE IF EXISTS SponsorLevel");
        db.execSQL("DROP TABLE IF EXISTS Support");
        db.execSQL("DROP TABLE IF EXISTS BuildingsData");
        db.execSQL("DROP TABLE IF EXISTS ConfigurationData");
        db.execSQL("DROP TABLE IF EXISTS EventsData");
        db.execSQL("DROP TABLE IF EXISTS ExhibitorsData");
        db.execSQL("DROP TABLE IF EXISTS FeedbacksData");
        db.execSQL("DROP TABLE IF EXISTS MapsData");
        db.execSQL("DROP TABLE IF EXISTS MenuItemData");
        db.execSQL("DROP TABLE IF EXISTS MoreItemsData");
        db.execSQL("DROP TABLE IF EXISTS NavDrawerItemData");
        db.execSQL("DROP TABLE IF EXISTS NetworkImageViewZoomData");
        db.execSQL("DROP TABLE IF EXISTS NewsItemsData");
        db.execSQL("DROP TABLE IF EXISTS PresenterComparableData");
        db.execSQL("DROP TABLE IF EXISTS PresentersData");
        db.execSQL("DROP TABLE IF EXISTS ResourcesData");
        db.execSQL("DROP TABLE IF EXISTS RoomsData");
        db.execSQL("DROP TABLE IF EXISTS ScheduleData");
        db.execSQL("DROP TABLE IF EXISTS SessionFeedbacksData");
        db.execSQL("DROP TABLE IF EXISTS SponsorLevelsData");
        db.execSQL("DROP TABLE IF EXISTS SponsorsData");
        db.execSQL("DROP TABLE IF EXISTS SupportItemsData");
        db.execSQL("DROP TABLE IF EXISTS TimeAndDate");
        db.execSQL("DROP TABLE IF EXISTS TouchImageView");

        //creating new tables
        onCreate(db);
    }
    /**
     * This is not an override, so SQLiteOpenHelper never calls it, and a caller uses it to rebuild
     * one table. The name is concatenated into the statement as given, and oldVersion and
     * newVersion are ignored. Example: passing "News" leaves News empty and every other table's
     * rows untouched.
     */
    public void onUpgrade(SQLiteDatabase db, String DATA_TABLE_NAME, int oldVersion, int newVersion) {
        // Drops the given table, then runs onCreate, which creates it again and keeps the others.
        db.execSQL("DROP TABLE IF EXISTS " + DATA_TABLE_NAME);
        onCreate(db);
    }

}
