package com.garnonia.mycity.traveladvisory.data;

import com.garnonia.mycity.traveladvisory.data.user.User;
import com.raizlabs.android.dbflow.sql.SQLiteType;

/**
 * Holds only nested per-table classes; it has no members of its own.
 */
public class DbColumnDefs
{
    public static class UserExtraColumns extends com.raizlabs.android.dbflow.sql.a.a_2<User>
    {
        public UserExtraColumns(Class<User> table)
        {
            super(table);
        }

        @Override
        public void BI()
        {
            // Column names and types are string literals, so renaming a field does not change
            // them.
            a(SQLiteType.TEXT, "hasPassword");
        }
    }

    public static class CitizenBridgeExtraColumns extends com.raizlabs.android.dbflow.sql.a.a_2<CitizenBridge>
    {
        public CitizenBridgeExtraColumns(Class<CitizenBridge> table)
        {
            super(table);
        }

        @Override
        public void BI()
        {
            // Both columns are declared TEXT, in this order.
            a(SQLiteType.TEXT, "pictureURL");
            a(SQLiteType.TEXT, "time");
        }
    }
}
