package com.garnonia.mycity.traveladvisory.data;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.m;
import com.raizlabs.android.dbflow.sql.language.o;
import com.raizlabs.android.dbflow.structure.a.g;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;
import com.raizlabs.android.dbflow.structure.e;

/**
 * Maps ScrollNews to the `ScrollNews` table. The SQL strings, bind positions, ContentValues keys
 * and cursor reads all list the same ten columns, so add or rename a field in all of them at once.
 */
public final class ScrollNewsAdapter extends e {
    public static final com.raizlabs.android.dbflow.sql.language.a.b<Integer> idColumn = new com.raizlabs.android.dbflow.sql.language.a.b<Integer>(ScrollNews.class, "id");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> linkColumn = new com.raizlabs.android.dbflow.sql.language.a.b<String>(ScrollNews.class, "link");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> titleColumn = new com.raizlabs.android.dbflow.sql.language.a.b<String>(ScrollNews.class, "title");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> typeColumn = new com.raizlabs.android.dbflow.sql.language.a.b<String>(ScrollNews.class, "type");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> issueDateColumn = new com.raizlabs.android.dbflow.sql.language.a.b<String>(ScrollNews.class, "issueDate");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> titlePictureColumn = new com.raizlabs.android.dbflow.sql.language.a.b<String>(ScrollNews.class, "titlePicture");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<Integer> resIdColumn = new com.raizlabs.android.dbflow.sql.language.a.b<Integer>(ScrollNews.class, "resId");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> scanCountColumn = new com.raizlabs.android.dbflow.sql.language.a.b<String>(ScrollNews.class, "scanCount");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> originColumn = new com.raizlabs.android.dbflow.sql.language.a.b<String>(ScrollNews.class, "origin");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> htmlColumn = new com.raizlabs.android.dbflow.sql.language.a.b<String>(ScrollNews.class, "html");
    /**
     * Same order as the columns in the CREATE TABLE string, with id first.
     */
    public static final com.raizlabs.android.dbflow.sql.language.a.a_2[] allColumns = { idColumn, linkColumn, titleColumn, typeColumn, issueDateColumn, titlePictureColumn, resIdColumn, scanCountColumn, originColumn, htmlColumn };

    // Untyped entry points used by the base adapter; each delegates to the typed method below.
    @Override
    public Number Z(final Object model) {
        return this.getId((ScrollNews) model);
    }

    @Override
    public void a(final ContentValues contentValues, final Object model) {
        this.putValues(contentValues, (ScrollNews) model);
    }

    @Override
    public void a(final g statement, final Object model) {
        this.bindInsertValues(statement, (ScrollNews) model);
    }

    @Override
    public void a(final g statement, final Object model, final int n) {
        this.bindNonIdValues(statement, (ScrollNews) model, n);
    }

    @Override
    public void a(final j cursor, final Object model) {
        this.loadFromCursor(cursor, (ScrollNews) model);
    }

    @Override
    public void a(final Object model, final Number n) {
        this.setId((ScrollNews) model, n);
    }

    @Override
    public boolean a(final Object model, final i database) {
        return this.existsInDatabase((ScrollNews) model, database);
    }

    @Override
    public m aa(final Object model) {
        return this.getPrimaryConditionClause((ScrollNews) model);
    }

    @Override
    public void b(final ContentValues contentValues, final Object model) {
        this.putNonIdValues(contentValues, (ScrollNews) model);
    }

    @Override
    public void b(final g statement, final Object model) {
        this.bindDeleteValues(statement, (ScrollNews) model);
    }

    @Override
    public void c(final g statement, final Object model) {
        this.bindUpdateValues(statement, (ScrollNews) model);
    }

    public ScrollNewsAdapter(final com.raizlabs.android.dbflow.config.b databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final Class<ScrollNews> Bb() {
        return ScrollNews.class;
    }

    public final ScrollNews createNews() {
        return new ScrollNews();
    }

    public final void setId(final ScrollNews news, final Number n) {
        // ScrollNews.id is an int, so intValue narrows any larger Number. A row id above
        // 2147483647 would be stored here truncated.
        news.id = n.intValue();
    }

    public final Number getId(final ScrollNews news) {
        return news.id;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.c.b<ScrollNews> Bd() {
        return new com.raizlabs.android.dbflow.sql.c.a_2<ScrollNews>();
    }

    public final void putNonIdValues(final ContentValues contentValues, final ScrollNews news) {
        // Keys keep the backticks used in the SQL strings. id is left out, so AUTOINCREMENT picks
        // it when these values are inserted.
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
        // id goes first, then the nine other columns, ten keys in all.
        contentValues.put("`id`", news.id);
        this.putNonIdValues(contentValues, news);
    }

    /**
     * n shifts every position. With n = 0 the values fill 1..9, the nine placeholders of the
     * insert without id. With n = 1 they fill 2..10, after id in the full insert.
     */
    public final void bindNonIdValues(final g statement, final ScrollNews news, final int n) {
        statement.g(1 + n, news.link);
        statement.g(2 + n, news.title);
        statement.g(3 + n, news.type);
        statement.g(4 + n, news.issueDate);
        statement.g(5 + n, news.titlePicture);
        // resId is an int written with bindLong into an INTEGER column. The other eight values go
        // to TEXT columns.
        statement.bindLong(6 + n, news.resId);
        statement.g(7 + n, news.scanCount);
        statement.g(8 + n, news.origin);
        statement.g(9 + n, news.html);
    }

    public final void bindInsertValues(final g statement, final ScrollNews news) {
        // id takes position 1, so the other columns start at offset 1. Together they fill all ten
        // placeholders of the full insert.
        statement.bindLong(1, news.id);
        this.bindNonIdValues(statement, news, 1);
    }

    public final void bindUpdateValues(final g statement, final ScrollNews news) {
        // Positions 1 to 10 feed the SET list. id is set to its own value, so the row keeps its
        // key.
        statement.bindLong(1, news.id);
        statement.g(2, news.link);
        statement.g(3, news.title);
        statement.g(4, news.type);
        statement.g(5, news.issueDate);
        statement.g(6, news.titlePicture);
        statement.bindLong(7, news.resId);
        statement.g(8, news.scanCount);
        statement.g(9, news.origin);
        statement.g(10, news.html);
        // Position 11 is the WHERE id, so the update has eleven placeholders, not ten.
        statement.bindLong(11, news.id);
    }

    public final void bindDeleteValues(final g statement, final ScrollNews news) {
        statement.bindLong(1, news.id);
    }

    public final void loadFromCursor(final j cursor, final ScrollNews news) {
        // Every field of the passed object is assigned here, so nothing from its earlier state
        // survives.
        news.id = cursor.ds("id");
        news.link = cursor.dr("link");
        news.title = cursor.dr("title");
        news.type = cursor.dr("type");
        news.issueDate = cursor.dr("issueDate");
        news.titlePicture = cursor.dr("titlePicture");
        news.resId = cursor.ds("resId");
        news.scanCount = cursor.dr("scanCount");
        news.origin = cursor.dr("origin");
        news.html = cursor.dr("html");
    }

    public final boolean existsInDatabase(final ScrollNews news, final i database) {
        // An id of 0 or below counts as absent without any query, so an object whose id is still 0
        // is never looked up.
        return news.id > 0 && o.c().ah(ScrollNews.class).a(this.getPrimaryConditionClause(news)).d(database);
    }

    public final m getPrimaryConditionClause(final ScrollNews news) {
        final m clause = m.DW();
        // The row is matched on id alone; the other fields play no part.
        clause.a(ScrollNewsAdapter.idColumn.ag(news.id));
        return clause;
    }

    @Override
    public final String Be() {
        // Leaves id out so AUTOINCREMENT assigns it. Nine placeholders.
        return "INSERT INTO `ScrollNews`(`link`,`title`,`type`,`issueDate`,`titlePicture`,`resId`,`scanCount`,`origin`,`html`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String Bf() {
        // Supplies id explicitly. Ten placeholders, matching bindInsertValues.
        return "INSERT INTO `ScrollNews`(`id`,`link`,`title`,`type`,`issueDate`,`titlePicture`,`resId`,`scanCount`,`origin`,`html`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String Bg() {
        // SET includes id and WHERE matches on id again, eleven placeholders in all.
        return "UPDATE `ScrollNews` SET `id`=?,`link`=?,`title`=?,`type`=?,`issueDate`=?,`titlePicture`=?,`resId`=?,`scanCount`=?,`origin`=?,`html`=? WHERE `id`=?";
    }

    @Override
    public final String Bh() {
        return "DELETE FROM `ScrollNews` WHERE `id`=?";
    }

    @Override
    public final String Bi() {
        // IF NOT EXISTS leaves an existing table untouched, so a column added here never reaches a
        // table already on disk.
        return "CREATE TABLE IF NOT EXISTS `ScrollNews`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `link` TEXT, `title` TEXT, `type` TEXT, `issueDate` TEXT, `titlePicture` TEXT, `resId` INTEGER, `scanCount` TEXT, `origin` TEXT, `html` TEXT)";
    }

    @Override
    public final String getTableName() {
        return "`ScrollNews`";
    }

    @Override
    public Object newInstance() {
        return this.createNews();
    }
}
