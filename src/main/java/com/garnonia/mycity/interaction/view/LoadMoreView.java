/*
 * Supplies BaseQuickAdapter's load-more footer with this module's layout and the ids of its
 * loading, failed and ended views, so each returned id must exist in interaction_load_more.
 */
package com.garnonia.mycity.interaction.view;

import com.garnonia.mycity.yangzhou.R;

/**
 * 列表底部的加载更多视图：加载中、加载失败（点击重试）、没有更多
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.interaction_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
