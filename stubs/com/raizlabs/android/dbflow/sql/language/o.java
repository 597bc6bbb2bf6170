/* Stand-in for DBFlow's select (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language;

/**
 * The start of a query: whole rows (SQLite.b()) or the count of rows (c()).
 */
public class o {
    final boolean count;

    o(boolean count) {
        this.count = count;
    }

    /** Selects the count of the matching rows. */
    public static o c() {
        return new o(true);
    }

    public <T> From<T> ah(Class<T> table) {
        return new From<>(this, table);
    }

    public <T> From<T> from(Class<T> table) {
        return ah(table);
    }
}
