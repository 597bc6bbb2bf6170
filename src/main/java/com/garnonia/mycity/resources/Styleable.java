package com.garnonia.mycity.resources;

import com.garnonia.mycity.yangzhou.R;

/**
 * The app's styleable attribute arrays (res/values/attrs.xml), each in ascending attribute id
 * order as obtainStyledAttributes needs; the constants are the indices in the array.
 */
public final class Styleable {

    public static final int[] EmptyView = {
            R.attr.emptyIcon, R.attr.emptyShowRetry, R.attr.emptyRetryText, R.attr.emptyTips
    };
    public static final int EmptyView_emptyIcon = 0;
    public static final int EmptyView_emptyShowRetry = 1;
    public static final int EmptyView_emptyRetryText = 2;
    public static final int EmptyView_emptyTips = 3;

    private Styleable() {
    }
}
