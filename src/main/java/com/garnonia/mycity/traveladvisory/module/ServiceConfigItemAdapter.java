/*
 * Maps ServiceConfigItem objects to and from the ServiceConfigItem table for DBFlow. The SQL
 * strings, the column properties and the binding methods all list the same seven columns in one
 * fixed order: id, configId, configVersion, chineseName, englishName, configContent, appVersion.
 * configId is the table's primary key, and update, delete, exists and the primary condition all
 * match on it, while id is an ordinary integer column. Changing a column means changing every one
 * of these lists together, so that placeholders and bind positions stay aligned.
 */
package com.garnonia.mycity.traveladvisory.module;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class ServiceConfigItemAdapter extends ModelAdapter<ServiceConfigItem> {

  public static final Property<Integer> ID = new Property<>(ServiceConfigItem.class, "id");

  public static final Property<String> CONFIG_ID = new Property<>(ServiceConfigItem.class, "configId");

  public static final Property<String> CONFIG_VERSION = new Property<>(ServiceConfigItem.class, "configVersion");

  public static final Property<String> CHINESE_NAME = new Property<>(ServiceConfigItem.class, "chineseName");

  public static final Property<String> ENGLISH_NAME = new Property<>(ServiceConfigItem.class, "englishName");

  public static final Property<String> CONFIG_CONTENT = new Property<>(ServiceConfigItem.class, "configContent");

  public static final Property<String> APP_VERSION = new Property<>(ServiceConfigItem.class, "appVersion");

  /**
   * Every column in declaration order, which is the same order as the column lists in the SQL
   * strings below.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{ID,CONFIG_ID,CONFIG_VERSION,CHINESE_NAME,ENGLISH_NAME,CONFIG_CONTENT,APP_VERSION};

  public ServiceConfigItemAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ServiceConfigItem> getModelClass() {
    return ServiceConfigItem.class;
  }

  @Override
  public final ServiceConfigItem newInstance() {
    return new ServiceConfigItem();
  }

  // Column values for an insert through ContentValues
  @Override
  public final void bindToInsertValues(ContentValues values, ServiceConfigItem item) {
    // Keys carry backticks, as the SQL strings do. id is stored as an integer, and the string
    // fields may be null.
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
  public final void bindToInsertStatement(DatabaseStatement statement, ServiceConfigItem item, int start) {
    // start shifts every position. With start 0, values fill placeholders 1 to 7 of
    // getCompiledStatementQuery; with start 2, id lands at 3 and appVersion at 9.
    statement.bindLong(1 + start, item.id);
    statement.bindStringOrNull(2 + start, item.configId);
    statement.bindStringOrNull(3 + start, item.configVersion);
    statement.bindStringOrNull(4 + start, item.chineseName);
    statement.bindStringOrNull(5 + start, item.englishName);
    statement.bindStringOrNull(6 + start, item.configContent);
    statement.bindStringOrNull(7 + start, item.appVersion);
  }

  // Binds the update statement; the last argument is the configId of the WHERE clause
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ServiceConfigItem item) {
    // Positions 1 to 7 follow the SET list of getUpdateStatementQuery, so the key column itself is
    // rewritten too.
    statement.bindLong(1, item.id);
    statement.bindStringOrNull(2, item.configId);
    statement.bindStringOrNull(3, item.configVersion);
    statement.bindStringOrNull(4, item.chineseName);
    statement.bindStringOrNull(5, item.englishName);
    statement.bindStringOrNull(6, item.configContent);
    statement.bindStringOrNull(7, item.appVersion);
    // The WHERE value is the item's current configId. If configId was changed on the item, the
    // update looks for a row holding the new value, not the old one.
    statement.bindStringOrNull(8, item.configId);
  }

  // Binds the primary key of the delete statement
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ServiceConfigItem item) {
    // The single placeholder is the configId in getDeleteStatementQuery.
    statement.bindStringOrNull(1, item.configId);
  }

  // Reads one cursor row into the item
  @Override
  public final void loadFromCursor(FlowCursor cursor, ServiceConfigItem item) {
    // Lookups go by column name, so the order of the selected columns does not matter. Absent or
    // null columns take the cursor's default values instead of throwing.
    item.id = cursor.getIntOrDefault("id");
    item.configId = cursor.getStringOrDefault("configId");
    item.configVersion = cursor.getStringOrDefault("configVersion");
    item.chineseName = cursor.getStringOrDefault("chineseName");
    item.englishName = cursor.getStringOrDefault("englishName");
    item.configContent = cursor.getStringOrDefault("configContent");
    item.appVersion = cursor.getStringOrDefault("appVersion");
  }

  // Whether a row with the item's configId exists
  @Override
  public final boolean exists(ServiceConfigItem item, DatabaseWrapper databaseWrapper) {
    // Uses the same configId condition as getPrimaryConditionClause, so the id value plays no part
    // in whether a row exists.
    return SQLite.selectCountOf().from(ServiceConfigItem.class).where(getPrimaryConditionClause(item)).hasData(databaseWrapper);
  }

  // Condition matching the item's primary key
  @Override
  public final OperatorGroup getPrimaryConditionClause(ServiceConfigItem model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only configId forms the condition, matching PRIMARY KEY(`configId`) in getCreationQuery.
    clause.and(CONFIG_ID.eq(model.configId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seven placeholders, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `ServiceConfigItem`(`id`,`configId`,`configVersion`,`chineseName`,`englishName`,`configContent`,`appVersion`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ServiceConfigItem` SET `id`=?,`configId`=?,`configVersion`=?,`chineseName`=?,`englishName`=?,`configContent`=?,`appVersion`=? WHERE `configId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ServiceConfigItem` WHERE `configId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table unchanged, so editing the column list here does not
    // alter a table that has already been created.
    return "CREATE TABLE IF NOT EXISTS `ServiceConfigItem`(`id` INTEGER, `configId` TEXT, `configVersion` TEXT, `chineseName` TEXT, `englishName` TEXT, `configContent` TEXT, `appVersion` TEXT, PRIMARY KEY(`configId`))";
  }

  @Override
  public final String getTableName() {
    // The backticks are part of the name so it can be placed straight into SQL.
    return "`ServiceConfigItem`";
  }
}
