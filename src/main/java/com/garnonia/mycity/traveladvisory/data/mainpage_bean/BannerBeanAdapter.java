/*
 * Converts BannerBean objects to and from the BannerBean SQLite table for DBFlow. It supplies the
 * create, insert, update and delete SQL and binds the model's fields into them in one fixed column
 * order. The untyped overrides cast and pass to typed helpers. The insert paths share
 * bindNonIdValues and putNonIdValues, so id-less and full rows list the four non-id columns
 * identically. id is a long autoincrement key that is written back after insert and that exists,
 * update and delete use to find the row.
 */
package com.garnonia.mycity.traveladvisory.data.mainpage_bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class BannerBeanAdapter extends ModelAdapter {
    /**
     * Typed column handles for DBFlow queries; idColumn is Long to match the long id field, and
     * each name must equal a column in getCreationQuery.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Long> idColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<Long>(BannerBean.class, "id");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> picUrlColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(BannerBean.class, "picUrl");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> picSkipUrlColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(BannerBean.class, "picSkipUrl");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> typeColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(BannerBean.class, "type");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> picNameColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(BannerBean.class, "picName");
    /**
     * All five columns in table order, id first.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allColumns = { idColumn, picUrlColumn, picSkipUrlColumn, typeColumn, picNameColumn };

    // Untyped entry points used by the base adapter; each delegates to the typed method below.
    @Override
    public Number getAutoIncrementingId(final Object model) {
        return this.getId((BannerBean) model);
    }

    @Override
    public void bindToContentValues(final ContentValues contentValues, final Object model) {
        this.putValues(contentValues, (BannerBean) model);
    }

    @Override
    public void bindToStatement(final DatabaseStatement statement, final Object model) {
        // Full insert: binds id plus the four other columns for getCompiledStatementQuery.
        this.bindInsertValues(statement, (BannerBean) model);
    }

    @Override
    public void bindToInsertStatement(final DatabaseStatement statement, final Object model, final int n) {
        // Insert without id; n offsets every placeholder.
        this.bindNonIdValues(statement, (BannerBean) model, n);
    }

    @Override
    public void loadFromCursor(final FlowCursor cursor, final Object model) {
        this.loadFromCursor(cursor, (BannerBean) model);
    }

    @Override
    public void updateAutoIncrement(final Object model, final Number n) {
        this.setId((BannerBean) model, n);
    }

    @Override
    public boolean exists(final Object model, final DatabaseWrapper database) {
        return this.existsInDatabase((BannerBean) model, database);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(final Object model) {
        return this.getPrimaryConditionClause((BannerBean) model);
    }

    @Override
    public void bindToInsertValues(final ContentValues contentValues, final Object model) {
        // Leaves id out so the database assigns it.
        this.putNonIdValues(contentValues, (BannerBean) model);
    }

    @Override
    public void bindToDeleteStatement(final DatabaseStatement statement, final Object model) {
        this.bindDeleteValues(statement, (BannerBean) model);
    }

    @Override
    public void bindToUpdateStatement(final DatabaseStatement statement, final Object model) {
        this.bindUpdateValues(statement, (BannerBean) model);
    }

    public BannerBeanAdapter(final com.raizlabs.android.dbflow.config.DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final Class<BannerBean> getModelClass() {
        return BannerBean.class;
    }

    public final BannerBean createBean() {
        return new BannerBean();
    }

    public final void setId(final BannerBean bannerBean, final Number n) {
        // Stores the generated row id as a long, so no narrowing occurs.
        bannerBean.id = n.longValue();
    }

    public final Number getId(final BannerBean bannerBean) {
        return bannerBean.id;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<BannerBean> createSingleModelSaver() {
        // Autoincrement saver; the new row id comes back through updateAutoIncrement into setId.
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<BannerBean>();
    }

    public final void putNonIdValues(final ContentValues contentValues, final BannerBean bannerBean) {
        // Backtick-quoted keys match the quoted column names in the SQL; all four values are
        // strings.
        contentValues.put("`picUrl`", bannerBean.picUrl);
        contentValues.put("`picSkipUrl`", bannerBean.picSkipUrl);
        contentValues.put("`type`", bannerBean.type);
        contentValues.put("`picName`", bannerBean.picName);
    }

    public final void putValues(final ContentValues contentValues, final BannerBean bannerBean) {
        // id first, then the four shared columns.
        contentValues.put("`id`", bannerBean.id);
        this.putNonIdValues(contentValues, bannerBean);
    }

    public final void bindNonIdValues(final DatabaseStatement statement, final BannerBean bannerBean, final int n) {
        // Each index is the column's position plus n. At n = 0, picUrl binds to 1 and picName to
        // 4, filling getInsertStatementQuery. At n = 1 they shift to 2 and 5, after id at 1. Null
        // strings bind as SQL NULL.
        statement.bindStringOrNull(1 + n, bannerBean.picUrl);
        statement.bindStringOrNull(2 + n, bannerBean.picSkipUrl);
        statement.bindStringOrNull(3 + n, bannerBean.type);
        statement.bindStringOrNull(4 + n, bannerBean.picName);
    }

    public final void bindInsertValues(final DatabaseStatement statement, final BannerBean bannerBean) {
        // id occupies placeholder 1, hence offset 1 for the rest.
        statement.bindLong(1, bannerBean.id);
        this.bindNonIdValues(statement, bannerBean, 1);
    }

    public final void bindUpdateValues(final DatabaseStatement statement, final BannerBean bannerBean) {
        // Indexes 1 to 5 are the SET list and 6 is the WHERE id; binding the same id twice keeps
        // the row's key unchanged.
        statement.bindLong(1, bannerBean.id);
        statement.bindStringOrNull(2, bannerBean.picUrl);
        statement.bindStringOrNull(3, bannerBean.picSkipUrl);
        statement.bindStringOrNull(4, bannerBean.type);
        statement.bindStringOrNull(5, bannerBean.picName);
        statement.bindLong(6, bannerBean.id);
    }

    public final void bindDeleteValues(final DatabaseStatement statement, final BannerBean bannerBean) {
        // Fills the lone WHERE id placeholder of the delete query.
        statement.bindLong(1, bannerBean.id);
    }

    public final void loadFromCursor(final FlowCursor cursor, final BannerBean bannerBean) {
        // Columns are looked up by name; a NULL or absent one gives 0L for id and null for the
        // strings.
        bannerBean.id = cursor.getLongOrDefault("id");
        bannerBean.picUrl = cursor.getStringOrDefault("picUrl");
        bannerBean.picSkipUrl = cursor.getStringOrDefault("picSkipUrl");
        bannerBean.type = cursor.getStringOrDefault("type");
        bannerBean.picName = cursor.getStringOrDefault("picName");
    }

    public final boolean existsInDatabase(final BannerBean bannerBean, final DatabaseWrapper database) {
        // A model with id 0 or less returns false at once. Otherwise a COUNT over id =
        // bannerBean.id decides: for example, id 3 is true only when row 3 exists.
        return bannerBean.id > 0L && SQLite.selectCountOf().from(BannerBean.class).where(this.getPrimaryConditionClause(bannerBean)).hasData(database);
    }

    public final OperatorGroup getPrimaryConditionClause(final BannerBean bannerBean) {
        final OperatorGroup clause = OperatorGroup.clause();
        // The primary key is id alone.
        clause.and(BannerBeanAdapter.idColumn.eq(bannerBean.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // No id column, so AUTOINCREMENT supplies it; four placeholders.
        return "INSERT INTO `BannerBean`(`picUrl`,`picSkipUrl`,`type`,`picName`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Five placeholders, id first, for bindInsertValues.
        return "INSERT INTO `BannerBean`(`id`,`picUrl`,`picSkipUrl`,`type`,`picName`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Six placeholders: five SET values, then the WHERE id, in the order bindUpdateValues
        // uses.
        return "UPDATE `BannerBean` SET `id`=?,`picUrl`=?,`picSkipUrl`=?,`type`=?,`picName`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BannerBean` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS turns a rerun into a no-op and leaves an existing table's columns as they
        // are.
        return "CREATE TABLE IF NOT EXISTS `BannerBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `picUrl` TEXT, `picSkipUrl` TEXT, `type` TEXT, `picName` TEXT)";
    }

    @Override
    public final String getTableName() {
        return "`BannerBean`";
    }

    @Override
    public Object newInstance() {
        // Blank instance for DBFlow to populate via loadFromCursor.
        return this.createBean();
    }
}
