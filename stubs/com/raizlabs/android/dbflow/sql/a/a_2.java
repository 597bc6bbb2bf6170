/* Stand-in for DBFlow's add-column migration (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.a;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds columns to the table of one model class: BI names them through a(type, name), and
 * migrate adds each one the table does not have yet.
 */
public abstract class a_2<T> {
    private final Class<T> table;
    private final Map<String, SQLiteType> columns = new LinkedHashMap<>();

    public a_2(Class<T> table) {
        this.table = table;
    }

    public abstract void BI();

    public a_2<T> a(SQLiteType type, String name) {
        columns.put(name, type);
        return this;
    }

    public void migrate(i database) {
        columns.clear();
        BI();
        String tableName = com.raizlabs.android.dbflow.config.b.adapterOf(table).getTableName();
        j cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", new ArrayList<>());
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
