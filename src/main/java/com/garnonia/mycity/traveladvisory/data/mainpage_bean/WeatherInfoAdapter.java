package com.garnonia.mycity.traveladvisory.data.mainpage_bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.m;
import com.raizlabs.android.dbflow.sql.language.o;
import com.raizlabs.android.dbflow.structure.a.g;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;
import com.raizlabs.android.dbflow.structure.e;

/**
 * Maps WeatherInfo to the `WeatherInfo` table. The column names keep the underscored field names.
 * SQL strings, bind positions, keys and cursor reads must stay in step.
 */
public final class WeatherInfoAdapter extends e {
    public static final com.raizlabs.android.dbflow.sql.language.a.b<Long> idColumn = new com.raizlabs.android.dbflow.sql.language.a.b<Long>(WeatherInfo.class, "id");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> condTxtColumn = new com.raizlabs.android.dbflow.sql.language.a.b<String>(WeatherInfo.class, "cond_txt");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> tmpColumn = new com.raizlabs.android.dbflow.sql.language.a.b<String>(WeatherInfo.class, "tmp");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> condImageUrlColumn = new com.raizlabs.android.dbflow.sql.language.a.b<String>(WeatherInfo.class, "cond_image_url");
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> qltyColumn = new com.raizlabs.android.dbflow.sql.language.a.b<String>(WeatherInfo.class, "qlty");
    /**
     * Same order as the CREATE TABLE columns, with id first.
     */
    public static final com.raizlabs.android.dbflow.sql.language.a.a_2[] allColumns = { idColumn, condTxtColumn, tmpColumn, condImageUrlColumn, qltyColumn };

    // Untyped entry points used by the base adapter; each delegates to the typed method below.
    @Override
    public Number Z(final Object model) {
        return this.getId((WeatherInfo) model);
    }

    @Override
    public void a(final ContentValues contentValues, final Object model) {
        this.putValues(contentValues, (WeatherInfo) model);
    }

    @Override
    public void a(final g statement, final Object model) {
        this.bindInsertValues(statement, (WeatherInfo) model);
    }

    @Override
    public void a(final g statement, final Object model, final int n) {
        this.bindNonIdValues(statement, (WeatherInfo) model, n);
    }

    @Override
    public void a(final j cursor, final Object model) {
        this.loadFromCursor(cursor, (WeatherInfo) model);
    }

    @Override
    public void a(final Object model, final Number n) {
        this.setId((WeatherInfo) model, n);
    }

    @Override
    public boolean a(final Object model, final i database) {
        return this.existsInDatabase((WeatherInfo) model, database);
    }

    @Override
    public m aa(final Object model) {
        return this.getPrimaryConditionClause((WeatherInfo) model);
    }

    @Override
    public void b(final ContentValues contentValues, final Object model) {
        this.putNonIdValues(contentValues, (WeatherInfo) model);
    }

    @Override
    public void b(final g statement, final Object model) {
        this.bindDeleteValues(statement, (WeatherInfo) model);
    }

    @Override
    public void c(final g statement, final Object model) {
        this.bindUpdateValues(statement, (WeatherInfo) model);
    }

    public WeatherInfoAdapter(final com.raizlabs.android.dbflow.config.b databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final Class<WeatherInfo> Bb() {
        return WeatherInfo.class;
    }

    public final WeatherInfo createInfo() {
        return new WeatherInfo();
    }

    public final void setId(final WeatherInfo weatherInfo, final Number n) {
        // WeatherInfo.id is a long, so longValue keeps the full row id.
        weatherInfo.id = n.longValue();
    }

    public final Number getId(final WeatherInfo weatherInfo) {
        return weatherInfo.id;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.c.b<WeatherInfo> Bd() {
        return new com.raizlabs.android.dbflow.sql.c.a_2<WeatherInfo>();
    }

    public final void putNonIdValues(final ContentValues contentValues, final WeatherInfo weatherInfo) {
        // id is omitted, so AUTOINCREMENT chooses it on insert. Keys are backtick-quoted like the
        // SQL.
        contentValues.put("`cond_txt`", weatherInfo.cond_txt);
        contentValues.put("`tmp`", weatherInfo.tmp);
        contentValues.put("`cond_image_url`", weatherInfo.cond_image_url);
        contentValues.put("`qlty`", weatherInfo.qlty);
    }

    public final void putValues(final ContentValues contentValues, final WeatherInfo weatherInfo) {
        contentValues.put("`id`", weatherInfo.id);
        this.putNonIdValues(contentValues, weatherInfo);
    }

    /**
     * With n = 0 the values fill 1..4, the insert without id. With n = 1 they fill 2..5, after id
     * in the full insert.
     */
    public final void bindNonIdValues(final g statement, final WeatherInfo weatherInfo, final int n) {
        statement.g(1 + n, weatherInfo.cond_txt);
        statement.g(2 + n, weatherInfo.tmp);
        statement.g(3 + n, weatherInfo.cond_image_url);
        statement.g(4 + n, weatherInfo.qlty);
    }

    public final void bindInsertValues(final g statement, final WeatherInfo weatherInfo) {
        // id at 1 plus four values from offset 1 fill the five placeholders of the full insert.
        statement.bindLong(1, weatherInfo.id);
        this.bindNonIdValues(statement, weatherInfo, 1);
    }

    public final void bindUpdateValues(final g statement, final WeatherInfo weatherInfo) {
        // Positions 1 to 5 are the SET list. id is written back unchanged, so the row keeps its
        // key.
        statement.bindLong(1, weatherInfo.id);
        statement.g(2, weatherInfo.cond_txt);
        statement.g(3, weatherInfo.tmp);
        statement.g(4, weatherInfo.cond_image_url);
        statement.g(5, weatherInfo.qlty);
        // Position 6 binds the WHERE id; the update has six placeholders.
        statement.bindLong(6, weatherInfo.id);
    }

    public final void bindDeleteValues(final g statement, final WeatherInfo weatherInfo) {
        statement.bindLong(1, weatherInfo.id);
    }

    public final void loadFromCursor(final j cursor, final WeatherInfo weatherInfo) {
        // Every field is reassigned from the cursor.
        weatherInfo.id = cursor.dt("id");
        weatherInfo.cond_txt = cursor.dr("cond_txt");
        weatherInfo.tmp = cursor.dr("tmp");
        weatherInfo.cond_image_url = cursor.dr("cond_image_url");
        weatherInfo.qlty = cursor.dr("qlty");
    }

    public final boolean existsInDatabase(final WeatherInfo weatherInfo, final i database) {
        // An id of 0 or below short-circuits to false with no query.
        return weatherInfo.id > 0L && o.c().ah(WeatherInfo.class).a(this.getPrimaryConditionClause(weatherInfo)).d(database);
    }

    public final m getPrimaryConditionClause(final WeatherInfo weatherInfo) {
        final m clause = m.DW();
        // The row is matched by id only.
        clause.a(WeatherInfoAdapter.idColumn.ag(weatherInfo.id));
        return clause;
    }

    @Override
    public final String Be() {
        // Four placeholders; id comes from AUTOINCREMENT.
        return "INSERT INTO `WeatherInfo`(`cond_txt`,`tmp`,`cond_image_url`,`qlty`) VALUES (?,?,?,?)";
    }

    @Override
    public final String Bf() {
        return "INSERT INTO `WeatherInfo`(`id`,`cond_txt`,`tmp`,`cond_image_url`,`qlty`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String Bg() {
        // Six placeholders: five in SET and the id in WHERE.
        return "UPDATE `WeatherInfo` SET `id`=?,`cond_txt`=?,`tmp`=?,`cond_image_url`=?,`qlty`=? WHERE `id`=?";
    }

    @Override
    public final String Bh() {
        return "DELETE FROM `WeatherInfo` WHERE `id`=?";
    }

    @Override
    public final String Bi() {
        // IF NOT EXISTS leaves an existing table unchanged, so columns added here do not reach
        // tables already on disk.
        return "CREATE TABLE IF NOT EXISTS `WeatherInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cond_txt` TEXT, `tmp` TEXT, `cond_image_url` TEXT, `qlty` TEXT)";
    }

    @Override
    public final String getTableName() {
        return "`WeatherInfo`";
    }

    @Override
    public Object newInstance() {
        return this.createInfo();
    }
}
