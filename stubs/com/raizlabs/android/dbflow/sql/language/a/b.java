/* Stand-in for DBFlow's column property (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language.a;

import com.raizlabs.android.dbflow.sql.language.Condition;

/**
 * A named column holding values of type T.
 */
public class b<T> implements a_2 {
    private final String name;

    public b(Class<?> table, String name) {
        this.name = name;
    }

    /** The condition column = value, the value bound as a parameter. */
    public Condition ag(final T value) {
        return (sql, args) -> {
            sql.append('`').append(name).append("`=?");
            args.add(value);
        };
    }
}
