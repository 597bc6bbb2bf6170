/*
 * Shows one news channel, chosen by the type passed to newInstance, in a pull-to-refresh list that
 * loads more pages as it scrolls. A refresh or the first load goes through loadFirstPage: cached
 * items are shown first, then replaced by fetched ones. Later pages come from loadNextPage,
 * starting at the current list size. Every result passes through onDataLoaded, which rebuilds or
 * appends newsList, the list the adapter displays. For type 3 only, up to two pinned items from a
 * sticky NewsListData event are kept at the front and removed from each loaded page.
 */
package com.garnonia.mycity.interaction.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnonia.mycity.foreignservice.util.StatusBarUtils;
import com.garnonia.mycity.interaction.activity.CollectionWebActivity;
import com.garnonia.mycity.interaction.adapter.InteractionNewsAdapter;
import com.garnonia.mycity.interaction.base.BaseLoadingFragment;
import com.garnonia.mycity.interaction.base.callback.ActionCallback;
import com.garnonia.mycity.interaction.model.NewsListData;
import com.garnonia.mycity.interaction.net.NewsRepository;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsBean;
import com.garnonia.mycity.interaction.view.EmptyView;
import com.garnonia.mycity.interaction.view.LoadMoreView;
import com.garnonia.mycity.yangzhou.R;
import com.pingan.baselibs.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 头条频道的界面
 */

public class NewsFragment extends BaseLoadingFragment {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Channel read from the arguments. A value of 3 enables pinned items, and every news request
     * sends it.
     */
    private int type;

    private InteractionNewsAdapter newsAdapter;
    /**
     * The one list the adapter shows. It is cleared on page 0 and appended on later pages but
     * never reassigned, so the adapter keeps the same reference.
     */
    private List<InteractionNewsBean> newsList = new ArrayList<>();
    EmptyView emptyView;

    /**
     * Pinned items for type 3. They are held so they can be found by equals and removed again when
     * new ones arrive or a page repeats them.
     */
    private InteractionNewsBean topNewsFirst;
    private InteractionNewsBean topNewsSecond;

    /**
     * Putting type in the arguments lets it survive re-creation of the fragment, because onCreate
     * reads it back from there.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new NewsFragment();
        Bundle arg = new Bundle();
        arg.putInt("type_key", type);
        fragment.setArguments(arg);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type_key");
        // Registering here delivers a sticky NewsListData at once, possibly before the view
        // exists. reinsertTopNews copes by skipping the adapter while it is null.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSetTopNews(NewsListData newsListData) {
        if (type != 3) {
            return;
        }
        // A null or empty list leaves the current pinned items in place.
        if (newsListData.list != null && newsListData.list.size() > 0) {
            // The old pinned items are removed before they are replaced, so none are left behind
            // when the pinned set changes.
            if (topNewsFirst != null && newsList.contains(topNewsFirst)) {
                newsList.remove(topNewsFirst);
            }
            if (topNewsSecond != null && newsList.contains(topNewsSecond)) {
                newsList.remove(topNewsSecond);
            }
            topNewsFirst = newsListData.list.get(0);
            // With a single item, topNewsSecond becomes null and only one item is inserted.
            if (newsListData.list.size() > 1) {
                topNewsSecond = newsListData.list.get(1);
            } else {
                topNewsSecond = null;
            }
            reinsertTopNews();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            StatusBarUtils.setStatusBarColor(getActivity(),
                    getResources().getColor(R.color.white_ffffff), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, null);
        ButterKnife.bind(this, view);

        StatusBarUtils.setStatusBarColor(getActivity(),
                getResources().getColor(R.color.white_ffffff));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout.setColorSchemeResources(R.color.blue_27A5F9);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        newsAdapter = new InteractionNewsAdapter(newsList);
        newsAdapter.setEmptyView(new EmptyView(getContext()));
        newsAdapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter.bindToRecyclerView(recyclerView);
        // Needs the adapter already bound to the RecyclerView, so this comes after
        // bindToRecyclerView.
        newsAdapter.disableLoadMoreIfNotFullPage();
        emptyView = new EmptyView(getContext());
        newsAdapter.setEmptyView(emptyView);
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While a pull refresh is running, the load-more request is closed at once so the
                // two loads do not interleave. Otherwise the next page starts at the item count,
                // for example 20 after one full page.
                if (refreshLayout.isRefreshing()) {
                    newsAdapter.loadMoreComplete();
                } else {
                    loadPage(newsList.size());
                }
            }
        }, recyclerView);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes newsList directly, because the adapter shows this same
                // list.
                final InteractionNewsBean newsBean = newsList.get(position);
                CollectionWebActivity.actionStart(getActivity(), newsBean.informationLinkH5, newsBean.informationId, "" + newsBean.type);
            }
        });

        refreshData();
    }

    private void refreshData() {
        // A refresh during a next-page load is dropped and its spinner stopped, so one request at
        // a time writes newsList.
        if (newsAdapter.isLoading()) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // Load-more stays off until page 0 arrives and onDataLoaded turns it back on.
        newsAdapter.setEnableLoadMore(false);

        loadPage(0);
    }

    private void loadPage(int pageStart) {
        // During a pull refresh the swipe spinner shows progress, so the empty view's loading
        // state is used only for other loads.
        if (!refreshLayout.isRefreshing()) {
            emptyView.showLoading();
        }

        // Start 0 means a full reload with the cache first; any other start appends a page from
        // the network.
        if (pageStart == 0) {
            loadFirstPage(pageStart);
        } else {
            loadNextPage(pageStart);
        }
    }

    @SuppressLint("CheckResult")
    private void loadNextPage(int pageStart) {

        // 20 is the page size that onDataLoaded compares with to decide whether more pages exist.
        // Disposal on DESTROY_VIEW keeps callbacks from touching views that are gone.
        NewsRepository.fetchNews(type, pageStart, 20, 5)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(list -> onDataLoaded(list, pageStart), e -> onLoadFailed(e));

    }

    @SuppressLint("CheckResult")
    private void loadFirstPage(int pageStart) {
        // 先展示缓存数据，再请求最新数据
        NewsRepository.getCachedNews(type, pageStart, 20, 5)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnNext(cachedList -> {
                    // Start 0 clears the list, so the cached page is shown and later replaced
                    // entirely by the fetched one.
                    onDataLoaded(cachedList, pageStart);
                })
                .flatMap(cachedList -> {
                    emptyView.showLoading();
                    // The fetch is created inside flatMap, so it runs once per cached emission,
                    // after that list has been shown.
                    return NewsRepository.fetchNews(type, pageStart, 20, 5);
                }).subscribe((List<InteractionNewsBean> list) -> {
                    onDataLoaded(list, pageStart);
                }, e -> {
                    // An error from either the cache or the fetch ends up here.
                    onLoadFailed(e);
                });
    }

    /**
     * Stops every pending indicator: load-more is marked failed and the refresh spinner stops. The
     * empty view then offers a retry that reloads from page 0.
     */
    private void onLoadFailed(Throwable e) {
        ToastUtils.show(e.getMessage());
        newsAdapter.loadMoreFail();
        refreshLayout.setRefreshing(false);
        emptyView.showErrorForNetwork(new ActionCallback() {
            @Override
            public void onAction() {
                refreshData();
            }
        });
    }

    private void onDataLoaded(List<InteractionNewsBean> loadedList, int pageStart) {

        // Page 0 rebuilds newsList from the pinned items and re-enables load-more, which
        // refreshData had turned off. It also hands the list to the adapter again before the
        // loaded items are appended.
        if (pageStart == 0) {
            newsList.clear();
            reinsertTopNews();
            newsAdapter.setEnableLoadMore(true);
            newsAdapter.setNewData(newsList);
        }

        // A full page counts the pinned news that are dropped from it
        int pageSize = loadedList == null ? 0 : loadedList.size();
        // Pinned items that also appear in the page are dropped, so they show only at the top.
        removeTopNews(loadedList);

        newsList.addAll(loadedList);

        newsAdapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        // The adapter shows the empty view only while the list has no items, so that view is told
        // to show its empty state only then.
        if (newsList.isEmpty()) {
            emptyView.showEmpty();
        }
        // Fewer than 20 items ends paging: 13 items calls loadMoreEnd, while 20 keeps load-more
        // open.
        if (pageSize >= 20) {
            newsAdapter.loadMoreComplete();
        } else {
            newsAdapter.loadMoreEnd();
        }
    }

    /**
     * Type 3 only: removes any copies of the pinned items, then puts the first at index 0 and the
     * second at index 1.
     */
    private void reinsertTopNews() {
        if (type == 3) {
            // 类型3的频道将置顶资讯放在列表最前面
            removeTopNews(newsList);
            if (topNewsFirst != null) {
                newsList.add(0, topNewsFirst);
            }
            if (topNewsSecond != null) {
                newsList.add(1, topNewsSecond);
            }
            if (newsAdapter != null) {
                newsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void removeTopNews(List<InteractionNewsBean> list) {
        // Matches by equals and changes the list in place, which lets onDataLoaded filter a loaded
        // page before adding it.
        if (type == 3 && list != null) {
            if (topNewsFirst != null && list.contains(topNewsFirst)) {
                list.remove(topNewsFirst);
            }
            if (topNewsSecond != null && list.contains(topNewsSecond)) {
                list.remove(topNewsSecond);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // After this, no pinned-item event reaches the fragment.
        EventBus.getDefault().unregister(this);
    }

}
