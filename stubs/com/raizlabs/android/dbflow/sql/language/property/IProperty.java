/* Stand-in for DBFlow's IProperty (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column of a model's table.
 */
public interface IProperty {
}
