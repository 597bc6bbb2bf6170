/*
 * Supplies news lists for a type and source, either from the local DBFlow table or from the
 * server, with server results written back to that table. getCachedNews reads on the io scheduler.
 * fetchNews posts a form request, unwraps the list and stores it on io. Both deliver results on
 * the Android main thread. A fetch of page 0 replaces the stored rows for its type and source, so
 * a later cached read reflects that first page plus any later pages fetched since.
 */
package com.garnonia.mycity.interaction.net;

import com.garnonia.mycity.interaction.net.request.TypedPageRequest;
import com.garnonia.mycity.interaction.net.request.UserRequest;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsBean;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsBeanTable;
import com.garnonia.mycity.interaction.net.resp.ResponseTransformer;
import com.raizlabs.android.dbflow.rx2.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class NewsRepository {

    public static Flowable<List<InteractionNewsBean>> getCachedNews(int type, int page, int pageSize, int sourceType) {
        // offset takes the page argument as a row count: page 2 with pageSize 10 skips two rows
        // and returns up to ten. A query error yields an empty list instead of an error.
        return RXSQLite.rx(SQLite.select().from(InteractionNewsBean.class)
                .where(
                        InteractionNewsBeanTable.type.eq(type),
                        InteractionNewsBeanTable.sourceType.eq(sourceType)
                ).offset(page).limit(pageSize))
                .queryList().onErrorReturnItem(Collections.emptyList())
                .toFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Flowable<List<InteractionNewsBean>> fetchNews(int type, int page, int pageSize, int sourceType) {
        // Type, page and page size travel as strings inside the UserRequest envelope.
        UserRequest<TypedPageRequest> requestUserRequest = new UserRequest<>(new TypedPageRequest(
                String.valueOf(type),
                String.valueOf(page),
                String.valueOf(pageSize)));
        return ApiClient.createService(NewsService.class)
                .fetchNewsList(requestUserRequest)
                .compose(ResponseTransformer.create())
                .flatMap(interactionNewsListResp -> Observable.just(interactionNewsListResp.list))
                .toFlowable(BackpressureStrategy.BUFFER)
                // An empty first page still goes on, so that it clears this type's cache
                .filter((Predicate<List<InteractionNewsBean>>) list -> page == 0 || !list.isEmpty())
                .observeOn(Schedulers.io())
                .doOnNext((Consumer<List<InteractionNewsBean>>) list -> {
                    // The first page replaces the cached entries of this type and source
                    if (page == 0) {
                        Delete.table(InteractionNewsBean.class,
                                InteractionNewsBeanTable.type.eq(type),
                                InteractionNewsBeanTable.sourceType.eq(sourceType));
                    }
                    for (InteractionNewsBean interactionNewsBean : list) {
                        // Set before saving so the row matches the sourceType filter used by
                        // getCachedNews and by the page-0 delete.
                        interactionNewsBean.sourceType = sourceType;
                        // Updates a row that already exists and inserts otherwise.
                        if (interactionNewsBean.exists()) {
                            interactionNewsBean.update();
                        } else {
                            interactionNewsBean.insert();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
