package com.garnonia.mycity.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 底部tab切换Fragment：每个tab的Fragment只创建一次，之后只做显示/隐藏
 */
public class FragmentSwitcher {

    /**
     * Hides current and shows the tab's fragment in the container, creating and adding it the
     * first time (it is found again by its tag afterwards).
     *
     * @return the fragment now shown, to be passed back as current on the next switch
     */
    public static Fragment switchFragment(Activity activity, FragmentManager fm, Fragment current,
                                          int containerId, Class<? extends Fragment> fragmentClass, int index) {
        String tag = fragmentClass.getName() + "#" + index;
        Fragment target = fm.findFragmentByTag(tag);
        if (target != null && target == current) {
            return current;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (target == null) {
            target = Fragment.instantiate(activity, fragmentClass.getName());
            transaction.add(containerId, target, tag);
        } else {
            transaction.show(target);
        }
        // Run now, so a quick second switch finds the fragment by its tag.
        transaction.commitNowAllowingStateLoss();
        return target;
    }
}
