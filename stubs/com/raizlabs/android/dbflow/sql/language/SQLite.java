/* Stand-in for DBFlow's SQLite query entry (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /** Selects whole rows. */
    public static o b() {
        return new o(false);
    }
}
