/* Stand-in for DBFlow's FlowCursor (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor read by column name: a column that is missing or NULL gives null, 0 or false.
 */
public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public String getStringOrDefault(String column) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? null : getString(index);
    }

    public int getIntOrDefault(String column) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? 0 : getInt(index);
    }

    public long getLongOrDefault(String column) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? 0L : getLong(index);
    }

    public boolean getBoolean(int index) {
        return getInt(index) != 0;
    }
}
