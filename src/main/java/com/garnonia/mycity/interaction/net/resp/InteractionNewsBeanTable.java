package com.garnonia.mycity.interaction.net.resp;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.m;
import com.raizlabs.android.dbflow.sql.language.o;
import com.raizlabs.android.dbflow.structure.a.g;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;
import com.raizlabs.android.dbflow.structure.e;

/**
 * InteractionNewsBean 的数据库表适配器
 */
public final class InteractionNewsBeanTable extends e {
    public static final com.raizlabs.android.dbflow.sql.language.a.b<Long> id = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "id");

    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> titlePicture = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "titlePicture");

    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> origin = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "origin");

    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> title = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "title");

    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> issueDate = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "issueDate");

    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> informationId = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "informationId");

    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> isCollect = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "isCollect");

    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> countRead = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "countRead");

    public static final com.raizlabs.android.dbflow.sql.language.a.b<Integer> type = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "type");

    public static final com.raizlabs.android.dbflow.sql.language.a.b<Integer> sourceType = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "sourceType");

    public static final com.raizlabs.android.dbflow.sql.language.a.b<Integer> articleType = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "articleType");

    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> resourceLinks = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "resourceLinks");

    /**
     * The field name differs from the column: it is information_link_h5 in every SQL string and in
     * the cursor read.
     */
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> informationLinkH5 = new com.raizlabs.android.dbflow.sql.language.a.b<>(InteractionNewsBean.class, "information_link_h5");

    /**
     * This follows the column order of the id-bearing INSERT in Bf, so keep the two in step when
     * adding a column.
     */
    public static final com.raizlabs.android.dbflow.sql.language.a.a_2[] allColumns = {id, titlePicture, origin, title, issueDate, informationId, isCollect, countRead, type, sourceType, articleType, resourceLinks, informationLinkH5};

    // 将通用的 Object 回调转发到具体类型的实现
    @Override
    public Number Z(Object model) {
        return getId((InteractionNewsBean) model);
    }

    @Override
    public void a(ContentValues contentValues, Object model) {
        fillContentValuesWithId(contentValues, (InteractionNewsBean) model);
    }

    @Override
    public void a(g databaseStatement, Object model) {
        bindInsertValues(databaseStatement, (InteractionNewsBean) model);
    }

    @Override
    public void a(g databaseStatement, Object model, int start) {
        bindValues(databaseStatement, (InteractionNewsBean) model, start);
    }

    @Override
    public void a(j cursor, Object model) {
        loadFromCursor(cursor, (InteractionNewsBean) model);
    }

    @Override
    public void a(Object model, Number number) {
        setId((InteractionNewsBean) model, number);
    }

    @Override
    public boolean a(Object model, i databaseWrapper) {
        return exists((InteractionNewsBean) model, databaseWrapper);
    }

    @Override
    public m aa(Object model) {
        return createPrimaryCondition((InteractionNewsBean) model);
    }

    @Override
    public void b(ContentValues contentValues, Object model) {
        fillContentValues(contentValues, (InteractionNewsBean) model);
    }

    @Override
    public void b(g databaseStatement, Object model) {
        bindDeleteValues(databaseStatement, (InteractionNewsBean) model);
    }

    @Override
    public void c(g databaseStatement, Object model) {
        bindUpdateValues(databaseStatement, (InteractionNewsBean) model);
    }

    @Override
    public Object newInstance() {
        return createBean();
    }

    public InteractionNewsBeanTable(com.raizlabs.android.dbflow.config.b database) {
        super(database);
    }

    @Override
    public final Class<InteractionNewsBean> Bb() {
        return InteractionNewsBean.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.c.b<InteractionNewsBean> Bd() {
        return new com.raizlabs.android.dbflow.sql.c.a_2<>();
    }

    public final InteractionNewsBean createBean() {
        return new InteractionNewsBean();
    }

    public final void setId(InteractionNewsBean bean, Number id) {
        // longValue() drops any fractional part of the number passed in.
        bean.id = id.longValue();
    }

    public final Number getId(InteractionNewsBean bean) {
        return bean.id;
    }

    /**
     * id is left out so an insert lets the AUTOINCREMENT key assign it. fillContentValuesWithId
     * puts id first and then calls this.
     */
    public final void fillContentValues(ContentValues contentValues, InteractionNewsBean bean) {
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
        contentValues.put("`id`", bean.id);
        fillContentValues(contentValues, bean);
    }

    /**
     * Fills 12 slots after start. With start 0 they line up with the 12 placeholders of Be, and
     * with start 1 slot 1 stays free for id as in Bf. The order must follow the column list of
     * those INSERTs.
     */
    public final void bindValues(g databaseStatement, InteractionNewsBean bean, int start) {
        databaseStatement.g(1 + start, bean.titlePicture);
        databaseStatement.g(2 + start, bean.origin);
        databaseStatement.g(3 + start, bean.title);
        databaseStatement.g(4 + start, bean.issueDate);
        databaseStatement.g(5 + start, bean.informationId);
        databaseStatement.g(6 + start, bean.isCollect);
        databaseStatement.g(7 + start, bean.countRead);
        // The int fields are widened to long because these three columns are INTEGER in the table.
        databaseStatement.bindLong(8 + start, (long) bean.type);
        databaseStatement.bindLong(9 + start, (long) bean.sourceType);
        databaseStatement.bindLong(10 + start, (long) bean.articleType);
        databaseStatement.g(11 + start, bean.resourceLinks);
        databaseStatement.g(12 + start, bean.informationLinkH5);
    }

    public final void bindInsertValues(g databaseStatement, InteractionNewsBean bean) {
        // id goes to slot 1, then bindValues with start 1 puts titlePicture at 2 through
        // information_link_h5 at 13, matching the 13 placeholders of Bf.
        databaseStatement.bindLong(1, bean.id);
        bindValues(databaseStatement, bean, 1);
    }

    public final void bindUpdateValues(g databaseStatement, InteractionNewsBean bean) {
        // Slots 1 to 13 follow the SET list of Bg, id included, and slot 14 is the WHERE key. Both
        // take the same bean.id, so the row keeps its id.
        databaseStatement.bindLong(1, bean.id);
        databaseStatement.g(2, bean.titlePicture);
        databaseStatement.g(3, bean.origin);
        databaseStatement.g(4, bean.title);
        databaseStatement.g(5, bean.issueDate);
        databaseStatement.g(6, bean.informationId);
        databaseStatement.g(7, bean.isCollect);
        databaseStatement.g(8, bean.countRead);
        databaseStatement.bindLong(9, (long) bean.type);
        databaseStatement.bindLong(10, (long) bean.sourceType);
        databaseStatement.bindLong(11, (long) bean.articleType);
        databaseStatement.g(12, bean.resourceLinks);
        databaseStatement.g(13, bean.informationLinkH5);
        databaseStatement.bindLong(14, bean.id);
    }

    public final void bindDeleteValues(g databaseStatement, InteractionNewsBean bean) {
        // Bh has a single placeholder, the id.
        databaseStatement.bindLong(1, bean.id);
    }

    public final void loadFromCursor(j cursor, InteractionNewsBean bean) {
        // Values are read by column name, so order does not matter here, but every name must match
        // the CREATE statement in Bi.
        bean.id = cursor.dt("id");
        bean.titlePicture = cursor.dr("titlePicture");
        bean.origin = cursor.dr("origin");
        bean.title = cursor.dr("title");
        bean.issueDate = cursor.dr("issueDate");
        bean.informationId = cursor.dr("informationId");
        bean.isCollect = cursor.dr("isCollect");
        bean.countRead = cursor.dr("countRead");
        bean.type = cursor.ds("type");
        bean.sourceType = cursor.ds("sourceType");
        bean.articleType = cursor.ds("articleType");
        bean.resourceLinks = cursor.dr("resourceLinks");
        bean.informationLinkH5 = cursor.dr("information_link_h5");
    }

    public final boolean exists(InteractionNewsBean bean, i databaseWrapper) {
        // An id of 0 or less returns false without querying, so only positive ids are looked up.
        return bean.id > 0 && o.c().ah(InteractionNewsBean.class).a(createPrimaryCondition(bean)).d(databaseWrapper);
    }

    public final m createPrimaryCondition(InteractionNewsBean model) {
        // The primary condition matches on id alone.
        m conditions = m.DW();
        conditions.a(id.ag(model.id));
        return conditions;
    }

    @Override
    public final String Be() {
        return "INSERT INTO `InteractionNewsBean`(`titlePicture`,`origin`,`title`,`issueDate`,`informationId`,`isCollect`,`countRead`,`type`,`sourceType`,`articleType`,`resourceLinks`,`information_link_h5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String Bf() {
        return "INSERT INTO `InteractionNewsBean`(`id`,`titlePicture`,`origin`,`title`,`issueDate`,`informationId`,`isCollect`,`countRead`,`type`,`sourceType`,`articleType`,`resourceLinks`,`information_link_h5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String Bg() {
        return "UPDATE `InteractionNewsBean` SET `id`=?,`titlePicture`=?,`origin`=?,`title`=?,`issueDate`=?,`informationId`=?,`isCollect`=?,`countRead`=?,`type`=?,`sourceType`=?,`articleType`=?,`resourceLinks`=?,`information_link_h5`=? WHERE `id`=?";
    }

    @Override
    public final String Bh() {
        return "DELETE FROM `InteractionNewsBean` WHERE `id`=?";
    }

    @Override
    public final String Bi() {
        // Because of AUTOINCREMENT, a row inserted without id gets a new key from SQLite, and keys
        // of deleted rows are not handed out again.
        return "CREATE TABLE IF NOT EXISTS `InteractionNewsBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `titlePicture` TEXT, `origin` TEXT, `title` TEXT, `issueDate` TEXT, `informationId` TEXT, `isCollect` TEXT, `countRead` TEXT, `type` INTEGER, `sourceType` INTEGER, `articleType` INTEGER, `resourceLinks` TEXT, `information_link_h5` TEXT)";
    }

    @Override
    public final String getTableName() {
        return "`InteractionNewsBean`";
    }
}
