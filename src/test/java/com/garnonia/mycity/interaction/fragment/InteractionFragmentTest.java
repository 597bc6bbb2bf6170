/*
 * Opens MainActivity on fragment 1 under Robolectric and checks the InteractionFragment's header
 * height, its six tab titles and the type_key of each NewsFragment page. It then feeds upward
 * scrolls to the app bar's behaviour through scroll() and checks the elevation, alpha and
 * clickability of the title-bar icons. The order matters. The header and icon row are measured
 * before any scroll because the fade threshold comes from their heights. Each scroll also starts
 * from the offset the one before it left.
 */
package com.garnonia.mycity.interaction.fragment;

import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnonia.mycity.MainActivity;
import com.garnonia.mycity.yangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InteractionFragmentTest {

    /**
     * The header is as high as a 375x150 picture across the screen; six channel tabs over
     * NewsFragments of types 3 4 5 6 7 2; scrolling the app bar raises it and fades the title-bar
     * icons in, but only once the header has scrolled past the big icons.
     */
    @Test
    public void tabShowsSixChannelsAndScrollingFadesInTheTitleBarIcons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets the fragment switch and layout finish before the fragment
        // list and view sizes are read.
        activity.switchFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        View root = null;
        // If no InteractionFragment is attached, root stays null and the next findViewById throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InteractionFragment) {
                root = fragment.getView();
            }
        }
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        View head = root.findViewById(R.id.iv_head);
        // Integer division: a 1080-pixel-wide screen gives 1080 * 150 / 375 = 432 pixels.
        assertEquals(screen.widthPixels * 150 / 375, head.getHeight());

        // The tab strip's first child holds one TextView per tab, in tab order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.top_tab)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("今日要闻", "时政", "社会", "民生", "国内", "在线访谈"), titles);
        ViewPager pager = root.findViewById(R.id.pager);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // instantiateItem yields the page fragment at each position, and its type_key argument
            // is read from the fragment's arguments Bundle.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            types.add(((NewsFragment) page).getArguments().getInt("type_key"));
        }
        assertEquals(Arrays.asList(3, 4, 5, 6, 7, 2), types);

        AppBarLayout appBar = root.findViewById(R.id.appBarLayout);
        View phone = root.findViewById(R.id.iv_phone_01);
        View mailbox = root.findViewById(R.id.iv_mayor_mailbox_01);
        // the title-bar icons start fading in once the header and half the icon row minus half an icon are gone
        int iconsPassed = head.getHeight() + root.findViewById(R.id.ll_icon_content).getHeight() / 2
                - root.findViewById(R.id.iv_phone).getHeight() / 2;
        // The full scroll range is read while expanded; the part of it past the threshold is the
        // span over which alpha goes from 0 to 1.
        int range = appBar.getTotalScrollRange();
        // Ten pixels short of the threshold, the bar already has its 2dp elevation, but the icons
        // stay invisible and unclickable.
        scroll(appBar, iconsPassed - 10);
        assertEquals(2 * screen.density, appBar.getElevation(), 0.01f);
        assertEquals(0f, phone.getAlpha(), 0f);
        assertFalse(phone.isClickable());
        // Thirty more pixels put the offset 20 past the threshold, so alpha is 20 / (range -
        // iconsPassed); a range of 600 with a threshold of 500 gives 0.2.
        scroll(appBar, 30);
        assertEquals(20f / (range - iconsPassed), mailbox.getAlpha(), 0.01f);
        assertTrue(mailbox.isClickable());

        // Collapsing without animation puts the offset at the full range, so the icons reach alpha
        // 1.
        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, phone.getAlpha(), 0f);
        // Expanding again returns the offset to 0, which must also clear the elevation and hide
        // the icons.
        appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, appBar.getElevation(), 0f);
        assertEquals(0f, mailbox.getAlpha(), 0f);
    }

    /** The list under the app bar scrolls up by dy: the app bar's behaviour takes it first. */
    private static void scroll(AppBarLayout appBar, int dy) {
        CoordinatorLayout parent = (CoordinatorLayout) appBar.getParent();
        // The behaviour comes from the app bar's CoordinatorLayout params. A positive dy in
        // onNestedPreScroll is an upward drag of the pager, and the app bar consumes it before the
        // list does. The consumed array is not read.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)
                ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        View list = parent.findViewById(R.id.pager);
        behavior.onNestedPreScroll(parent, appBar, list, 0, dy, new int[2], ViewCompat.TYPE_TOUCH);
        // Idling lets the work posted by offset listeners run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
