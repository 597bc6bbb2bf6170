/* Stand-in for DBFlow's DatabaseDefinition (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One SQLite database opened through SQLiteOpenHelper. Each table adapter registers itself here
 * when it is made; opening creates every registered table with its CREATE string
 * (getCreationQuery), and an upgrade from an older version also runs the migrations registered
 * for the versions passed.
 */
public class DatabaseDefinition {
    /** The adapter of each model class, from the database that registered it last. */
    private static final Map<Class<?>, ModelAdapter<?>> ADAPTERS = new ConcurrentHashMap<>();

    private final List<ModelAdapter<?>> adapters = new ArrayList<>();
    private final TreeMap<Integer, List<com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<?>>> migrations = new TreeMap<>();
    private final SQLiteOpenHelper helper;
    private DatabaseWrapper wrapper;

    public DatabaseDefinition(Context context, String name, int version) {
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(new DatabaseWrapper(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DatabaseWrapper database = new DatabaseWrapper(db);
                createTables(database);
                for (List<com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<?>> list
                        : migrations.subMap(oldVersion, false, newVersion, true).values()) {
                    for (com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<?> migration : list) {
                        migration.migrate(database);
                    }
                }
            }
        };
    }

    private void createTables(DatabaseWrapper database) {
        for (ModelAdapter<?> adapter : adapters) {
            database.execSQL(adapter.getCreationQuery());
        }
    }

    public void addAdapter(ModelAdapter<?> adapter) {
        adapters.add(adapter);
        ADAPTERS.put(adapter.getModelClass(), adapter);
    }

    /** Runs the migration when a database older than version is opened. */
    public void addMigration(int version, com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<?> migration) {
        List<com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<?>> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    /** Opens the database on first use (creating or upgrading it). */
    public synchronized DatabaseWrapper getWritableDatabase() {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (wrapper == null || wrapper.getDatabase() != db) {
            wrapper = new DatabaseWrapper(db);
        }
        return wrapper;
    }

    public synchronized void close() {
        helper.close();
        wrapper = null;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> adapterOf(Class<T> table) {
        ModelAdapter<?> adapter = ADAPTERS.get(table);
        if (adapter == null) {
            throw new IllegalStateException("No table adapter registered for " + table.getName());
        }
        return (ModelAdapter<T>) adapter;
    }
}
