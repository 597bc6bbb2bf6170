/* Stand-in for DBFlow's SQLiteType (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql;

/**
 * The SQL type of a column a migration adds.
 */
public enum SQLiteType {
    TEXT
}
