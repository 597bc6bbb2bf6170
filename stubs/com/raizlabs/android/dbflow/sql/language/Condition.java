/* Stand-in for DBFlow's query conditions (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A piece of a WHERE clause: appends its SQL with ? placeholders, and its values to args.
 */
public interface Condition {
    void appendTo(StringBuilder sql, List<Object> args);
}
