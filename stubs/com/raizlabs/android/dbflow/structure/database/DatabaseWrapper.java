/* Stand-in for DBFlow's DatabaseWrapper (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * An open SQLite database.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    /** Runs a query whose ? placeholders take args in order, each bound by its type. */
    public FlowCursor rawQuery(String sql, final List<Object> args) {
        return new FlowCursor(database.rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int k = 0; k < args.size(); k++) {
                DatabaseStatement.bindValue(query, k + 1, args.get(k));
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null));
    }
}
