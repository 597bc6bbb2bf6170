package com.garnonia.mycity.interaction.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garnonia.mycity.MainActivity;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsBean;
import com.garnonia.mycity.traveladvisory.data.CitizenBridge;
import com.garnonia.mycity.traveladvisory.data.ScrollNews;
import com.garnonia.mycity.traveladvisory.data.mainpage_bean.BannerBean;
import com.garnonia.mycity.traveladvisory.data.mainpage_bean.WeatherInfo;
import com.garnonia.mycity.traveladvisory.data.user.User;
import com.garnonia.mycity.traveladvisory.module.ServiceConfigItem;
import com.raizlabs.android.dbflow.structure.BaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseContextTest {

    /**
     * In the database MainActivity opens, each of the seven models goes through insert,
     * exists, load, update and delete on the key its table's SQL names. Every field gets its own
     * value, so a swapped bind position or cursor read shows as a field that comes back wrong.
     */
    @Test
    public void everyTableRoundTripsItsModelOnItsKey() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // model, key field: a long/int id is AUTOINCREMENT, a String key is given by the model
        Object[][] tables = {
                {InteractionNewsBean.class, "id"}, {ScrollNews.class, "id"}, {BannerBean.class, "id"},
                {WeatherInfo.class, "id"}, {ServiceConfigItem.class, "configId"},
                {CitizenBridge.class, "id"}, {User.class, "userId"}};
        for (Object[] table : tables) {
            Class<?> type = (Class<?>) table[0];
            Field key = type.getField((String) table[1]);
            boolean autoId = key.getType() != String.class;
            String name = type.getSimpleName();

            BaseModel model = fill((BaseModel) type.newInstance(), 1, key);
            // not stored yet: an id of 0, or a key no row has
            assertFalse(name, model.exists());
            long rowId = model.insert();
            assertTrue(name, rowId > 0);
            if (autoId) {
                assertEquals(name + " gets the new id", rowId, ((Number) key.get(model)).longValue());
            }
            assertTrue(name, model.exists());
            assertSameFields(model, loaded(model, key));

            // every other column changes (ServiceConfigItem's id too: configId is its key)
            fill(model, 2, key);
            assertTrue(name, model.update());
            assertSameFields(model, loaded(model, key));

            assertTrue(name, model.delete());
            assertFalse(name, model.exists());
            assertFalse(name + " update of a deleted row", model.update());
            assertFalse(name + " second delete", model.delete());

            // inserting again with the key set (for AUTOINCREMENT tables: the insert that binds id)
            model.insert();
            if (autoId) {
                assertEquals(name, rowId, ((Number) key.get(model)).longValue());
            }
            assertSameFields(model, loaded(model, key));
        }
    }

    /**
     * DbColumnDefs: a version 1 database, whose User table lacks hasPassword and whose
     * CitizenBridge table lacks time and pictureURL, gets those columns on opening, keeps its rows,
     * and gains the tables it did not have.
     */
    @Test
    public void upgradeFromVersion1AddsTheMigratedColumns() {
        Context context = RuntimeEnvironment.getApplication();
        File path = context.getDatabasePath(DatabaseContext.NAME);
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE `User`(`userId` TEXT, `userName` TEXT, `loginName` TEXT, `sex` TEXT,"
                + " `mobileNo` TEXT, `IDcard` TEXT, `address` TEXT, `headImg` TEXT, `IDpassed` TEXT,"
                + " `email` TEXT, `marry` TEXT, `volk` TEXT, `birthday` TEXT, `birthPlace` TEXT,"
                + " `degree` TEXT, `census` TEXT, `token` TEXT, `hasOpenFace` TEXT, `mid` TEXT,"
                + " `sign` TEXT, PRIMARY KEY(`userId`))");
        old.execSQL("CREATE TABLE `CitizenBridge`(`periods` TEXT, `detailURL` TEXT, `audioURL` TEXT,"
                + " `id` TEXT, `unit` TEXT, `visitor` TEXT, `score` TEXT, `content` TEXT,"
                + " `subscribed` INTEGER, PRIMARY KEY(`id`))");
        old.execSQL("INSERT INTO `User`(`userId`,`userName`) VALUES ('u1','old name')");
        old.execSQL("INSERT INTO `CitizenBridge`(`id`,`periods`) VALUES ('c1','7')");
        old.setVersion(1);
        old.close();

        new DatabaseContext(context);

        User user = new User();
        user.userId = "u1";
        user.load();
        assertEquals("old name", user.userName);
        assertNull(user.hasPassword);
        user.hasPassword = "1";
        assertTrue(user.update());
        assertSameFields(user, loaded(user, field(User.class, "userId")));

        CitizenBridge bridge = new CitizenBridge();
        bridge.id = "c1";
        bridge.load();
        assertEquals("7", bridge.periods);
        assertNull(bridge.time);
        bridge.time = "2019-05-01";
        bridge.pictureURL = "http://pic/1.png";
        assertTrue(bridge.update());
        assertSameFields(bridge, loaded(bridge, field(CitizenBridge.class, "id")));
        // one made from its period, time and unit has no id yet
        CitizenBridge unsaved = new CitizenBridge(7, "2019-05-01", "unit");
        assertFalse(unsaved.equals(bridge));
        assertEquals(unsaved.hashCode(), new CitizenBridge(8, "2019-06-01", "unit").hashCode());

        assertTrue(new WeatherInfo().insert() > 0);
    }

    private static Field field(Class<?> type, String name) {
        try {
            return type.getField(name);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                fields.add(f);
            }
        }
        return fields;
    }

    /** Gives each field a value of its own for this round; the key is set once (ids never). */
    private static BaseModel fill(BaseModel model, int round, Field key) throws IllegalAccessException {
        int n = 0;
        for (Field f : columns(model.getClass())) {
            n++;
            if (f.equals(key) && (round > 1 || f.getType() != String.class)) {
                continue;
            }
            if (f.getType() == String.class) {
                f.set(model, f.getName() + round);
            } else if (f.getType() == boolean.class) {
                f.setBoolean(model, round == 1);
            } else if (f.getType() == int.class) {
                f.setInt(model, round * 100 + n);
            } else {
                f.setLong(model, round * 100 + n);
            }
        }
        return model;
    }

    /** A new model holding only the key, loaded from its row. */
    private static BaseModel loaded(BaseModel model, Field key) {
        try {
            BaseModel fresh = model.getClass().newInstance();
            key.set(fresh, key.get(model));
            fresh.load();
            return fresh;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertSameFields(Object expected, Object actual) {
        try {
            for (Field f : columns(expected.getClass())) {
                assertEquals(expected.getClass().getSimpleName() + "." + f.getName(), f.get(expected), f.get(actual));
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
