/* Stand-in for DBFlow's Select (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language;

/**
 * The start of a query: whole rows (SQLite.select()) or the count of rows (SQLite.selectCountOf()).
 */
public class Select {
    final boolean count;

    Select(boolean count) {
        this.count = count;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}
