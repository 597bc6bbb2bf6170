/*
 * Maps the User model to a SQLite table named User for the DBFlow ORM, with one TEXT column per
 * String field and userId as the primary key. DBFlow calls the Object-typed overrides, which cast
 * to User and hand off to typed helpers. Those helpers bind fields to the INSERT, UPDATE and
 * DELETE strings returned below, fill ContentValues, or read a cursor row back into a model. Every
 * helper walks the same twenty-one fields in the same order, and that order must match the column
 * lists in the SQL strings so each placeholder gets the right value.
 */
package com.garnonia.mycity.traveladvisory.data.user;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class UserTable extends ModelAdapter {
    /**
     * Column handles for building typed queries. Several column names differ from the model fields
     * they map to (IDcard to idCard, IDpassed to idPassed, hasOpenFace to hasOpenface), so a
     * rename must be made here, in the SQL strings and in each bind and load method.
     */
    public static final Property<String> userIdProperty = new Property<>(User.class, "userId");
    public static final Property<String> userNameProperty = new Property<>(User.class, "userName");
    public static final Property<String> loginNameProperty = new Property<>(User.class, "loginName");
    public static final Property<String> sexProperty = new Property<>(User.class, "sex");
    public static final Property<String> mobileNoProperty = new Property<>(User.class, "mobileNo");
    public static final Property<String> idCardProperty = new Property<>(User.class, "IDcard");
    public static final Property<String> addressProperty = new Property<>(User.class, "address");
    public static final Property<String> headImgProperty = new Property<>(User.class, "headImg");
    public static final Property<String> idPassedProperty = new Property<>(User.class, "IDpassed");
    public static final Property<String> emailProperty = new Property<>(User.class, "email");
    public static final Property<String> marryProperty = new Property<>(User.class, "marry");
    public static final Property<String> volkProperty = new Property<>(User.class, "volk");
    public static final Property<String> birthdayProperty = new Property<>(User.class, "birthday");
    public static final Property<String> birthPlaceProperty = new Property<>(User.class, "birthPlace");
    public static final Property<String> degreeProperty = new Property<>(User.class, "degree");
    public static final Property<String> censusProperty = new Property<>(User.class, "census");
    public static final Property<String> tokenProperty = new Property<>(User.class, "token");
    public static final Property<String> hasOpenFaceProperty = new Property<>(User.class, "hasOpenFace");
    public static final Property<String> hasPasswordProperty = new Property<>(User.class, "hasPassword");
    public static final Property<String> midProperty = new Property<>(User.class, "mid");
    public static final Property<String> signProperty = new Property<>(User.class, "sign");
    /**
     * Lists the twenty-one columns in the same order as the INSERT and UPDATE column lists; adding
     * a column means extending this array, every bind method and each SQL string together.
     */
    public static final IProperty[] allColumns = {userIdProperty, userNameProperty, loginNameProperty, sexProperty, mobileNoProperty,
            idCardProperty, addressProperty, headImgProperty, idPassedProperty, emailProperty,
            marryProperty, volkProperty, birthdayProperty, birthPlaceProperty, degreeProperty,
            censusProperty, tokenProperty, hasOpenFaceProperty, hasPasswordProperty, midProperty,
            signProperty};

    /**
     * Each Object-typed override below casts to User, so passing any other model type throws
     * ClassCastException before anything is bound or read.
     */
    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Object model, int startBindArgsIndex) {
        bindArgsWithOffset(statement, (User) model, startBindArgsIndex);
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
        loadFromCursor(cursor, (User) model);
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper wrapper) {
        return queryExists((User) model, wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return primaryKeyCondition((User) model);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object model) {
        bindContentValues(contentValues, (User) model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, Object model) {
        bindDeleteArgs(statement, (User) model);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, Object model) {
        bindUpdateArgs(statement, (User) model);
    }

    /**
     * Hands the owning database definition to ModelAdapter; the adapter keeps no other state of
     * its own.
     */
    public UserTable(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<User> getModelClass() {
        return User.class;
    }

    /**
     * Returns a fresh User with whatever defaults its constructor sets; newInstance delegates
     * here.
     */
    public final User createUser() {
        return new User();
    }

    /**
     * Keys carry backticks to match the quoted identifiers in the SQL strings, and a null field is
     * stored as a null value for that column.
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
     * Binds the twenty-one fields to placeholders 1 through 21, shifted by startBindArgsIndex, in
     * INSERT column order. For example, an offset of 3 puts userId at placeholder 4 and sign at
     * 24, while an offset of 0 fills exactly the placeholders of getCompiledStatementQuery.
     * bindStringOrNull binds SQL NULL for null fields.
     */
    public final void bindArgsWithOffset(DatabaseStatement statement, User model, int startBindArgsIndex) {
        statement.bindStringOrNull(1 + startBindArgsIndex, model.userId);
        statement.bindStringOrNull(2 + startBindArgsIndex, model.userName);
        statement.bindStringOrNull(3 + startBindArgsIndex, model.loginName);
        statement.bindStringOrNull(4 + startBindArgsIndex, model.sex);
        statement.bindStringOrNull(5 + startBindArgsIndex, model.mobileNo);
        statement.bindStringOrNull(6 + startBindArgsIndex, model.idCard);
        statement.bindStringOrNull(7 + startBindArgsIndex, model.address);
        statement.bindStringOrNull(8 + startBindArgsIndex, model.headImg);
        statement.bindStringOrNull(9 + startBindArgsIndex, model.idPassed);
        statement.bindStringOrNull(10 + startBindArgsIndex, model.email);
        statement.bindStringOrNull(11 + startBindArgsIndex, model.marry);
        statement.bindStringOrNull(12 + startBindArgsIndex, model.volk);
        statement.bindStringOrNull(13 + startBindArgsIndex, model.birthday);
        statement.bindStringOrNull(14 + startBindArgsIndex, model.birthPlace);
        statement.bindStringOrNull(15 + startBindArgsIndex, model.degree);
        statement.bindStringOrNull(16 + startBindArgsIndex, model.census);
        statement.bindStringOrNull(17 + startBindArgsIndex, model.token);
        statement.bindStringOrNull(18 + startBindArgsIndex, model.hasOpenface);
        statement.bindStringOrNull(19 + startBindArgsIndex, model.hasPassword);
        statement.bindStringOrNull(20 + startBindArgsIndex, model.mid);
        statement.bindStringOrNull(21 + startBindArgsIndex, model.sign);
    }

    /**
     * Fills the twenty-one SET placeholders of getUpdateStatementQuery in column order, then the
     * WHERE key. Both the SET userId and the key come from the same field, so the row keyed by the
     * model's userId is rewritten with that same key.
     */
    public final void bindUpdateArgs(DatabaseStatement statement, User model) {
        statement.bindStringOrNull(1, model.userId);
        statement.bindStringOrNull(2, model.userName);
        statement.bindStringOrNull(3, model.loginName);
        statement.bindStringOrNull(4, model.sex);
        statement.bindStringOrNull(5, model.mobileNo);
        statement.bindStringOrNull(6, model.idCard);
        statement.bindStringOrNull(7, model.address);
        statement.bindStringOrNull(8, model.headImg);
        statement.bindStringOrNull(9, model.idPassed);
        statement.bindStringOrNull(10, model.email);
        statement.bindStringOrNull(11, model.marry);
        statement.bindStringOrNull(12, model.volk);
        statement.bindStringOrNull(13, model.birthday);
        statement.bindStringOrNull(14, model.birthPlace);
        statement.bindStringOrNull(15, model.degree);
        statement.bindStringOrNull(16, model.census);
        statement.bindStringOrNull(17, model.token);
        statement.bindStringOrNull(18, model.hasOpenface);
        statement.bindStringOrNull(19, model.hasPassword);
        statement.bindStringOrNull(20, model.mid);
        statement.bindStringOrNull(21, model.sign);
        // Placeholder 22 is the WHERE `userId`=? key. Without it the key stays unbound, SQLite
        // treats it as NULL, and the update matches no row.
        statement.bindStringOrNull(22, model.userId);
    }

    /**
     * Binds the only placeholder of getDeleteStatementQuery. A null userId binds NULL, and
     * `userId`=NULL matches no row in SQL, so nothing is deleted.
     */
    public final void bindDeleteArgs(DatabaseStatement statement, User model) {
        statement.bindStringOrNull(1, model.userId);
    }

    /**
     * Reads columns by name rather than position, so the cursor's column order does not matter.
     * getStringOrDefault leaves a field null when its column is absent from the cursor or holds
     * NULL.
     */
    public final void loadFromCursor(FlowCursor cursor, User model) {
        model.userId = cursor.getStringOrDefault("userId");
        model.userName = cursor.getStringOrDefault("userName");
        model.loginName = cursor.getStringOrDefault("loginName");
        model.sex = cursor.getStringOrDefault("sex");
        model.mobileNo = cursor.getStringOrDefault("mobileNo");
        model.idCard = cursor.getStringOrDefault("IDcard");
        model.address = cursor.getStringOrDefault("address");
        model.headImg = cursor.getStringOrDefault("headImg");
        model.idPassed = cursor.getStringOrDefault("IDpassed");
        model.email = cursor.getStringOrDefault("email");
        model.marry = cursor.getStringOrDefault("marry");
        model.volk = cursor.getStringOrDefault("volk");
        model.birthday = cursor.getStringOrDefault("birthday");
        model.birthPlace = cursor.getStringOrDefault("birthPlace");
        model.degree = cursor.getStringOrDefault("degree");
        model.census = cursor.getStringOrDefault("census");
        model.token = cursor.getStringOrDefault("token");
        model.hasOpenface = cursor.getStringOrDefault("hasOpenFace");
        model.hasPassword = cursor.getStringOrDefault("hasPassword");
        model.mid = cursor.getStringOrDefault("mid");
        model.sign = cursor.getStringOrDefault("sign");
    }

    /**
     * Runs a COUNT over `User` filtered on the model's userId, using the given wrapper; hasData
     * reports whether a matching row exists.
     */
    public final boolean queryExists(User model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(User.class).where(primaryKeyCondition(model)).hasData(wrapper);
    }

    /**
     * Builds a one-term AND group on userId alone, matching the single-column primary key in
     * getCreationQuery; queryExists and getPrimaryConditionClause both use it.
     */
    public final OperatorGroup primaryKeyCondition(User model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(userIdProperty.eq(model.userId));
        return clause;
    }

    /**
     * The column order here fixes what placeholders 1 to 21 mean for bindArgsWithOffset with an
     * offset of 0.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `User`(`userId`,`userName`,`loginName`,`sex`,`mobileNo`,`IDcard`,`address`,`headImg`,`IDpassed`,`email`,`marry`,`volk`,`birthday`,`birthPlace`,`degree`,`census`,`token`,`hasOpenFace`,`hasPassword`,`mid`,`sign`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Twenty-one SET placeholders plus one WHERE placeholder, 22 in all, matching bindUpdateArgs.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `User` SET `userId`=?,`userName`=?,`loginName`=?,`sex`=?,`mobileNo`=?,`IDcard`=?,`address`=?,`headImg`=?,`IDpassed`=?,`email`=?,`marry`=?,`volk`=?,`birthday`=?,`birthPlace`=?,`degree`=?,`census`=?,`token`=?,`hasOpenFace`=?,`hasPassword`=?,`mid`=?,`sign`=? WHERE `userId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `User` WHERE `userId`=?";
    }

    /**
     * Every column is TEXT, which fits the string bindings above. IF NOT EXISTS makes this a no-op
     * on an existing table, so this query alone never changes an existing table's columns.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `User`(`userId` TEXT, `userName` TEXT, `loginName` TEXT, `sex` TEXT, `mobileNo` TEXT, `IDcard` TEXT, `address` TEXT, `headImg` TEXT, `IDpassed` TEXT, `email` TEXT, `marry` TEXT, `volk` TEXT, `birthday` TEXT, `birthPlace` TEXT, `degree` TEXT, `census` TEXT, `token` TEXT, `hasOpenFace` TEXT, `hasPassword` TEXT, `mid` TEXT, `sign` TEXT, PRIMARY KEY(`userId`))";
    }

    /**
     * Returned with backticks, matching the quoting used in the statements.
     */
    @Override
    public final String getTableName() {
        return "`User`";
    }

    /**
     * Delegates to createUser, so both produce the same fresh User.
     */
    @Override
    public Object newInstance() {
        return createUser();
    }
}
