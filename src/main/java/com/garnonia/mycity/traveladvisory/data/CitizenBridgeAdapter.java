/*
 * Maps CitizenBridge onto the CitizenBridge table for DBFlow. Static Property constants name each
 * column for query building, and SQL strings define the table and its insert, update and delete
 * statements. The bind methods fill those statements' placeholders by position, and loadFromCursor
 * reads a row back into a model. id is the primary key: update and delete match on it, and exists
 * counts rows by it. The column order in the SQL strings, ALL_COLUMNS and the bind methods must
 * stay aligned. Reordering one without the others would put values in the wrong columns.
 */
package com.garnonia.mycity.traveladvisory.data;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class CitizenBridgeAdapter extends ModelAdapter<CitizenBridge> {
    
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> PERIODS = new com.raizlabs.android.dbflow.sql.language.property.Property<>((Class<?>) CitizenBridge.class, "periods");
    
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> TIME = new com.raizlabs.android.dbflow.sql.language.property.Property<>((Class<?>) CitizenBridge.class, "time");
    
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> DETAIL_URL = new com.raizlabs.android.dbflow.sql.language.property.Property<>((Class<?>) CitizenBridge.class, "detailURL");
    
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> AUDIO_URL = new com.raizlabs.android.dbflow.sql.language.property.Property<>((Class<?>) CitizenBridge.class, "audioURL");
    
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> ID = new com.raizlabs.android.dbflow.sql.language.property.Property<>((Class<?>) CitizenBridge.class, "id");
    
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> UNIT = new com.raizlabs.android.dbflow.sql.language.property.Property<>((Class<?>) CitizenBridge.class, "unit");
    
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> VISITOR = new com.raizlabs.android.dbflow.sql.language.property.Property<>((Class<?>) CitizenBridge.class, "visitor");
    
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> SCORE = new com.raizlabs.android.dbflow.sql.language.property.Property<>((Class<?>) CitizenBridge.class, "score");
    
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> CONTENT = new com.raizlabs.android.dbflow.sql.language.property.Property<>((Class<?>) CitizenBridge.class, "content");
    
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> SUBSCRIBED = new com.raizlabs.android.dbflow.sql.language.property.Property<>((Class<?>) CitizenBridge.class, "subscribed");
    
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> PICTURE_URL = new com.raizlabs.android.dbflow.sql.language.property.Property<>((Class<?>) CitizenBridge.class, "pictureURL");
    
    /**
     * Lists the columns in the same order as the insert and update statements: periods first,
     * pictureURL eleventh.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMNS = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{PERIODS, TIME, DETAIL_URL, AUDIO_URL, ID, UNIT, VISITOR, SCORE, CONTENT, SUBSCRIBED, PICTURE_URL};

    public CitizenBridgeAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final CitizenBridge newInstance() {
        // Gives the empty model that loadFromCursor then fills.
        return new CitizenBridge();
    }

    @Override
    public final Class<CitizenBridge> getModelClass() {
        return CitizenBridge.class;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Has eleven placeholders, which bindToInsertStatement fills at positions 1 to 11 plus its
        // offset.
        return "INSERT INTO `CitizenBridge`(`periods`,`time`,`detailURL`,`audioURL`,`id`,`unit`,`visitor`,`score`,`content`,`subscribed`,`pictureURL`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has twelve placeholders. The first eleven set the columns and the twelfth is the WHERE
        // id. Positions 5 and 12 both take model.id, so an update only ever matches the row whose
        // id equals the model's current id. It cannot move a row to a new id.
        return "UPDATE `CitizenBridge` SET `periods`=?,`time`=?,`detailURL`=?,`audioURL`=?,`id`=?,`unit`=?,`visitor`=?,`score`=?,`content`=?,`subscribed`=?,`pictureURL`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CitizenBridge` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // subscribed is stored as INTEGER 0 or 1, and every other column is TEXT. IF NOT EXISTS
        // makes this a no-op when the table already exists.
        return "CREATE TABLE IF NOT EXISTS `CitizenBridge`(`periods` TEXT, `time` TEXT, `detailURL` TEXT, `audioURL` TEXT, `id` TEXT, `unit` TEXT, `visitor` TEXT, `score` TEXT, `content` TEXT, `subscribed` INTEGER, `pictureURL` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CitizenBridge model) {
        // The keys carry the same backtick quoting as the SQL column names.
        contentValues.put("`periods`", model.periods);
        contentValues.put("`time`", model.time);
        contentValues.put("`detailURL`", model.detailURL);
        contentValues.put("`audioURL`", model.audioURL);
        contentValues.put("`id`", model.id);
        contentValues.put("`unit`", model.unit);
        contentValues.put("`visitor`", model.visitor);
        contentValues.put("`score`", model.score);
        contentValues.put("`content`", model.content);
        // The boolean becomes an integer: true is stored as 1 and false as 0.
        contentValues.put("`subscribed`", Integer.valueOf(((Boolean) model.subscribed).booleanValue() ? 1 : 0));
        contentValues.put("`pictureURL`", model.pictureURL);
    }

    // 绑定全部列，第12个参数为WHERE条件中的id
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CitizenBridge model) {
        databaseStatement.bindStringOrNull(1, model.periods);
        databaseStatement.bindStringOrNull(2, model.time);
        databaseStatement.bindStringOrNull(3, model.detailURL);
        databaseStatement.bindStringOrNull(4, model.audioURL);
        databaseStatement.bindStringOrNull(5, model.id);
        databaseStatement.bindStringOrNull(6, model.unit);
        databaseStatement.bindStringOrNull(7, model.visitor);
        databaseStatement.bindStringOrNull(8, model.score);
        databaseStatement.bindStringOrNull(9, model.content);
        databaseStatement.bindLong(10, model.subscribed ? 1 : 0);
        databaseStatement.bindStringOrNull(11, model.pictureURL);
        databaseStatement.bindStringOrNull(12, model.id);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CitizenBridge model, int i) {
        // Every index is shifted by i. With i = 0, periods binds at 1 and pictureURL at 11. With i
        // = 11, they bind at 12 and 22.
        databaseStatement.bindStringOrNull(1 + i, model.periods);
        databaseStatement.bindStringOrNull(2 + i, model.time);
        databaseStatement.bindStringOrNull(3 + i, model.detailURL);
        databaseStatement.bindStringOrNull(4 + i, model.audioURL);
        databaseStatement.bindStringOrNull(5 + i, model.id);
        databaseStatement.bindStringOrNull(6 + i, model.unit);
        databaseStatement.bindStringOrNull(7 + i, model.visitor);
        databaseStatement.bindStringOrNull(8 + i, model.score);
        databaseStatement.bindStringOrNull(9 + i, model.content);
        databaseStatement.bindLong(10 + i, model.subscribed ? 1 : 0);
        databaseStatement.bindStringOrNull(11 + i, model.pictureURL);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CitizenBridge model) {
        // model.id fills the single placeholder of the delete statement.
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CitizenBridge model) {
        // Each string column is read through getStringOrDefault, which falls back to the cursor's
        // default when the column is absent or null.
        model.periods = cursor.getStringOrDefault("periods");
        model.time = cursor.getStringOrDefault("time");
        model.detailURL = cursor.getStringOrDefault("detailURL");
        model.audioURL = cursor.getStringOrDefault("audioURL");
        model.id = cursor.getStringOrDefault("id");
        model.unit = cursor.getStringOrDefault("unit");
        model.visitor = cursor.getStringOrDefault("visitor");
        model.score = cursor.getStringOrDefault("score");
        model.content = cursor.getStringOrDefault("content");
        // getColumnIndex returns -1 when the column is not in the projection. That case and an SQL
        // NULL both set subscribed to false, so a partial projection resets it instead of keeping
        // the previous value.
        int index_subscribed = cursor.getColumnIndex("subscribed");
        if (index_subscribed != -1) {
            if (!cursor.isNull(index_subscribed)) {
                model.subscribed = cursor.getBoolean(index_subscribed);
            } else {
                model.subscribed = false;
            }
        } else {
            model.subscribed = false;
        }
        model.pictureURL = cursor.getStringOrDefault("pictureURL");
    }

    @Override
    public final boolean exists(CitizenBridge model, DatabaseWrapper wrapper) {
        // Runs SELECT COUNT over the table, filtered by the id clause below, and reports whether
        // any row matches.
        return SQLite.selectCountOf().from(CitizenBridge.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    // 以id作为主键条件
    @Override
    public final OperatorGroup getPrimaryConditionClause(CitizenBridge model) {
        // A fresh clause is built on each call, holding only ID equal to model.id.
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(ID.eq(model.id));
        return clause;
    }

    @Override
    public final String getTableName() {
        // The backtick quoting matches the names used in the SQL strings.
        return "`CitizenBridge`";
    }
}
