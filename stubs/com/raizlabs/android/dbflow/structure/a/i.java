/* Stand-in for DBFlow's database wrapper (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.structure.a;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * An open SQLite database.
 */
public class i {
    private final SQLiteDatabase database;

    public i(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public g compileStatement(String sql) {
        return new g(database.compileStatement(sql));
    }

    /** Runs a query whose ? placeholders take args in order, each bound by its type. */
    public j rawQuery(String sql, final List<Object> args) {
        return new j(database.rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int k = 0; k < args.size(); k++) {
                g.bindValue(query, k + 1, args.get(k));
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null));
    }
}
