/* Stand-in for DBFlow's WHERE query (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A query with its WHERE conditions, and a limit and offset when set. Values, limit and offset
 * are bound as parameters.
 */
public class Where<T> {
    private final From<T> from;
    private final List<Condition> conditions;
    private int limit = -1;
    private int offset = -1;

    Where(From<T> from, List<Condition> conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    /** LIMIT */
    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    /** OFFSET */
    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    /** Whether any row matches. */
    public boolean hasData(DatabaseWrapper database) {
        FlowCursor cursor = query(database);
        try {
            return cursor.moveToFirst() && (!from.select.count || cursor.getLong(0) > 0);
        } finally {
            cursor.close();
        }
    }

    public FlowCursor query(DatabaseWrapper database) {
        StringBuilder sql = new StringBuilder("SELECT ").append(from.select.count ? "COUNT(*)" : "*")
                .append(" FROM ").append(com.raizlabs.android.dbflow.config.DatabaseDefinition.adapterOf(from.table).getTableName());
        List<Object> args = new ArrayList<>();
        appendWhere(sql, args, conditions);
        // Unlike DBFlow, which writes limit and offset into the SQL text as literals and adds
        // OFFSET alone when only it is set, this stub binds both as parameters, and an offset
        // alone binds LIMIT -1, which SQLite reads as no limit.
        if (limit >= 0 || offset >= 0) {
            sql.append(" LIMIT ?");
            args.add(limit);
            if (offset >= 0) {
                sql.append(" OFFSET ?");
                args.add(offset);
            }
        }
        return database.rawQuery(sql.toString(), args);
    }

    /** The matching rows as models, in the table's database. */
    public List<T> queryList() {
        ModelAdapter<T> adapter = com.raizlabs.android.dbflow.config.DatabaseDefinition.adapterOf(from.table);
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query(adapter.getDatabase().getWritableDatabase());
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    static void appendWhere(StringBuilder sql, List<Object> args, List<Condition> conditions) {
        for (int k = 0; k < conditions.size(); k++) {
            sql.append(k == 0 ? " WHERE " : " AND ");
            conditions.get(k).appendTo(sql, args);
        }
    }
}
