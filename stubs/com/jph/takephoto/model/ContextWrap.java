/* Stand-in for TakePhoto's ContextWrap (not served here): written from this app's callers. */
package com.jph.takephoto.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

/** Where intents start from: an activity, or a fragment (then results go to the fragment). */
public class ContextWrap {

    private final Activity activity;
    private final Fragment fragment;

    private ContextWrap(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ContextWrap of(Activity activity) {
        return new ContextWrap(activity, null);
    }

    public static ContextWrap of(Fragment fragment) {
        return new ContextWrap(fragment.getActivity(), fragment);
    }

    public Activity getActivity() {
        return activity;
    }

    /** The fragment, or null when starting from the activity. */
    public Fragment getFragment() {
        return fragment;
    }
}
