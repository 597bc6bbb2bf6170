/*
 * Maps InteractionNewsBean objects to rows of the InteractionNewsBean SQLite table for DBFlow. The
 * untyped ModelAdapter callbacks cast the model and forward to typed helpers, which bind fields
 * into ContentValues or statements, read rows back from a cursor, and build the id condition used
 * to find a row. The SQL strings at the end and the binding methods share one column order, so a
 * column change must touch allColumns, every binder, loadFromCursor and each query together. The
 * id column is AUTOINCREMENT, and the value SQLite assigns is written back to the bean through
 * updateAutoIncrement and setId.
 */
package com.garnonia.mycity.interaction.net.resp;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * InteractionNewsBean 的数据库表适配器
 */
public final class InteractionNewsBeanTable extends ModelAdapter {
    /**
     * Each Property ties a column name to InteractionNewsBean so that typed conditions such as
     * id.eq in createPrimaryCondition can be built.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Long> id = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "id");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> titlePicture = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "titlePicture");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> origin = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "origin");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> title = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "title");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> issueDate = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "issueDate");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> informationId = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "informationId");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> isCollect = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "isCollect");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> countRead = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "countRead");

    /**
     * type, sourceType and articleType are integer columns, while countRead and isCollect are
     * stored as text.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> type = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "type");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> sourceType = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "sourceType");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> articleType = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "articleType");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> resourceLinks = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "resourceLinks");

    /**
     * The bean field is informationLinkH5 but the column is information_link_h5, and every query
     * string and binder uses the underscored name.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> informationLinkH5 = new com.raizlabs.android.dbflow.sql.language.property.Property<>(InteractionNewsBean.class, "information_link_h5");

    /**
     * This follows the column order of the id-bearing INSERT in getCompiledStatementQuery, so keep
     * the two in step when adding a column.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allColumns = {id, titlePicture, origin, title, issueDate, informationId, isCollect, countRead, type, sourceType, articleType, resourceLinks, informationLinkH5};

    // 将通用的 Object 回调转发到具体类型的实现
    @Override
    public Number getAutoIncrementingId(Object model) {
        // Boxes the bean's id and returns it as a Number.
        return getId((InteractionNewsBean) model);
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, Object model) {
        // Puts id along with the other columns, unlike bindToInsertValues, which leaves id out.
        fillContentValuesWithId(contentValues, (InteractionNewsBean) model);
    }

    @Override
    public void bindToStatement(DatabaseStatement databaseStatement, Object model) {
        // Binds 13 slots, with id in slot 1 and the other columns after it.
        bindInsertValues(databaseStatement, (InteractionNewsBean) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object model, int start) {
        // Binds only the 12 non-id columns, each shifted by start.
        bindValues(databaseStatement, (InteractionNewsBean) model, start);
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
        loadFromCursor(cursor, (InteractionNewsBean) model);
    }

    @Override
    public void updateAutoIncrement(Object model, Number number) {
        // Stores the given number as the bean's id through setId.
        setId((InteractionNewsBean) model, number);
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper databaseWrapper) {
        return exists((InteractionNewsBean) model, databaseWrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        // The condition matches on id alone.
        return createPrimaryCondition((InteractionNewsBean) model);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object model) {
        // Leaves id out so that SQLite assigns it from AUTOINCREMENT.
        fillContentValues(contentValues, (InteractionNewsBean) model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object model) {
        bindDeleteValues(databaseStatement, (InteractionNewsBean) model);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object model) {
        bindUpdateValues(databaseStatement, (InteractionNewsBean) model);
    }

    @Override
    public Object newInstance() {
        // Returns a bean with nothing read into it; loadFromCursor fills its fields.
        return createBean();
    }

    /**
     * The DatabaseDefinition is passed straight to ModelAdapter.
     */
    public InteractionNewsBeanTable(com.raizlabs.android.dbflow.config.DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<InteractionNewsBean> getModelClass() {
        return InteractionNewsBean.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<InteractionNewsBean> createSingleModelSaver() {
        // The saver goes with the AUTOINCREMENT id column, so an insert can leave the id to SQLite
        // and then store it on the bean.
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
    }

    public final InteractionNewsBean createBean() {
        return new InteractionNewsBean();
    }

    public final void setId(InteractionNewsBean bean, Number id) {
        // longValue narrows any Number, so an Integer or a Long id gives the same stored long.
        bean.id = id.longValue();
    }

    public final Number getId(InteractionNewsBean bean) {
        return bean.id;
    }

    public final void fillContentValues(ContentValues contentValues, InteractionNewsBean bean) {
        // Keys are backtick-quoted column names, matching the quoting in the SQL strings.
        contentValues.put("`titlePicture`", bean.titlePicture);
        contentValues.put("`origin`", bean.origin);
        contentValues.put("`title`", bean.title);
        contentValues.put("`issueDate`", bean.issueDate);
        contentValues.put("`informationId`", bean.informationId);
        contentValues.put("`isCollect`", bean.isCollect);
        contentValues.put("`countRead`", bean.countRead);
        contentValues.put("`type`", bean.type);
        contentValues.put("`sourceType`", bean.sourceType);
        contentValues.put("`articleType`", bean.articleType);
        contentValues.put("`resourceLinks`", bean.resourceLinks);
        contentValues.put("`information_link_h5`", bean.informationLinkH5);
    }

    public final void fillContentValuesWithId(ContentValues contentValues, InteractionNewsBean bean) {
        // id is added first, then fillContentValues adds the 12 other columns, 13 entries in all.
        contentValues.put("`id`", bean.id);
        fillContentValues(contentValues, bean);
    }

    /**
     * Fills 12 slots after start. With start 0 they line up with the 12 placeholders of
     * getInsertStatementQuery, and with start 1 slot 1 stays free for id as in
     * getCompiledStatementQuery. The order must follow the column list of those INSERTs.
     */
    public final void bindValues(DatabaseStatement databaseStatement, InteractionNewsBean bean, int start) {
        databaseStatement.bindStringOrNull(1 + start, bean.titlePicture);
        databaseStatement.bindStringOrNull(2 + start, bean.origin);
        databaseStatement.bindStringOrNull(3 + start, bean.title);
        databaseStatement.bindStringOrNull(4 + start, bean.issueDate);
        databaseStatement.bindStringOrNull(5 + start, bean.informationId);
        databaseStatement.bindStringOrNull(6 + start, bean.isCollect);
        databaseStatement.bindStringOrNull(7 + start, bean.countRead);
        // The int fields type, sourceType and articleType are widened to long for bindLong.
        databaseStatement.bindLong(8 + start, bean.type);
        databaseStatement.bindLong(9 + start, bean.sourceType);
        databaseStatement.bindLong(10 + start, bean.articleType);
        databaseStatement.bindStringOrNull(11 + start, bean.resourceLinks);
        databaseStatement.bindStringOrNull(12 + start, bean.informationLinkH5);
    }

    public final void bindInsertValues(DatabaseStatement databaseStatement, InteractionNewsBean bean) {
        // id goes to slot 1, then bindValues with start 1 puts titlePicture at 2 through
        // information_link_h5 at 13, matching the 13 placeholders of getCompiledStatementQuery.
        databaseStatement.bindLong(1, bean.id);
        // With start 1, bindValues puts type in slot 9 and articleType in slot 11.
        bindValues(databaseStatement, bean, 1);
    }

    public final void bindUpdateValues(DatabaseStatement databaseStatement, InteractionNewsBean bean) {
        // Slots 1 to 13 follow the SET list of getUpdateStatementQuery, id included, and slot 14 is
        // the WHERE key. Both take the same bean.id, so the row keeps its id.
        databaseStatement.bindLong(1, bean.id);
        databaseStatement.bindStringOrNull(2, bean.titlePicture);
        databaseStatement.bindStringOrNull(3, bean.origin);
        databaseStatement.bindStringOrNull(4, bean.title);
        databaseStatement.bindStringOrNull(5, bean.issueDate);
        databaseStatement.bindStringOrNull(6, bean.informationId);
        databaseStatement.bindStringOrNull(7, bean.isCollect);
        databaseStatement.bindStringOrNull(8, bean.countRead);
        // type sits in slot 9 here, one past its insert slot of 8 with start 0, because id takes
        // slot 1.
        databaseStatement.bindLong(9, bean.type);
        databaseStatement.bindLong(10, bean.sourceType);
        databaseStatement.bindLong(11, bean.articleType);
        databaseStatement.bindStringOrNull(12, bean.resourceLinks);
        databaseStatement.bindStringOrNull(13, bean.informationLinkH5);
        // This is the same value bound in slot 1, used as the WHERE key.
        databaseStatement.bindLong(14, bean.id);
    }

    public final void bindDeleteValues(DatabaseStatement databaseStatement, InteractionNewsBean bean) {
        // getDeleteStatementQuery has a single placeholder, the id.
        databaseStatement.bindLong(1, bean.id);
    }

    public final void loadFromCursor(FlowCursor cursor, InteractionNewsBean bean) {
        // Values are read by column name, so order does not matter here, but every name must match
        // the CREATE statement in getCreationQuery.
        bean.id = cursor.getLongOrDefault("id");
        // Text columns are read with getStringOrDefault and the three integer columns with
        // getIntOrDefault, each by name.
        bean.titlePicture = cursor.getStringOrDefault("titlePicture");
        bean.origin = cursor.getStringOrDefault("origin");
        bean.title = cursor.getStringOrDefault("title");
        bean.issueDate = cursor.getStringOrDefault("issueDate");
        bean.informationId = cursor.getStringOrDefault("informationId");
        bean.isCollect = cursor.getStringOrDefault("isCollect");
        bean.countRead = cursor.getStringOrDefault("countRead");
        // getIntOrDefault falls back to DBFlow's default int for a NULL value.
        bean.type = cursor.getIntOrDefault("type");
        bean.sourceType = cursor.getIntOrDefault("sourceType");
        bean.articleType = cursor.getIntOrDefault("articleType");
        bean.resourceLinks = cursor.getStringOrDefault("resourceLinks");
        bean.informationLinkH5 = cursor.getStringOrDefault("information_link_h5");
    }

    public final boolean exists(InteractionNewsBean bean, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as absent without running a query; otherwise a count query on
        // the id decides whether the row is there.
        return bean.id > 0 && SQLite.selectCountOf().from(InteractionNewsBean.class).where(createPrimaryCondition(bean)).hasData(databaseWrapper);
    }

    public final OperatorGroup createPrimaryCondition(InteractionNewsBean model) {
        // A single AND clause on id, the same key used in the WHERE of the update and delete
        // statements.
        OperatorGroup conditions = OperatorGroup.clause();
        conditions.and(id.eq(model.id));
        return conditions;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Twelve columns without id, for rows whose id SQLite assigns; bindValues with start 0
        // fills its slots 1 to 12.
        return "INSERT INTO `InteractionNewsBean`(`titlePicture`,`origin`,`title`,`issueDate`,`informationId`,`isCollect`,`countRead`,`type`,`sourceType`,`articleType`,`resourceLinks`,`information_link_h5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The same column list with id in front, giving 13 placeholders.
        return "INSERT INTO `InteractionNewsBean`(`id`,`titlePicture`,`origin`,`title`,`issueDate`,`informationId`,`isCollect`,`countRead`,`type`,`sourceType`,`articleType`,`resourceLinks`,`information_link_h5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // id appears in both SET and WHERE, so 14 placeholders in all.
        return "UPDATE `InteractionNewsBean` SET `id`=?,`titlePicture`=?,`origin`=?,`title`=?,`issueDate`=?,`informationId`=?,`isCollect`=?,`countRead`=?,`type`=?,`sourceType`=?,`articleType`=?,`resourceLinks`=?,`information_link_h5`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `InteractionNewsBean` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation calls harmless, and AUTOINCREMENT keeps SQLite
        // from reusing the id of a deleted row.
        return "CREATE TABLE IF NOT EXISTS `InteractionNewsBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `titlePicture` TEXT, `origin` TEXT, `title` TEXT, `issueDate` TEXT, `informationId` TEXT, `isCollect` TEXT, `countRead` TEXT, `type` INTEGER, `sourceType` INTEGER, `articleType` INTEGER, `resourceLinks` TEXT, `information_link_h5` TEXT)";
    }

    @Override
    public final String getTableName() {
        // The name includes backticks, as in the query strings.
        return "`InteractionNewsBean`";
    }
}
