/* Stand-in for DBFlow's cursor (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.structure.a;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor read by column name: a column that is missing or NULL gives null, 0 or false.
 */
public class j extends CursorWrapper {

    public j(Cursor cursor) {
        super(cursor);
    }

    public String dr(String column) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? null : getString(index);
    }

    public int ds(String column) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? 0 : getInt(index);
    }

    public long dt(String column) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? 0L : getLong(index);
    }

    public boolean getBoolean(int index) {
        return getInt(index) != 0;
    }
}
