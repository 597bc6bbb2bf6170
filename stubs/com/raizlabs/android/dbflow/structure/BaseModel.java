/* Stand-in for DBFlow's BaseModel (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.a.j;

/**
 * A model stored through the table adapter registered for its class, in that adapter's database.
 */
public class BaseModel {

    @SuppressWarnings("unchecked")
    private e<BaseModel> adapter() {
        return (e<BaseModel>) com.raizlabs.android.dbflow.config.b.adapterOf(getClass());
    }

    /** Returns the row id of the new row. */
    public long insert() {
        e<BaseModel> adapter = adapter();
        return adapter.getSaver().insert(this, adapter.getDatabase().getWritableDatabase());
    }

    /** Returns whether a row matching the primary key was changed. */
    public boolean update() {
        e<BaseModel> adapter = adapter();
        return adapter.getSaver().update(this, adapter.getDatabase().getWritableDatabase());
    }

    /** Returns whether a row matching the primary key was deleted. */
    public boolean delete() {
        e<BaseModel> adapter = adapter();
        return adapter.getSaver().delete(this, adapter.getDatabase().getWritableDatabase());
    }

    public boolean exists() {
        e<BaseModel> adapter = adapter();
        return adapter.a(this, adapter.getDatabase().getWritableDatabase());
    }

    /** Reads the row matching the primary key into this model; nothing changes without one. */
    public void load() {
        e<BaseModel> adapter = adapter();
        j cursor = SQLite.b().from(getClass()).a(adapter.aa(this)).gE(1)
                .query(adapter.getDatabase().getWritableDatabase());
        try {
            if (cursor.moveToFirst()) {
                adapter.a(cursor, this);
            }
        } finally {
            cursor.close();
        }
    }
}
