/*
 * Holds two DBFlow alter-table migrations. Before the migration runs, each one adds TEXT columns
 * to an existing model table: one column to the User table and two to the CitizenBridge table.
 */
package com.garnonia.mycity.traveladvisory.data;

import com.garnonia.mycity.traveladvisory.data.user.User;
import com.raizlabs.android.dbflow.sql.SQLiteType;

public class DbColumnDefs
{
    public static class UserExtraColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<User>
    {
        public UserExtraColumns(Class<User> table)
        {
            super(table);
        }

        @Override
        public void onPreMigrate()
        {
            addColumn(SQLiteType.TEXT, "hasPassword");
        }
    }

    public static class CitizenBridgeExtraColumns extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<CitizenBridge>
    {
        public CitizenBridgeExtraColumns(Class<CitizenBridge> table)
        {
            super(table);
        }

        @Override
        public void onPreMigrate()
        {
            // Columns are queued in this order, and each becomes its own ADD COLUMN of type TEXT,
            // so rows that already exist read NULL in them.
            addColumn(SQLiteType.TEXT, "pictureURL");
            addColumn(SQLiteType.TEXT, "time");
        }
    }
}
