/* Stand-in for DBFlow's model adapter (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.m;
import com.raizlabs.android.dbflow.structure.a.g;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;

/**
 * Maps one model class to its table. A subclass gives the SQL strings (Be insert without the
 * auto-increment id, Bf insert, Bg update, Bh delete, Bi create) and binds or reads the values
 * for them; it registers itself on the database it is made with.
 */
public abstract class e<T> {
    private final com.raizlabs.android.dbflow.config.b database;
    private com.raizlabs.android.dbflow.sql.c.b<T> saver;

    public e(com.raizlabs.android.dbflow.config.b database) {
        this.database = database;
        database.addAdapter(this);
    }

    public com.raizlabs.android.dbflow.config.b getDatabase() {
        return database;
    }

    /** The saver of Bd, made once. */
    public synchronized com.raizlabs.android.dbflow.sql.c.b<T> getSaver() {
        if (saver == null) {
            saver = Bd();
            saver.setAdapter(this);
        }
        return saver;
    }

    public abstract Class<T> Bb();

    public abstract T newInstance();

    /** Inserts, updates and deletes models; adapters with an auto-increment id give their own. */
    public com.raizlabs.android.dbflow.sql.c.b<T> Bd() {
        return new com.raizlabs.android.dbflow.sql.c.b<>();
    }

    /** The auto-increment id of the model, or null when the table has none. */
    public Number Z(T model) {
        return null;
    }

    /** Sets the auto-increment id that an insert assigned. */
    public void a(T model, Number id) {
    }

    public void a(ContentValues values, T model) {
        b(values, model);
    }

    public abstract void b(ContentValues values, T model);

    /** Binds the values of the insert Bf. */
    public void a(g statement, T model) {
        a(statement, model, 0);
    }

    /** Binds the column values from position start + 1 on. */
    public abstract void a(g statement, T model, int start);

    /** Binds the values of the update Bg. */
    public abstract void c(g statement, T model);

    /** Binds the key of the delete Bh. */
    public abstract void b(g statement, T model);

    public abstract void a(j cursor, T model);

    public abstract boolean a(T model, i database);

    /** The condition matching the model's primary key. */
    public abstract m aa(T model);

    public String Be() {
        return Bf();
    }

    public abstract String Bf();

    public abstract String Bg();

    public abstract String Bh();

    public abstract String Bi();

    public abstract String getTableName();
}
