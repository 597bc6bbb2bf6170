/* Stand-in for DBFlow's ModelAdapter (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps one model class to its table. A subclass gives the SQL strings (getInsertStatementQuery
 * insert without the auto-increment id, getCompiledStatementQuery insert, getUpdateStatementQuery
 * update, getDeleteStatementQuery delete, getCreationQuery create) and binds or reads the values
 * for them; it registers itself on the database it is made with.
 */
public abstract class ModelAdapter<T> {
    private final com.raizlabs.android.dbflow.config.DatabaseDefinition database;
    private com.raizlabs.android.dbflow.sql.saveable.ModelSaver<T> saver;

    public ModelAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition database) {
        this.database = database;
        database.addAdapter(this);
    }

    public com.raizlabs.android.dbflow.config.DatabaseDefinition getDatabase() {
        return database;
    }

    /** The saver of createSingleModelSaver, made once. */
    public synchronized com.raizlabs.android.dbflow.sql.saveable.ModelSaver<T> getSaver() {
        if (saver == null) {
            saver = createSingleModelSaver();
            saver.setAdapter(this);
        }
        return saver;
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    /** Inserts, updates and deletes models; adapters with an auto-increment id give their own. */
    public com.raizlabs.android.dbflow.sql.saveable.ModelSaver<T> createSingleModelSaver() {
        return new com.raizlabs.android.dbflow.sql.saveable.ModelSaver<>();
    }

    /** The auto-increment id of the model, or null when the table has none. */
    public Number getAutoIncrementingId(T model) {
        return null;
    }

    /** Sets the auto-increment id that an insert assigned. */
    public void updateAutoIncrement(T model, Number id) {
    }

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    public abstract void bindToInsertValues(ContentValues values, T model);

    /** Binds the values of the insert getCompiledStatementQuery. */
    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    /** Binds the column values from position start + 1 on. */
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    /** Binds the values of the update getUpdateStatementQuery. */
    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    /** Binds the key of the delete getDeleteStatementQuery. */
    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper database);

    /** The condition matching the model's primary key. */
    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getTableName();
}
