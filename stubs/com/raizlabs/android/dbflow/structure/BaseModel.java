/* Stand-in for DBFlow's BaseModel (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * A model stored through the table adapter registered for its class, in that adapter's database.
 */
public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) com.raizlabs.android.dbflow.config.DatabaseDefinition.adapterOf(getClass());
    }

    /** Returns the row id of the new row. */
    public long insert() {
        ModelAdapter<BaseModel> adapter = adapter();
        return adapter.getSaver().insert(this, adapter.getDatabase().getWritableDatabase());
    }

    /** Returns whether a row matching the primary key was changed. */
    public boolean update() {
        ModelAdapter<BaseModel> adapter = adapter();
        return adapter.getSaver().update(this, adapter.getDatabase().getWritableDatabase());
    }

    /** Returns whether a row matching the primary key was deleted. */
    public boolean delete() {
        ModelAdapter<BaseModel> adapter = adapter();
        return adapter.getSaver().delete(this, adapter.getDatabase().getWritableDatabase());
    }

    public boolean exists() {
        ModelAdapter<BaseModel> adapter = adapter();
        return adapter.exists(this, adapter.getDatabase().getWritableDatabase());
    }

    /** Reads the row matching the primary key into this model; nothing changes without one. */
    public void load() {
        ModelAdapter<BaseModel> adapter = adapter();
        FlowCursor cursor = SQLite.select().from(getClass()).where(adapter.getPrimaryConditionClause(this)).limit(1)
                .query(adapter.getDatabase().getWritableDatabase());
        try {
            if (cursor.moveToFirst()) {
                adapter.loadFromCursor(cursor, this);
            }
        } finally {
            cursor.close();
        }
    }
}
