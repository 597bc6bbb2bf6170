/*
 * Maps ScrollNews objects to and from the ScrollNews SQLite table for DBFlow. It supplies the
 * create, insert, update and delete SQL, and it fills each statement's placeholders from the
 * model's fields in one fixed column order. The base ModelAdapter calls the untyped overrides,
 * which cast and hand off to typed methods. Those typed methods share putNonIdValues and
 * bindNonIdValues, so the id-less and full forms list the columns identically. id is an
 * autoincrement key: new rows get it back through updateAutoIncrement, and exists, update and
 * delete all find the row by it.
 */
package com.garnonia.mycity.traveladvisory.data;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class ScrollNewsAdapter extends ModelAdapter {
    /**
     * Typed column handles for building DBFlow queries against this table;
     * getPrimaryConditionClause uses idColumn, and every name must equal a column name in
     * getCreationQuery.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> idColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(ScrollNews.class, "id");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> linkColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ScrollNews.class, "link");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> titleColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ScrollNews.class, "title");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> typeColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ScrollNews.class, "type");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> issueDateColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ScrollNews.class, "issueDate");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> titlePictureColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ScrollNews.class, "titlePicture");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> resIdColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>(ScrollNews.class, "resId");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> scanCountColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ScrollNews.class, "scanCount");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> originColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ScrollNews.class, "origin");
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> htmlColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<String>(ScrollNews.class, "html");
    /**
     * All ten columns in table order, id first, the same order the creation query and the compiled
     * insert query use.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allColumns = { idColumn, linkColumn, titleColumn, typeColumn, issueDateColumn, titlePictureColumn, resIdColumn, scanCountColumn, originColumn, htmlColumn };

    // Untyped entry points used by the base adapter; each delegates to the typed method below.
    @Override
    public Number getAutoIncrementingId(final Object model) {
        return this.getId((ScrollNews) model);
    }

    @Override
    public void bindToContentValues(final ContentValues contentValues, final Object model) {
        this.putValues(contentValues, (ScrollNews) model);
    }

    @Override
    public void bindToStatement(final DatabaseStatement statement, final Object model) {
        // Full insert including id, pairing with the ten placeholders of
        // getCompiledStatementQuery.
        this.bindInsertValues(statement, (ScrollNews) model);
    }

    @Override
    public void bindToInsertStatement(final DatabaseStatement statement, final Object model, final int n) {
        // Insert without id; n is the placeholder offset, which lets the same binder serve both
        // insert forms.
        this.bindNonIdValues(statement, (ScrollNews) model, n);
    }

    @Override
    public void loadFromCursor(final FlowCursor cursor, final Object model) {
        this.loadFromCursor(cursor, (ScrollNews) model);
    }

    @Override
    public void updateAutoIncrement(final Object model, final Number n) {
        this.setId((ScrollNews) model, n);
    }

    @Override
    public boolean exists(final Object model, final DatabaseWrapper database) {
        return this.existsInDatabase((ScrollNews) model, database);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(final Object model) {
        return this.getPrimaryConditionClause((ScrollNews) model);
    }

    @Override
    public void bindToInsertValues(final ContentValues contentValues, final Object model) {
        // ContentValues without the id, so SQLite can assign one.
        this.putNonIdValues(contentValues, (ScrollNews) model);
    }

    @Override
    public void bindToDeleteStatement(final DatabaseStatement statement, final Object model) {
        this.bindDeleteValues(statement, (ScrollNews) model);
    }

    @Override
    public void bindToUpdateStatement(final DatabaseStatement statement, final Object model) {
        this.bindUpdateValues(statement, (ScrollNews) model);
    }

    public ScrollNewsAdapter(final com.raizlabs.android.dbflow.config.DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final Class<ScrollNews> getModelClass() {
        return ScrollNews.class;
    }

    public final ScrollNews createNews() {
        return new ScrollNews();
    }

    public final void setId(final ScrollNews news, final Number n) {
        // Writes the id produced on insert back into the model, narrowing the Number with
        // intValue.
        news.id = n.intValue();
    }

    public final Number getId(final ScrollNews news) {
        return news.id;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<ScrollNews> createSingleModelSaver() {
        // DBFlow's saver for autoincrementing keys; the row id it obtains reaches the model via
        // updateAutoIncrement and setId.
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<ScrollNews>();
    }

    public final void putNonIdValues(final ContentValues contentValues, final ScrollNews news) {
        // Keys are backtick-quoted to match the quoted column names in the SQL strings; resId is
        // stored as a number and the rest as text.
        contentValues.put("`link`", news.link);
        contentValues.put("`title`", news.title);
        contentValues.put("`type`", news.type);
        contentValues.put("`issueDate`", news.issueDate);
        contentValues.put("`titlePicture`", news.titlePicture);
        contentValues.put("`resId`", news.resId);
        contentValues.put("`scanCount`", news.scanCount);
        contentValues.put("`origin`", news.origin);
        contentValues.put("`html`", news.html);
    }

    public final void putValues(final ContentValues contentValues, final ScrollNews news) {
        // id goes in first, then the nine shared columns, giving the full row.
        contentValues.put("`id`", news.id);
        this.putNonIdValues(contentValues, news);
    }

    public final void bindNonIdValues(final DatabaseStatement statement, final ScrollNews news, final int n) {
        // Each placeholder index is the column's position plus n. With n = 0, link binds to 1 and
        // html to 9, matching the nine marks of getInsertStatementQuery. With n = 1 (from
        // bindInsertValues), link lands on 2 and html on 10, because id took 1. Null strings bind
        // as SQL NULL.
        statement.bindStringOrNull(1 + n, news.link);
        statement.bindStringOrNull(2 + n, news.title);
        statement.bindStringOrNull(3 + n, news.type);
        statement.bindStringOrNull(4 + n, news.issueDate);
        statement.bindStringOrNull(5 + n, news.titlePicture);
        // resId is the only non-id numeric column, so it is bound with bindLong.
        statement.bindLong(6 + n, news.resId);
        statement.bindStringOrNull(7 + n, news.scanCount);
        statement.bindStringOrNull(8 + n, news.origin);
        statement.bindStringOrNull(9 + n, news.html);
    }

    public final void bindInsertValues(final DatabaseStatement statement, final ScrollNews news) {
        // id takes placeholder 1, which shifts every other column by one.
        statement.bindLong(1, news.id);
        this.bindNonIdValues(statement, news, 1);
    }

    public final void bindUpdateValues(final DatabaseStatement statement, final ScrollNews news) {
        // Placeholders 1 to 10 fill the SET list in column order, and 11 is the WHERE id. The same
        // id binds to both, so the row keeps its key.
        statement.bindLong(1, news.id);
        statement.bindStringOrNull(2, news.link);
        statement.bindStringOrNull(3, news.title);
        statement.bindStringOrNull(4, news.type);
        statement.bindStringOrNull(5, news.issueDate);
        statement.bindStringOrNull(6, news.titlePicture);
        statement.bindLong(7, news.resId);
        statement.bindStringOrNull(8, news.scanCount);
        statement.bindStringOrNull(9, news.origin);
        statement.bindStringOrNull(10, news.html);
        statement.bindLong(11, news.id);
    }

    public final void bindDeleteValues(final DatabaseStatement statement, final ScrollNews news) {
        // The single placeholder is the WHERE id of getDeleteStatementQuery.
        statement.bindLong(1, news.id);
    }

    public final void loadFromCursor(final FlowCursor cursor, final ScrollNews news) {
        // Reads each column by name, not position; a NULL or absent column yields the cursor's
        // default (0 for int, null for String) instead of throwing.
        news.id = cursor.getIntOrDefault("id");
        news.link = cursor.getStringOrDefault("link");
        news.title = cursor.getStringOrDefault("title");
        news.type = cursor.getStringOrDefault("type");
        news.issueDate = cursor.getStringOrDefault("issueDate");
        news.titlePicture = cursor.getStringOrDefault("titlePicture");
        news.resId = cursor.getIntOrDefault("resId");
        news.scanCount = cursor.getStringOrDefault("scanCount");
        news.origin = cursor.getStringOrDefault("origin");
        news.html = cursor.getStringOrDefault("html");
    }

    public final boolean existsInDatabase(final ScrollNews news, final DatabaseWrapper database) {
        // An id of 0 or less counts as unsaved and returns false without a query. Otherwise a
        // COUNT on the id condition decides: for example, id 7 exists only if a row with id 7 is
        // present.
        return news.id > 0 && SQLite.selectCountOf().from(ScrollNews.class).where(this.getPrimaryConditionClause(news)).hasData(database);
    }

    public final OperatorGroup getPrimaryConditionClause(final ScrollNews news) {
        // Matches a single row by id alone; exists and the base adapter build their WHERE from
        // this clause.
        final OperatorGroup clause = OperatorGroup.clause();
        clause.and(ScrollNewsAdapter.idColumn.eq(news.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out id so that SQLite's AUTOINCREMENT assigns it; its nine placeholders match
        // bindNonIdValues at offset 0.
        return "INSERT INTO `ScrollNews`(`link`,`title`,`type`,`issueDate`,`titlePicture`,`resId`,`scanCount`,`origin`,`html`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Ten placeholders, id first, filled by bindInsertValues.
        return "INSERT INTO `ScrollNews`(`id`,`link`,`title`,`type`,`issueDate`,`titlePicture`,`resId`,`scanCount`,`origin`,`html`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Ten SET placeholders plus the WHERE id, eleven in all, in the order bindUpdateValues
        // binds them.
        return "UPDATE `ScrollNews` SET `id`=?,`link`=?,`title`=?,`type`=?,`issueDate`=?,`titlePicture`=?,`resId`=?,`scanCount`=?,`origin`=?,`html`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ScrollNews` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes a rerun a no-op when the table is already there, so it never alters
        // an existing table's columns.
        return "CREATE TABLE IF NOT EXISTS `ScrollNews`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `link` TEXT, `title` TEXT, `type` TEXT, `issueDate` TEXT, `titlePicture` TEXT, `resId` INTEGER, `scanCount` TEXT, `origin` TEXT, `html` TEXT)";
    }

    @Override
    public final String getTableName() {
        // Quoted with backticks, like the table name inside the queries.
        return "`ScrollNews`";
    }

    @Override
    public Object newInstance() {
        // Returns a fresh blank model for DBFlow to fill through loadFromCursor.
        return this.createNews();
    }
}
