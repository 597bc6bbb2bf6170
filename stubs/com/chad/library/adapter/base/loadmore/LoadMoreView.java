/* Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreView (not served here): written from this app's callers. */
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The load-more footer: a layout with one view per state (loading, failed, no more data).
 * Subclasses name the layout and the three view ids; this class keeps the state and shows the
 * view that belongs to it.
 */
public abstract class LoadMoreView {

    /** Idle: the next time the footer comes into view a page is requested. */
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /** Inflates the footer layout into the list. */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the view of the current state and hides the others (all hidden when idle). */
    public void convert(BaseViewHolder holder) {
        holder.setGone(getLoadingViewId(), loadMoreStatus == STATUS_LOADING);
        holder.setGone(getLoadFailViewId(), loadMoreStatus == STATUS_FAIL);
        holder.setGone(getLoadEndViewId(), loadMoreStatus == STATUS_END);
    }

    protected abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
