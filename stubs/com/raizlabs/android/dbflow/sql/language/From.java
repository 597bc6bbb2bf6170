/* Stand-in for DBFlow's query source (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.Arrays;

/**
 * The table of a query.
 */
public class From<T> {
    final Select select;
    final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    /** WHERE all the conditions hold. */
    public Where<T> where(Condition... conditions) {
        return new Where<>(this, Arrays.asList(conditions));
    }
}
