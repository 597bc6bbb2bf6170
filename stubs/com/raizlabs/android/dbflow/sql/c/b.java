/* Stand-in for DBFlow's model saver (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.c;

import com.raizlabs.android.dbflow.structure.a.g;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.e;

/**
 * Inserts, updates and deletes a model with its adapter's statements.
 */
public class b<T> {
    protected e<T> adapter;

    public void setAdapter(e<T> adapter) {
        this.adapter = adapter;
    }

    /** Returns the row id of the new row. */
    public long insert(T model, i database) {
        g statement = database.compileStatement(adapter.Bf());
        try {
            adapter.a(statement, model);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public boolean update(T model, i database) {
        g statement = database.compileStatement(adapter.Bg());
        try {
            adapter.c(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    public boolean delete(T model, i database) {
        g statement = database.compileStatement(adapter.Bh());
        try {
            adapter.b(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }
}
