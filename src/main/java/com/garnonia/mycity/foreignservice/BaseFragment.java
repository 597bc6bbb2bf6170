/*
 * Gives fragments a fixed creation order. onAttach passes the host activity to onActivityAttached
 * before any view exists. onCreateView then inflates the layout id from getLayoutId and runs
 * bindViews, initView, initData and initListener in that order on the same root before returning
 * it.
 */
package com.garnonia.mycity.foreignservice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：加载getLayoutId()的布局，依次调用bindViews、initView、initData、initListener
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void initView(View mRoot, Bundle savedInstanceState);

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * Subclasses bind their views here (MainFragment uses ButterKnife.bind(this, v)).
     */
    protected void bindViews(View v) {
    }

    /**
     * Called from onAttach, before any view is created.
     */
    protected void onActivityAttached(Activity activity) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onActivityAttached(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflater from adding root to container; the fragment manager
        // adds the returned view itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        bindViews(root);
        initView(root, savedInstanceState);
        // initData and initListener run after initView, so both can use views that initView set
        // up.
        initData();
        initListener();
        return root;
    }
}
