/* Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served here): written from this app's callers. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each item is inflated from a layout and bound in
 * {@link #convert}. With no data it shows the empty view (when one is set); with data and
 * load-more enabled it ends with the load-more footer, whose coming into view asks the
 * {@link RequestLoadMoreListener} for the next page.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int EMPTY_VIEW = 0x7fff0001;
    public static final int LOADING_VIEW = 0x7fff0002;

    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutResId;

    private RecyclerView mRecyclerView;
    private FrameLayout mEmptyLayout;
    private LoadMoreView mLoadMoreView;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private OnItemClickListener mOnItemClickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the list (the caller's list is kept, not copied) and resets the footer. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    // ---- empty view ----

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    // ---- load more ----

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        setEnableLoadMore(true);
    }

    public void setEnableLoadMore(boolean enable) {
        if (mLoadMoreEnable != enable) {
            mLoadMoreEnable = enable;
            notifyDataSetChanged();
        }
    }

    /**
     * After the next layout, turns load-more off if the rows do not fill the list (a short page
     * needs no next one).
     */
    public void disableLoadMoreIfNotFullPage() {
        if (mRecyclerView == null
                || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        final LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                boolean full = manager.findFirstCompletelyVisibleItemPosition() > 0
                        || manager.findLastCompletelyVisibleItemPosition() + 1 < getItemCount();
                if (!full) {
                    setEnableLoadMore(false);
                }
            }
        });
    }

    public boolean isLoading() {
        return mLoadMoreView != null
                && mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_LOADING;
    }

    /** This page is in: the next coming into view of the footer loads the next one. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /** Shows the failure view; tapping it asks for the page again. */
    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    /** No more data: shows the end view and asks for nothing more. */
    public void loadMoreEnd() {
        setLoadMoreStatus(LoadMoreView.STATUS_END);
    }

    private void setLoadMoreStatus(int status) {
        if (mLoadMoreView == null) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(status);
        if (getLoadMoreViewCount() > 0) {
            notifyItemChanged(mData.size());
        }
    }

    private int getLoadMoreViewCount() {
        boolean shown = mLoadMoreEnable && mRequestLoadMoreListener != null
                && mLoadMoreView != null && !mData.isEmpty();
        return shown ? 1 : 0;
    }

    private void requestLoadMore() {
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        // Posted: the listener may change the adapter, which is not allowed during a layout.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener != null) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        if (position == mData.size()) {
            return LOADING_VIEW;
        }
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** The layout of a data row of the given view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            if (mEmptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyLayout.getParent()).removeView(mEmptyLayout);
            }
            return createBaseViewHolder(mEmptyLayout);
        }
        if (viewType == LOADING_VIEW) {
            final K holder = createBaseViewHolder(mLoadMoreView.createView(parent));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        requestLoadMore();
                        notifyItemChanged(mData.size());
                    }
                }
            });
            return holder;
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        final K holder = createBaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == EMPTY_VIEW) {
            return;
        }
        if (viewType == LOADING_VIEW) {
            // The footer came into view: the list is scrolled to its end.
            if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT) {
                requestLoadMore();
            }
            mLoadMoreView.convert(holder);
            return;
        }
        convert(holder, mData.get(position));
    }
}
