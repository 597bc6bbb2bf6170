/* Stand-in for DBFlow's ModelSaver (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Inserts, updates and deletes a model with its adapter's statements.
 */
public class ModelSaver<T> {
    protected ModelAdapter<T> adapter;

    public void setAdapter(ModelAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /** Returns the row id of the new row. */
    public long insert(T model, DatabaseWrapper database) {
        // Only binds and runs the insert; DBFlow's ModelSaver also notifies model-change listeners
        // after inserts, updates and deletes, which no method here does.
        DatabaseStatement statement = database.compileStatement(adapter.getCompiledStatementQuery());
        try {
            adapter.bindToStatement(statement, model);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public boolean update(T model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(adapter.getUpdateStatementQuery());
        try {
            adapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    public boolean delete(T model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(adapter.getDeleteStatementQuery());
        try {
            adapter.bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }
}
