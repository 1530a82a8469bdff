package edu.elnotor.framework.eventapp.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.HashSet;
import java.util.Set;

/**
 * Tells MainAppActivity.checkDataHealth whether the local store can be used as it is.
 */
public class DatabaseHealth {

    private final Context context;
    private final DatabaseHelper dbHelper;

    public DatabaseHealth(Context context) {
        this.context = context;
        dbHelper = new DatabaseHelper(context, Settings.databaseName, Settings.databaseVersion);
    }

    /**
     * @return 1 when healthy; -1 when the tables must be rebuilt: a table that
     *         DatabaseHelper.onCreate creates is missing, or a data version is stored but the
     *         Settings or Event table is empty (the raw feeds still stored would keep a new
     *         download from filling them again)
     */
    public int status() {
        // The expected tables are the ones onCreate makes in an empty in-memory database.
        SQLiteDatabase expected = SQLiteDatabase.create(null);
        dbHelper.onCreate(expected);
        Set<String> expectedTables = tableNames(expected);
        expected.close();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (!tableNames(db).containsAll(expectedTables)) {
            return -1;
        }
        if (Utils.getSharedPref(context).getString(Constants.DATA_VERSION, null) != null
                && (DatabaseUtils.queryNumEntries(db, "Settings") == 0
                    || DatabaseUtils.queryNumEntries(db, "Event") == 0)) {
            return -1;
        }
        return 1;
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * android_metadata is left out: Android adds it on open, and a rebuilt database lacks it.
     */
    private Set<String> tableNames(SQLiteDatabase db) {
        Set<String> names = new HashSet<>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name<>?",
                new String[] { "android_metadata" });
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }
}
