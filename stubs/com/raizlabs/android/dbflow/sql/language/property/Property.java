/* Stand-in for DBFlow's Property (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

/**
 * A named column holding values of type T.
 */
public class Property<T> implements IProperty {
    private final String name;

    public Property(Class<?> table, String name) {
        this.name = name;
    }

    /** The condition column = value, the value bound as a parameter. */
    public Condition eq(final T value) {
        return (sql, args) -> {
            sql.append('`').append(name).append("`=?");
            args.add(value);
        };
    }
}
