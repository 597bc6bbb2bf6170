/* Stand-in for DBFlow's SQLite query entry (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /** Selects whole rows. */
    public static Select select() {
        return new Select(false);
    }

    /** Selects the count of the matching rows. */
    public static Select selectCountOf() {
        return new Select(true);
    }
}
