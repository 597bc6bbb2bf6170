/* Stand-in for the youth Banner library's BannerViewPager (not served here): written from this app's callers. */
package com.youth.banner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The ViewPager of a Banner (also used on its own in layouts). */
public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
