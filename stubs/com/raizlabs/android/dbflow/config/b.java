/* Stand-in for DBFlow's database definition (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.e;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One SQLite database opened through SQLiteOpenHelper. Each table adapter registers itself here
 * when it is made; opening creates every registered table with its CREATE string (Bi), and an
 * upgrade from an older version also runs the migrations registered for the versions passed.
 */
public class b {
    /** The adapter of each model class, from the database that registered it last. */
    private static final Map<Class<?>, e<?>> ADAPTERS = new ConcurrentHashMap<>();

    private final List<e<?>> adapters = new ArrayList<>();
    private final TreeMap<Integer, List<com.raizlabs.android.dbflow.sql.a.a_2<?>>> migrations = new TreeMap<>();
    private final SQLiteOpenHelper helper;
    private i wrapper;

    public b(Context context, String name, int version) {
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(new i(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                i database = new i(db);
                createTables(database);
                for (List<com.raizlabs.android.dbflow.sql.a.a_2<?>> list
                        : migrations.subMap(oldVersion, false, newVersion, true).values()) {
                    for (com.raizlabs.android.dbflow.sql.a.a_2<?> migration : list) {
                        migration.migrate(database);
                    }
                }
            }
        };
    }

    private void createTables(i database) {
        for (e<?> adapter : adapters) {
            database.execSQL(adapter.Bi());
        }
    }

    public void addAdapter(e<?> adapter) {
        adapters.add(adapter);
        ADAPTERS.put(adapter.Bb(), adapter);
    }

    /** Runs the migration when a database older than version is opened. */
    public void addMigration(int version, com.raizlabs.android.dbflow.sql.a.a_2<?> migration) {
        List<com.raizlabs.android.dbflow.sql.a.a_2<?>> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    /** Opens the database on first use (creating or upgrading it). */
    public synchronized i getWritableDatabase() {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (wrapper == null || wrapper.getDatabase() != db) {
            wrapper = new i(db);
        }
        return wrapper;
    }

    public synchronized void close() {
        helper.close();
        wrapper = null;
    }

    @SuppressWarnings("unchecked")
    public static <T> e<T> adapterOf(Class<T> table) {
        e<?> adapter = ADAPTERS.get(table);
        if (adapter == null) {
            throw new IllegalStateException("No table adapter registered for " + table.getName());
        }
        return (e<T>) adapter;
    }
}
