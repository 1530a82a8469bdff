package edu.elnotor.framework.eventapp.database;

import android.database.Cursor;

import java.util.HashMap;

/**
 * Remembers the column indexes looked up by name on the current cursor. clear() must run before
 * the cache is used with a cursor over other columns.
 */
public class DatabaseCache {

    private final HashMap<String, Integer> columnIndexes = new HashMap<>();

    /**
     * Throws IllegalArgumentException when the cursor has no such column, which the readers of
     * optional columns catch.
     */
    public int getColumnIndex(Cursor cursor, String columnName) {
        Integer index = columnIndexes.get(columnName);
        if (index == null) {
            index = cursor.getColumnIndexOrThrow(columnName);
            columnIndexes.put(columnName, index);
        }
        return index;
    }

    public void clear() {
        columnIndexes.clear();
    }
}
