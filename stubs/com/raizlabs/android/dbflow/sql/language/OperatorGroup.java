/* Stand-in for DBFlow's OperatorGroup (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions joined with AND.
 */
public class OperatorGroup implements Condition {
    private final List<Condition> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(Condition condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append('(');
        for (int k = 0; k < conditions.size(); k++) {
            if (k > 0) {
                sql.append(" AND ");
            }
            conditions.get(k).appendTo(sql, args);
        }
        sql.append(')');
    }
}
