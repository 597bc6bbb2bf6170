/* Stand-in for DBFlow's Delete (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Delete {

    /** Deletes the rows of the model's table where all the conditions hold. */
    public static <T> void table(Class<T> table, Condition... conditions) {
        ModelAdapter<T> adapter = com.raizlabs.android.dbflow.config.DatabaseDefinition.adapterOf(table);
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(adapter.getTableName());
        List<Object> args = new ArrayList<>();
        Where.appendWhere(sql, args, Arrays.asList(conditions));
        DatabaseStatement statement = adapter.getDatabase().getWritableDatabase().compileStatement(sql.toString());
        try {
            for (int k = 0; k < args.size(); k++) {
                statement.bindValue(k + 1, args.get(k));
            }
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
