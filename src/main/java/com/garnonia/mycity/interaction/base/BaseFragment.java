/*
 * Base fragment that keeps the context it is attached to and logs each lifecycle callback through
 * XLog with the concrete class name. Subclasses get this logging for free as long as their
 * overrides call super.
 */
package com.garnonia.mycity.interaction.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends RxFragment{

    /**
     * Set in onAttach and not cleared in onDetach, so it still holds the last context after the
     * fragment is detached.
     */
    public Context mContext;

    /**
     * Holds the concrete subclass's simple name, used as the first argument of every log line
     * here.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        XLog.d("%s onAttach",TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.d("%s onCreate",TAG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        XLog.d("%s onActivityCreated",TAG);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XLog.d("%s onViewCreated",TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        XLog.d("%s onStart",TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        XLog.d("%s onResume",TAG);
    }

    /**
     * Also logs the new hidden flag, which is set when the fragment is shown or hidden without its
     * view being destroyed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        XLog.d("%s onHiddenChanged: hidden=%s", TAG, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        XLog.d("%s onPause",TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        XLog.d("%s onStop",TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        XLog.d("%s onDestroyView",TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XLog.d("%s onDestroy",TAG);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        XLog.d("%s onDetach",TAG);
    }
}
