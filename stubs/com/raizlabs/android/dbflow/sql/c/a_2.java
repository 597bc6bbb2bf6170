/* Stand-in for DBFlow's auto-increment model saver (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.c;

import com.raizlabs.android.dbflow.structure.a.g;
import com.raizlabs.android.dbflow.structure.a.i;

/**
 * For a table with an auto-increment id: a model whose id is 0 (or less) is inserted without it
 * (Be), and gets the id SQLite assigned; a model with an id is inserted with it.
 */
public class a_2<T> extends b<T> {

    @Override
    public long insert(T model, i database) {
        Number id = adapter.Z(model);
        if (id != null && id.longValue() > 0) {
            return super.insert(model, database);
        }
        g statement = database.compileStatement(adapter.Be());
        try {
            adapter.a(statement, model, 0);
            long rowId = statement.executeInsert();
            if (rowId > 0) {
                adapter.a(model, rowId);
            }
            return rowId;
        } finally {
            statement.close();
        }
    }
}
