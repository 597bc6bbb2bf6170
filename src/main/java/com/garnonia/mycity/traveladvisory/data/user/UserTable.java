package com.garnonia.mycity.traveladvisory.data.user;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.a.a_2;
import com.raizlabs.android.dbflow.sql.language.a.b;
import com.raizlabs.android.dbflow.sql.language.m;
import com.raizlabs.android.dbflow.sql.language.o;
import com.raizlabs.android.dbflow.structure.a.g;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;
import com.raizlabs.android.dbflow.structure.e;

/**
 * Maps User fields to the `User` table. The column order must be the same in allColumns, the
 * INSERT and UPDATE strings and the bind methods, or values land in the wrong columns.
 */
public final class UserTable extends e {
    public static final b<String> userIdProperty = new b<>(User.class, "userId");
    public static final b<String> userNameProperty = new b<>(User.class, "userName");
    public static final b<String> loginNameProperty = new b<>(User.class, "loginName");
    public static final b<String> sexProperty = new b<>(User.class, "sex");
    public static final b<String> mobileNoProperty = new b<>(User.class, "mobileNo");
    public static final b<String> idCardProperty = new b<>(User.class, "IDcard");
    public static final b<String> addressProperty = new b<>(User.class, "address");
    public static final b<String> headImgProperty = new b<>(User.class, "headImg");
    public static final b<String> idPassedProperty = new b<>(User.class, "IDpassed");
    public static final b<String> emailProperty = new b<>(User.class, "email");
    public static final b<String> marryProperty = new b<>(User.class, "marry");
    public static final b<String> volkProperty = new b<>(User.class, "volk");
    public static final b<String> birthdayProperty = new b<>(User.class, "birthday");
    public static final b<String> birthPlaceProperty = new b<>(User.class, "birthPlace");
    public static final b<String> degreeProperty = new b<>(User.class, "degree");
    public static final b<String> censusProperty = new b<>(User.class, "census");
    public static final b<String> tokenProperty = new b<>(User.class, "token");
    public static final b<String> hasOpenFaceProperty = new b<>(User.class, "hasOpenFace");
    public static final b<String> hasPasswordProperty = new b<>(User.class, "hasPassword");
    public static final b<String> midProperty = new b<>(User.class, "mid");
    public static final b<String> signProperty = new b<>(User.class, "sign");
    /**
     * Holds all 21 properties in the same order as the INSERT column list.
     */
    public static final a_2[] allColumns = {userIdProperty, userNameProperty, loginNameProperty, sexProperty, mobileNoProperty,
            idCardProperty, addressProperty, headImgProperty, idPassedProperty, emailProperty,
            marryProperty, volkProperty, birthdayProperty, birthPlaceProperty, degreeProperty,
            censusProperty, tokenProperty, hasOpenFaceProperty, hasPasswordProperty, midProperty,
            signProperty};

    /**
     * Each override casts model to User, so any other model type throws ClassCastException.
     */
    @Override
    public void a(g statement, Object model, int startBindArgsIndex) {
        bindArgsWithOffset(statement, (User) model, startBindArgsIndex);
    }

    @Override
    public void a(j cursor, Object model) {
        loadFromCursor(cursor, (User) model);
    }

    @Override
    public boolean a(Object model, i wrapper) {
        return queryExists((User) model, wrapper);
    }

    @Override
    public m aa(Object model) {
        return primaryKeyCondition((User) model);
    }

    @Override
    public void b(ContentValues contentValues, Object model) {
        bindContentValues(contentValues, (User) model);
    }

    @Override
    public void b(g statement, Object model) {
        bindDeleteArgs(statement, (User) model);
    }

    @Override
    public void c(g statement, Object model) {
        bindUpdateArgs(statement, (User) model);
    }

    public UserTable(com.raizlabs.android.dbflow.config.b databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<User> Bb() {
        return User.class;
    }

    public final User createUser() {
        return new User();
    }

    /**
     * Keys are backtick-quoted to match the quoted identifiers in the SQL strings. The column
     * spelling differs from some field names: idCard goes to IDcard and hasOpenface to
     * hasOpenFace.
     */
    public final void bindContentValues(ContentValues contentValues, User model) {
        contentValues.put("`userId`", model.userId);
        contentValues.put("`userName`", model.userName);
        contentValues.put("`loginName`", model.loginName);
        contentValues.put("`sex`", model.sex);
        contentValues.put("`mobileNo`", model.mobileNo);
        contentValues.put("`IDcard`", model.idCard);
        contentValues.put("`address`", model.address);
        contentValues.put("`headImg`", model.headImg);
        contentValues.put("`IDpassed`", model.idPassed);
        contentValues.put("`email`", model.email);
        contentValues.put("`marry`", model.marry);
        contentValues.put("`volk`", model.volk);
        contentValues.put("`birthday`", model.birthday);
        contentValues.put("`birthPlace`", model.birthPlace);
        contentValues.put("`degree`", model.degree);
        contentValues.put("`census`", model.census);
        contentValues.put("`token`", model.token);
        contentValues.put("`hasOpenFace`", model.hasOpenface);
        contentValues.put("`hasPassword`", model.hasPassword);
        contentValues.put("`mid`", model.mid);
        contentValues.put("`sign`", model.sign);
    }

    /**
     * Binds the 21 columns at positions startBindArgsIndex+1 through startBindArgsIndex+21, in
     * INSERT column order. With offset 0, userId goes to 1 and sign to 21; with offset 5, they go
     * to 6 and 26.
     */
    public final void bindArgsWithOffset(g statement, User model, int startBindArgsIndex) {
        statement.g(1 + startBindArgsIndex, model.userId);
        statement.g(2 + startBindArgsIndex, model.userName);
        statement.g(3 + startBindArgsIndex, model.loginName);
        statement.g(4 + startBindArgsIndex, model.sex);
        statement.g(5 + startBindArgsIndex, model.mobileNo);
        statement.g(6 + startBindArgsIndex, model.idCard);
        statement.g(7 + startBindArgsIndex, model.address);
        statement.g(8 + startBindArgsIndex, model.headImg);
        statement.g(9 + startBindArgsIndex, model.idPassed);
        statement.g(10 + startBindArgsIndex, model.email);
        statement.g(11 + startBindArgsIndex, model.marry);
        statement.g(12 + startBindArgsIndex, model.volk);
        statement.g(13 + startBindArgsIndex, model.birthday);
        statement.g(14 + startBindArgsIndex, model.birthPlace);
        statement.g(15 + startBindArgsIndex, model.degree);
        statement.g(16 + startBindArgsIndex, model.census);
        statement.g(17 + startBindArgsIndex, model.token);
        statement.g(18 + startBindArgsIndex, model.hasOpenface);
        statement.g(19 + startBindArgsIndex, model.hasPassword);
        statement.g(20 + startBindArgsIndex, model.mid);
        statement.g(21 + startBindArgsIndex, model.sign);
    }

    /**
     * Positions 1 to 21 fill the SET list of the UPDATE string, and position 22 fills its WHERE
     * `userId`=?. That makes 22 values for 22 placeholders.
     */
    public final void bindUpdateArgs(g statement, User model) {
        statement.g(1, model.userId);
        statement.g(2, model.userName);
        statement.g(3, model.loginName);
        statement.g(4, model.sex);
        statement.g(5, model.mobileNo);
        statement.g(6, model.idCard);
        statement.g(7, model.address);
        statement.g(8, model.headImg);
        statement.g(9, model.idPassed);
        statement.g(10, model.email);
        statement.g(11, model.marry);
        statement.g(12, model.volk);
        statement.g(13, model.birthday);
        statement.g(14, model.birthPlace);
        statement.g(15, model.degree);
        statement.g(16, model.census);
        statement.g(17, model.token);
        statement.g(18, model.hasOpenface);
        statement.g(19, model.hasPassword);
        statement.g(20, model.mid);
        statement.g(21, model.sign);
        // The same model.userId is bound to the SET and WHERE slots. An update therefore finds the
        // row by its current key and never changes that key.
        statement.g(22, model.userId);
    }

    /**
     * Binds only userId, matching the single placeholder in the DELETE string.
     */
    public final void bindDeleteArgs(g statement, User model) {
        statement.g(1, model.userId);
    }

    /**
     * Reads columns by their table spelling (IDcard, IDpassed, hasOpenFace). Renaming a column
     * means changing this method, the property declarations and all SQL strings together.
     */
    public final void loadFromCursor(j cursor, User model) {
        model.userId = cursor.dr("userId");
        model.userName = cursor.dr("userName");
        model.loginName = cursor.dr("loginName");
        model.sex = cursor.dr("sex");
        model.mobileNo = cursor.dr("mobileNo");
        model.idCard = cursor.dr("IDcard");
        model.address = cursor.dr("address");
        model.headImg = cursor.dr("headImg");
        model.idPassed = cursor.dr("IDpassed");
        model.email = cursor.dr("email");
        model.marry = cursor.dr("marry");
        model.volk = cursor.dr("volk");
        model.birthday = cursor.dr("birthday");
        model.birthPlace = cursor.dr("birthPlace");
        model.degree = cursor.dr("degree");
        model.census = cursor.dr("census");
        model.token = cursor.dr("token");
        model.hasOpenface = cursor.dr("hasOpenFace");
        model.hasPassword = cursor.dr("hasPassword");
        model.mid = cursor.dr("mid");
        model.sign = cursor.dr("sign");
    }

    public final boolean queryExists(User model, i wrapper) {
        return o.c().ah(User.class).a(primaryKeyCondition(model)).d(wrapper);
    }

    /**
     * Identifies a row by userId alone, the table's only primary key column.
     */
    public final m primaryKeyCondition(User model) {
        m clause = m.DW();
        clause.a(userIdProperty.ag(model.userId));
        return clause;
    }

    @Override
    public final String Bf() {
        return "INSERT INTO `User`(`userId`,`userName`,`loginName`,`sex`,`mobileNo`,`IDcard`,`address`,`headImg`,`IDpassed`,`email`,`marry`,`volk`,`birthday`,`birthPlace`,`degree`,`census`,`token`,`hasOpenFace`,`hasPassword`,`mid`,`sign`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String Bg() {
        return "UPDATE `User` SET `userId`=?,`userName`=?,`loginName`=?,`sex`=?,`mobileNo`=?,`IDcard`=?,`address`=?,`headImg`=?,`IDpassed`=?,`email`=?,`marry`=?,`volk`=?,`birthday`=?,`birthPlace`=?,`degree`=?,`census`=?,`token`=?,`hasOpenFace`=?,`hasPassword`=?,`mid`=?,`sign`=? WHERE `userId`=?";
    }

    @Override
    public final String Bh() {
        return "DELETE FROM `User` WHERE `userId`=?";
    }

    @Override
    public final String Bi() {
        // With IF NOT EXISTS, an existing table is left as it is, so columns added here do not
        // appear in an already created database. SQLite accepts NULL in a TEXT primary key that
        // lacks NOT NULL.
        return "CREATE TABLE IF NOT EXISTS `User`(`userId` TEXT, `userName` TEXT, `loginName` TEXT, `sex` TEXT, `mobileNo` TEXT, `IDcard` TEXT, `address` TEXT, `headImg` TEXT, `IDpassed` TEXT, `email` TEXT, `marry` TEXT, `volk` TEXT, `birthday` TEXT, `birthPlace` TEXT, `degree` TEXT, `census` TEXT, `token` TEXT, `hasOpenFace` TEXT, `hasPassword` TEXT, `mid` TEXT, `sign` TEXT, PRIMARY KEY(`userId`))";
    }

    @Override
    public final String getTableName() {
        // The name includes backticks so it matches the quoted form used in the SQL strings.
        return "`User`";
    }

    /**
     * Returns a new User whose fields stay null until loadFromCursor fills them.
     */
    @Override
    public Object newInstance() {
        return createUser();
    }
}
