/* Stand-in for DBFlow's AlterTableMigration (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds columns to the table of one model class: onPreMigrate names them through
 * addColumn(type, name), and migrate adds each one the table does not have yet.
 */
public abstract class AlterTableMigration<T> {
    private final Class<T> table;
    private final Map<String, SQLiteType> columns = new LinkedHashMap<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public abstract void onPreMigrate();

    public AlterTableMigration<T> addColumn(SQLiteType type, String name) {
        columns.put(name, type);
        return this;
    }

    public void migrate(DatabaseWrapper database) {
        columns.clear();
        onPreMigrate();
        String tableName = com.raizlabs.android.dbflow.config.DatabaseDefinition.adapterOf(table).getTableName();
        FlowCursor cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", new ArrayList<>());
        try {
            for (Map.Entry<String, SQLiteType> column : columns.entrySet()) {
                if (cursor.getColumnIndex(column.getKey()) == -1) {
                    database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN `" + column.getKey()
                            + "` " + column.getValue().name());
                }
            }
        } finally {
            cursor.close();
        }
    }
}
