/*
 * Moves WeatherInfo objects in and out of the WeatherInfo SQLite table for DBFlow. It provides the
 * SQL for creating the table and for inserting, updating and deleting rows, and it binds the
 * model's four text fields plus its long id into those statements in a fixed order. The base
 * adapter reaches the typed helpers through casting overrides. Both insert forms reuse
 * bindNonIdValues or putNonIdValues, so their column lists cannot drift apart. The autoincrement
 * id is written back after an insert and is the only key that update, delete and exists match on.
 */
package com.garnonia.mycity.traveladvisory.data.mainpage_bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class WeatherInfoAdapter extends ModelAdapter {
    /**
     * Column handles for DBFlow queries; the names cond_txt and cond_image_url must be repeated
     * exactly in the SQL, the ContentValues keys and the cursor lookups.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Long> idColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<Long>(WeatherInfo.class, "id");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> condTxtColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(WeatherInfo.class, "cond_txt");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> tmpColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(WeatherInfo.class, "tmp");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> condImageUrlColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(WeatherInfo.class, "cond_image_url");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> qltyColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(WeatherInfo.class, "qlty");
    /**
     * All five columns, id first, in the order the creation query declares them.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allColumns = { idColumn, condTxtColumn, tmpColumn, condImageUrlColumn, qltyColumn };

    // Untyped entry points used by the base adapter; each delegates to the typed method below.
    @Override
    public Number getAutoIncrementingId(final Object model) {
        return this.getId((WeatherInfo) model);
    }

    @Override
    public void bindToContentValues(final ContentValues contentValues, final Object model) {
        this.putValues(contentValues, (WeatherInfo) model);
    }

    @Override
    public void bindToStatement(final DatabaseStatement statement, final Object model) {
        // Full insert: id plus four columns, for the compiled insert query.
        this.bindInsertValues(statement, (WeatherInfo) model);
    }

    @Override
    public void bindToInsertStatement(final DatabaseStatement statement, final Object model, final int n) {
        // Insert without id, shifted by offset n.
        this.bindNonIdValues(statement, (WeatherInfo) model, n);
    }

    @Override
    public void loadFromCursor(final FlowCursor cursor, final Object model) {
        this.loadFromCursor(cursor, (WeatherInfo) model);
    }

    @Override
    public void updateAutoIncrement(final Object model, final Number n) {
        this.setId((WeatherInfo) model, n);
    }

    @Override
    public boolean exists(final Object model, final DatabaseWrapper database) {
        return this.existsInDatabase((WeatherInfo) model, database);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(final Object model) {
        return this.getPrimaryConditionClause((WeatherInfo) model);
    }

    @Override
    public void bindToInsertValues(final ContentValues contentValues, final Object model) {
        // Omits id, leaving it for SQLite to generate.
        this.putNonIdValues(contentValues, (WeatherInfo) model);
    }

    @Override
    public void bindToDeleteStatement(final DatabaseStatement statement, final Object model) {
        this.bindDeleteValues(statement, (WeatherInfo) model);
    }

    @Override
    public void bindToUpdateStatement(final DatabaseStatement statement, final Object model) {
        this.bindUpdateValues(statement, (WeatherInfo) model);
    }

    public WeatherInfoAdapter(final com.raizlabs.android.dbflow.config.DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final Class<WeatherInfo> getModelClass() {
        return WeatherInfo.class;
    }

    public final WeatherInfo createInfo() {
        return new WeatherInfo();
    }

    public final void setId(final WeatherInfo weatherInfo, final Number n) {
        // Receives the generated row id and keeps it as a long.
        weatherInfo.id = n.longValue();
    }

    public final Number getId(final WeatherInfo weatherInfo) {
        return weatherInfo.id;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<WeatherInfo> createSingleModelSaver() {
        // Saver for autoincrement keys; after insert the row id flows through updateAutoIncrement
        // to setId.
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<WeatherInfo>();
    }

    public final void putNonIdValues(final ContentValues contentValues, final WeatherInfo weatherInfo) {
        // Quoted keys match the backticked column names in the queries; every value here is a
        // string.
        contentValues.put("`cond_txt`", weatherInfo.cond_txt);
        contentValues.put("`tmp`", weatherInfo.tmp);
        contentValues.put("`cond_image_url`", weatherInfo.cond_image_url);
        contentValues.put("`qlty`", weatherInfo.qlty);
    }

    public final void putValues(final ContentValues contentValues, final WeatherInfo weatherInfo) {
        // id is added first, then the four shared columns, making a full row.
        contentValues.put("`id`", weatherInfo.id);
        this.putNonIdValues(contentValues, weatherInfo);
    }

    public final void bindNonIdValues(final DatabaseStatement statement, final WeatherInfo weatherInfo, final int n) {
        // The index is the column's position plus n. At n = 0, cond_txt goes to 1 and qlty to 4,
        // matching the four marks of getInsertStatementQuery. At n = 1 they become 2 and 5,
        // because id holds 1. A null field binds as SQL NULL.
        statement.bindStringOrNull(1 + n, weatherInfo.cond_txt);
        statement.bindStringOrNull(2 + n, weatherInfo.tmp);
        statement.bindStringOrNull(3 + n, weatherInfo.cond_image_url);
        statement.bindStringOrNull(4 + n, weatherInfo.qlty);
    }

    public final void bindInsertValues(final DatabaseStatement statement, final WeatherInfo weatherInfo) {
        // id holds placeholder 1, so the remaining columns start at 2.
        statement.bindLong(1, weatherInfo.id);
        this.bindNonIdValues(statement, weatherInfo, 1);
    }

    public final void bindUpdateValues(final DatabaseStatement statement, final WeatherInfo weatherInfo) {
        // SET values use indexes 1 to 5 and the WHERE id uses 6; because both ids are equal, an
        // update never moves the row to another key.
        statement.bindLong(1, weatherInfo.id);
        statement.bindStringOrNull(2, weatherInfo.cond_txt);
        statement.bindStringOrNull(3, weatherInfo.tmp);
        statement.bindStringOrNull(4, weatherInfo.cond_image_url);
        statement.bindStringOrNull(5, weatherInfo.qlty);
        statement.bindLong(6, weatherInfo.id);
    }

    public final void bindDeleteValues(final DatabaseStatement statement, final WeatherInfo weatherInfo) {
        // Binds the one WHERE id placeholder of the delete query.
        statement.bindLong(1, weatherInfo.id);
    }

    public final void loadFromCursor(final FlowCursor cursor, final WeatherInfo weatherInfo) {
        // Looks each column up by name; a NULL or missing column gives 0L for id and null for the
        // text fields.
        weatherInfo.id = cursor.getLongOrDefault("id");
        weatherInfo.cond_txt = cursor.getStringOrDefault("cond_txt");
        weatherInfo.tmp = cursor.getStringOrDefault("tmp");
        weatherInfo.cond_image_url = cursor.getStringOrDefault("cond_image_url");
        weatherInfo.qlty = cursor.getStringOrDefault("qlty");
    }

    public final boolean existsInDatabase(final WeatherInfo weatherInfo, final DatabaseWrapper database) {
        // An id of 0 or less short-circuits to false without touching the database. Otherwise the
        // row count for that id decides: for example, id 2 is reported as existing only if row 2
        // is stored.
        return weatherInfo.id > 0L && SQLite.selectCountOf().from(WeatherInfo.class).where(this.getPrimaryConditionClause(weatherInfo)).hasData(database);
    }

    public final OperatorGroup getPrimaryConditionClause(final WeatherInfo weatherInfo) {
        final OperatorGroup clause = OperatorGroup.clause();
        // The lookup is by id only.
        clause.and(WeatherInfoAdapter.idColumn.eq(weatherInfo.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out so AUTOINCREMENT fills it; four placeholders.
        return "INSERT INTO `WeatherInfo`(`cond_txt`,`tmp`,`cond_image_url`,`qlty`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Five placeholders, id first, as bound by bindInsertValues.
        return "INSERT INTO `WeatherInfo`(`id`,`cond_txt`,`tmp`,`cond_image_url`,`qlty`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Six placeholders in total: five SET values followed by the WHERE id.
        return "UPDATE `WeatherInfo` SET `id`=?,`cond_txt`=?,`tmp`=?,`cond_image_url`=?,`qlty`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `WeatherInfo` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS means running this again does nothing to a table that already exists,
        // including its columns.
        return "CREATE TABLE IF NOT EXISTS `WeatherInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cond_txt` TEXT, `tmp` TEXT, `cond_image_url` TEXT, `qlty` TEXT)";
    }

    @Override
    public final String getTableName() {
        return "`WeatherInfo`";
    }

    @Override
    public Object newInstance() {
        // Empty model for DBFlow to fill with loadFromCursor.
        return this.createInfo();
    }
}
