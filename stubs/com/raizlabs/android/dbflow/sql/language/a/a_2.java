/* Stand-in for DBFlow's column property type (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language.a;

/**
 * A column of a model's table.
 */
public interface a_2 {
}
