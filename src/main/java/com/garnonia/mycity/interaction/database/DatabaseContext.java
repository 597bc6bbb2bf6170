/*
 * Everything happens in the constructor. It builds the database definition on this wrapper,
 * creates one adapter per table on it, registers the column migrations and opens the database for
 * writing. Creating a DatabaseContext is therefore what makes the tables usable.
 */
package com.garnonia.mycity.interaction.database;

import android.content.Context;
import android.content.ContextWrapper;

import com.garnonia.mycity.interaction.net.resp.InteractionNewsBeanTable;
import com.garnonia.mycity.traveladvisory.data.CitizenBridge;
import com.garnonia.mycity.traveladvisory.data.CitizenBridgeAdapter;
import com.garnonia.mycity.traveladvisory.data.DbColumnDefs;
import com.garnonia.mycity.traveladvisory.data.ScrollNewsAdapter;
import com.garnonia.mycity.traveladvisory.data.mainpage_bean.BannerBeanAdapter;
import com.garnonia.mycity.traveladvisory.data.mainpage_bean.WeatherInfoAdapter;
import com.garnonia.mycity.traveladvisory.data.user.User;
import com.garnonia.mycity.traveladvisory.data.user.UserTable;
import com.garnonia.mycity.traveladvisory.module.ServiceConfigItemAdapter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * Opens the app database with every table adapter registered, so the models can be stored from
 * then on. A database of version 1 is brought up to VERSION by the DbColumnDefs migrations.
 */
public class DatabaseContext extends ContextWrapper {
    public static final String NAME = "mycity.db";
    public static final int VERSION = 2;

    public DatabaseContext(Context base) {
        super(base);
        // this is passed rather than base, so the definition uses this wrapper as its context.
        DatabaseDefinition database = new DatabaseDefinition(this, NAME, VERSION);
        new InteractionNewsBeanTable(database);
        new ServiceConfigItemAdapter(database);
        new ScrollNewsAdapter(database);
        new CitizenBridgeAdapter(database);
        new UserTable(database);
        new BannerBeanAdapter(database);
        new WeatherInfoAdapter(database);
        // Both migrations are keyed to version 2, the current VERSION. A later VERSION would need
        // its own entries under the new number.
        database.addMigration(2, new DbColumnDefs.UserExtraColumns(User.class));
        database.addMigration(2, new DbColumnDefs.CitizenBridgeExtraColumns(CitizenBridge.class));
        // Called last, after every adapter and migration is in place, so the open sees all of
        // them.
        database.getWritableDatabase();
    }
}
