package com.garnonia.mycity.traveladvisory.data;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.m;
import com.raizlabs.android.dbflow.sql.language.o;
import com.raizlabs.android.dbflow.structure.a.g;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;
import com.raizlabs.android.dbflow.structure.e;

public final class CitizenBridgeAdapter extends e<CitizenBridge> {
    
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> PERIODS = new com.raizlabs.android.dbflow.sql.language.a.b<>((Class<?>) CitizenBridge.class, "periods");
    
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> TIME = new com.raizlabs.android.dbflow.sql.language.a.b<>((Class<?>) CitizenBridge.class, "time");
    
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> DETAIL_URL = new com.raizlabs.android.dbflow.sql.language.a.b<>((Class<?>) CitizenBridge.class, "detailURL");
    
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> AUDIO_URL = new com.raizlabs.android.dbflow.sql.language.a.b<>((Class<?>) CitizenBridge.class, "audioURL");
    
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> ID = new com.raizlabs.android.dbflow.sql.language.a.b<>((Class<?>) CitizenBridge.class, "id");
    
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> UNIT = new com.raizlabs.android.dbflow.sql.language.a.b<>((Class<?>) CitizenBridge.class, "unit");
    
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> VISITOR = new com.raizlabs.android.dbflow.sql.language.a.b<>((Class<?>) CitizenBridge.class, "visitor");
    
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> SCORE = new com.raizlabs.android.dbflow.sql.language.a.b<>((Class<?>) CitizenBridge.class, "score");
    
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> CONTENT = new com.raizlabs.android.dbflow.sql.language.a.b<>((Class<?>) CitizenBridge.class, "content");
    
    public static final com.raizlabs.android.dbflow.sql.language.a.b<Boolean> SUBSCRIBED = new com.raizlabs.android.dbflow.sql.language.a.b<>((Class<?>) CitizenBridge.class, "subscribed");
    
    public static final com.raizlabs.android.dbflow.sql.language.a.b<String> PICTURE_URL = new com.raizlabs.android.dbflow.sql.language.a.b<>((Class<?>) CitizenBridge.class, "pictureURL");
    
    public static final com.raizlabs.android.dbflow.sql.language.a.a_2[] ALL_COLUMNS = new com.raizlabs.android.dbflow.sql.language.a.a_2[]{PERIODS, TIME, DETAIL_URL, AUDIO_URL, ID, UNIT, VISITOR, SCORE, CONTENT, SUBSCRIBED, PICTURE_URL};

    public CitizenBridgeAdapter(com.raizlabs.android.dbflow.config.b databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final CitizenBridge newInstance() {
        return new CitizenBridge();
    }

    @Override
    public final Class<CitizenBridge> Bb() {
        return CitizenBridge.class;
    }

    @Override
    public final String Bf() {
        return "INSERT INTO `CitizenBridge`(`periods`,`time`,`detailURL`,`audioURL`,`id`,`unit`,`visitor`,`score`,`content`,`subscribed`,`pictureURL`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String Bg() {
        return "UPDATE `CitizenBridge` SET `periods`=?,`time`=?,`detailURL`=?,`audioURL`=?,`id`=?,`unit`=?,`visitor`=?,`score`=?,`content`=?,`subscribed`=?,`pictureURL`=? WHERE `id`=?";
    }

    @Override
    public final String Bh() {
        return "DELETE FROM `CitizenBridge` WHERE `id`=?";
    }

    @Override
    public final String Bi() {
        return "CREATE TABLE IF NOT EXISTS `CitizenBridge`(`periods` TEXT, `time` TEXT, `detailURL` TEXT, `audioURL` TEXT, `id` TEXT, `unit` TEXT, `visitor` TEXT, `score` TEXT, `content` TEXT, `subscribed` INTEGER, `pictureURL` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void b(ContentValues contentValues, CitizenBridge model) {
        contentValues.put("`periods`", model.periods);
        contentValues.put("`time`", model.time);
        contentValues.put("`detailURL`", model.detailURL);
        contentValues.put("`audioURL`", model.audioURL);
        contentValues.put("`id`", model.id);
        contentValues.put("`unit`", model.unit);
        contentValues.put("`visitor`", model.visitor);
        contentValues.put("`score`", model.score);
        contentValues.put("`content`", model.content);
        contentValues.put("`subscribed`", Integer.valueOf(((Boolean) model.subscribed).booleanValue() ? 1 : 0));
        contentValues.put("`pictureURL`", model.pictureURL);
    }

    // 绑定全部列，第12个参数为WHERE条件中的id
    @Override
    public final void c(g databaseStatement, CitizenBridge model) {
        databaseStatement.g(1, model.periods);
        databaseStatement.g(2, model.time);
        databaseStatement.g(3, model.detailURL);
        databaseStatement.g(4, model.audioURL);
        databaseStatement.g(5, model.id);
        databaseStatement.g(6, model.unit);
        databaseStatement.g(7, model.visitor);
        databaseStatement.g(8, model.score);
        databaseStatement.g(9, model.content);
        databaseStatement.bindLong(10, model.subscribed ? 1 : 0);
        databaseStatement.g(11, model.pictureURL);
        databaseStatement.g(12, model.id);
    }

    @Override
    public final void a(g databaseStatement, CitizenBridge model, int i) {
        databaseStatement.g(1 + i, model.periods);
        databaseStatement.g(2 + i, model.time);
        databaseStatement.g(3 + i, model.detailURL);
        databaseStatement.g(4 + i, model.audioURL);
        databaseStatement.g(5 + i, model.id);
        databaseStatement.g(6 + i, model.unit);
        databaseStatement.g(7 + i, model.visitor);
        databaseStatement.g(8 + i, model.score);
        databaseStatement.g(9 + i, model.content);
        databaseStatement.bindLong(10 + i, model.subscribed ? 1 : 0);
        databaseStatement.g(11 + i, model.pictureURL);
    }

    @Override
    public final void b(g statement, CitizenBridge model) {
        statement.g(1, model.id);
    }

    @Override
    public final void a(j cursor, CitizenBridge model) {
        model.periods = cursor.dr("periods");
        model.time = cursor.dr("time");
        model.detailURL = cursor.dr("detailURL");
        model.audioURL = cursor.dr("audioURL");
        model.id = cursor.dr("id");
        model.unit = cursor.dr("unit");
        model.visitor = cursor.dr("visitor");
        model.score = cursor.dr("score");
        model.content = cursor.dr("content");
        int index_subscribed = cursor.getColumnIndex("subscribed");
        if (index_subscribed != -1) {
            if (!cursor.isNull(index_subscribed)) {
                model.subscribed = cursor.getBoolean(index_subscribed);
            } else {
                model.subscribed = false;
            }
        } else {
            model.subscribed = false;
        }
        model.pictureURL = cursor.dr("pictureURL");
    }

    @Override
    public final boolean a(CitizenBridge model, i wrapper) {
        return o.c().ah(CitizenBridge.class).a(aa(model)).d(wrapper);
    }

    // 以id作为主键条件
    @Override
    public final m aa(CitizenBridge model) {
        com.raizlabs.android.dbflow.sql.language.m clause = com.raizlabs.android.dbflow.sql.language.m.DW();
        clause.a(ID.ag(model.id));
        return clause;
    }

    @Override
    public final String getTableName() {
        return "`CitizenBridge`";
    }
}
