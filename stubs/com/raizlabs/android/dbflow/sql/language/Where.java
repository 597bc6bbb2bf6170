/* Stand-in for DBFlow's WHERE query (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;
import com.raizlabs.android.dbflow.structure.e;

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
    public Where<T> gE(int limit) {
        this.limit = limit;
        return this;
    }

    /** OFFSET */
    public Where<T> gF(int offset) {
        this.offset = offset;
        return this;
    }

    /** Whether any row matches. */
    public boolean d(i database) {
        j cursor = query(database);
        try {
            return cursor.moveToFirst() && (!from.select.count || cursor.getLong(0) > 0);
        } finally {
            cursor.close();
        }
    }

    public j query(i database) {
        StringBuilder sql = new StringBuilder("SELECT ").append(from.select.count ? "COUNT(*)" : "*")
                .append(" FROM ").append(com.raizlabs.android.dbflow.config.b.adapterOf(from.table).getTableName());
        List<Object> args = new ArrayList<>();
        appendWhere(sql, args, conditions);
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
        e<T> adapter = com.raizlabs.android.dbflow.config.b.adapterOf(from.table);
        List<T> list = new ArrayList<>();
        j cursor = query(adapter.getDatabase().getWritableDatabase());
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.a(cursor, model);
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
