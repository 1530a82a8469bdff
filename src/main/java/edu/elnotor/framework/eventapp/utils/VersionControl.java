package edu.elnotor.framework.eventapp.utils;

import android.content.Context;

import java.io.File;

import edu.elnotor.framework.eventapp.database.DatabaseHandler;

/**
 * First-run and app-version bookkeeping in the default shared preferences, and the cache and
 * database clearing done on an update.
 */
public class VersionControl {

    /**
     * The app version stored before the last updateVersionAsNeeded call.
     */
    private static final String PREVIOUS_VERSION = "previousVersionNumber";

    /**
     * True on the first call ever, false afterwards.
     */
    public static boolean setupFirstRun(Context context, String version) {
        if (!Utils.getSharedPref(context).getBoolean(Constants.FIRST_RUN, true)) {
            return false;
        }
        Utils.getEditor(context).putBoolean(Constants.FIRST_RUN, false).commit();
        return true;
    }

    /**
     * Keeps the stored version as the previous one and stores the given one. A second call with
     * the same version makes previous and current equal.
     */
    public static void updateVersionAsNeeded(Context context, String version) {
        String stored = Utils.getSharedPref(context).getString(Constants.VERSION, null);
        // A null value removes the key, so a first run has no previous version.
        Utils.getEditor(context).putString(PREVIOUS_VERSION, stored)
                .putString(Constants.VERSION, version).commit();
    }

    /**
     * True when a previous version is known and differs from the current one. False on a first
     * run.
     */
    public static boolean isDifferentVersion(Context context) {
        String previous = Utils.getSharedPref(context).getString(PREVIOUS_VERSION, null);
        return previous != null && !previous.equals(getVersion(context));
    }

    /**
     * True when the previous version equals the current one. False on a first run.
     */
    public static boolean isSameVersion(Context context) {
        String previous = Utils.getSharedPref(context).getString(PREVIOUS_VERSION, null);
        return previous != null && previous.equals(getVersion(context));
    }

    /**
     * Deletes everything inside the cache dir, which keeps Volley's disk cache.
     */
    public static void clearCachedData(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * Drops every table but keeps the database file and its version, so that
     * DatabaseHandler.reinitializeDatabase can create the tables again. The stored data version
     * is removed, so the next config fetch downloads all data again.
     */
    public static void clearDatabase(Context context) {
        DatabaseHandler db = new DatabaseHandler(context);
        db.dropAll();
        db.close();
        Utils.getEditor(context).remove(Constants.DATA_VERSION).commit();
    }

    private static String getVersion(Context context) {
        return Utils.getSharedPref(context).getString(Constants.VERSION, null);
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
