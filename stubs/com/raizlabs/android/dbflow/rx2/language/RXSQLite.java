/* Stand-in for DBFlow's RxJava 2 queries (not served here): written from this app's callers. */
package com.raizlabs.android.dbflow.rx2.language;

import com.raizlabs.android.dbflow.sql.language.Where;

import io.reactivex.Single;

import java.util.List;

public class RXSQLite {

    public static <T> Query<T> rx(Where<T> where) {
        return new Query<>(where);
    }

    /** A query run when its Single is subscribed to. */
    public static class Query<T> {
        private final Where<T> where;

        Query(Where<T> where) {
            this.where = where;
        }

        /** The matching rows as a list. */
        public Single<List<T>> queryList() {
            return Single.fromCallable(where::queryList);
        }
    }
}
