package com.garnonia.mycity.traveladvisory.module;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.a.b;
import com.raizlabs.android.dbflow.sql.language.m;
import com.raizlabs.android.dbflow.sql.language.o;
import com.raizlabs.android.dbflow.structure.a.g;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;
import com.raizlabs.android.dbflow.structure.e;

/**
 * Maps ServiceConfigItem rows keyed on configId; id is an ordinary column.
 */
public final class ServiceConfigItemAdapter extends e<ServiceConfigItem> {

  public static final b<Integer> ID = new b<>(ServiceConfigItem.class, "id");

  public static final b<String> CONFIG_ID = new b<>(ServiceConfigItem.class, "configId");

  public static final b<String> CONFIG_VERSION = new b<>(ServiceConfigItem.class, "configVersion");

  public static final b<String> CHINESE_NAME = new b<>(ServiceConfigItem.class, "chineseName");

  public static final b<String> ENGLISH_NAME = new b<>(ServiceConfigItem.class, "englishName");

  public static final b<String> CONFIG_CONTENT = new b<>(ServiceConfigItem.class, "configContent");

  public static final b<String> APP_VERSION = new b<>(ServiceConfigItem.class, "appVersion");

  /**
   * Same order as the columns in the insert and update SQL.
   */
  public static final com.raizlabs.android.dbflow.sql.language.a.a_2[] ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.a.a_2[]{ID,CONFIG_ID,CONFIG_VERSION,CHINESE_NAME,ENGLISH_NAME,CONFIG_CONTENT,APP_VERSION};

  public ServiceConfigItemAdapter(com.raizlabs.android.dbflow.config.b databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ServiceConfigItem> Bb() {
    return ServiceConfigItem.class;
  }

  @Override
  public final ServiceConfigItem newInstance() {
    return new ServiceConfigItem();
  }

  // Column values for an insert through ContentValues
  @Override
  public final void b(ContentValues values, ServiceConfigItem item) {
    values.put("`id`", item.id);
    values.put("`configId`", item.configId);
    values.put("`configVersion`", item.configVersion);
    values.put("`chineseName`", item.chineseName);
    values.put("`englishName`", item.englishName);
    values.put("`configContent`", item.configContent);
    values.put("`appVersion`", item.appVersion);
  }

  // Binds all columns starting after the given offset
  @Override
  public final void a(g statement, ServiceConfigItem item, int start) {
    // Placeholders are 1-based, so with start 0 the seven columns take indexes 1 to 7.
    statement.bindLong(1 + start, item.id);
    statement.g(2 + start, item.configId);
    statement.g(3 + start, item.configVersion);
    statement.g(4 + start, item.chineseName);
    statement.g(5 + start, item.englishName);
    statement.g(6 + start, item.configContent);
    statement.g(7 + start, item.appVersion);
  }

  // Binds the update statement; the last argument is the configId of the WHERE clause
  @Override
  public final void c(g statement, ServiceConfigItem item) {
    statement.bindLong(1, item.id);
    statement.g(2, item.configId);
    statement.g(3, item.configVersion);
    statement.g(4, item.chineseName);
    statement.g(5, item.englishName);
    statement.g(6, item.configContent);
    statement.g(7, item.appVersion);
    // The WHERE key is the item's current configId, so changing configId before an update targets
    // the row with the new value, not the old one.
    statement.g(8, item.configId);
  }

  // Binds the primary key of the delete statement
  @Override
  public final void b(g statement, ServiceConfigItem item) {
    // Only configId identifies the row to delete.
    statement.g(1, item.configId);
  }

  // Reads one cursor row into the item
  @Override
  public final void a(j cursor, ServiceConfigItem item) {
    item.id = cursor.ds("id");
    item.configId = cursor.dr("configId");
    item.configVersion = cursor.dr("configVersion");
    item.chineseName = cursor.dr("chineseName");
    item.englishName = cursor.dr("englishName");
    item.configContent = cursor.dr("configContent");
    item.appVersion = cursor.dr("appVersion");
  }

  // Whether a row with the item's configId exists
  @Override
  public final boolean a(ServiceConfigItem item, i databaseWrapper) {
    // Uses the same configId condition as aa, so the id value plays no part in whether a row
    // exists.
    return o.c().ah(ServiceConfigItem.class).a(aa(item)).d(databaseWrapper);
  }

  // Condition matching the item's primary key
  @Override
  public final m aa(ServiceConfigItem model) {
    m clause = m.DW();
    clause.a(CONFIG_ID.ag(model.configId));
    return clause;
  }

  @Override
  public final String Bf() {
    // Column order must match the bind indexes above; a configId already in the table makes this
    // insert fail the primary key constraint.
    return "INSERT INTO `ServiceConfigItem`(`id`,`configId`,`configVersion`,`chineseName`,`englishName`,`configContent`,`appVersion`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String Bg() {
    return "UPDATE `ServiceConfigItem` SET `id`=?,`configId`=?,`configVersion`=?,`chineseName`=?,`englishName`=?,`configContent`=?,`appVersion`=? WHERE `configId`=?";
  }

  @Override
  public final String Bh() {
    return "DELETE FROM `ServiceConfigItem` WHERE `configId`=?";
  }

  @Override
  public final String Bi() {
    // id is INTEGER but not the primary key, so it does not alias the SQLite rowid and may repeat
    // across rows.
    return "CREATE TABLE IF NOT EXISTS `ServiceConfigItem`(`id` INTEGER, `configId` TEXT, `configVersion` TEXT, `chineseName` TEXT, `englishName` TEXT, `configContent` TEXT, `appVersion` TEXT, PRIMARY KEY(`configId`))";
  }

  @Override
  public final String getTableName() {
    return "`ServiceConfigItem`";
  }
}
