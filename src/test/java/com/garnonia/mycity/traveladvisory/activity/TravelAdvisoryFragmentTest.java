/*
 * Starts MainActivity, switches to the travel tab and checks the view of TravelAdvisoryFragment.
 * It checks the title, an auto-cycling banner that follows the activity's pause and resume, two
 * recommend lists whose items open detail pages, and seven buttons that open web pages. Each
 * navigation goes to SzImpressionWebActivity with mTitle and URL extras, read one at a time from
 * the shadow activity's queue of started intents. The main looper is idled by hand after steps
 * that post work, because Robolectric's paused looper runs nothing until then.
 */
package com.garnonia.mycity.traveladvisory.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnonia.mycity.MainActivity;
import com.garnonia.mycity.yangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TravelAdvisoryFragmentTest {

    /** The travel tab's title, cycling banner, recommend tabs and page buttons. */
    @Test
    public void travelTabShowsBannerRecommendsAndPages() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Index 2 selects the travel tab; the fragment is then found by its class name plus "#2"
        // as its tag, so the index and the tag must stay in step.
        activity.switchFragment(2);
        // Idling lets the fragment transaction commit and create the fragment's view.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getSupportFragmentManager()
                .findFragmentByTag(TravelAdvisoryFragment.class.getName() + "#2").getView();
        assertEquals("旅游资讯", ((TextView) root.findViewById(R.id.tv_title_text)).getText().toString());

        // The banner moves on every 3 s, stops while paused and goes on when resumed.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.avp_banner)).getChildAt(0);
        // The banner's first child is its ViewPager, which holds two pages.
        assertEquals(2, banner.getAdapter().getCount());
        // With two pages, 3 s of main-looper time moves the banner from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, banner.getCurrentItem());
        controller.pause();
        // 6 s while paused would be two moves, but the page stays at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(1, banner.getCurrentItem());
        controller.resume();
        // After resume, one more 3 s period wraps from the last page back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, banner.getCurrentItem());

        // Two recommend tabs: 5 spots and 4 foods, each opening its details page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.stl_tab)).getChildAt(0);
        // The tab strip's first child holds one TextView per tab, in order.
        assertEquals("景点推荐", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("特产推荐", ((TextView) tabs.getChildAt(1)).getText().toString());
        ViewPager pager = root.findViewById(R.id.vp_pager);
        ShadowActivity shadow = shadowOf(activity);
        String[] details = {"景点详情", "特产详情"};
        int[] counts = {5, 4};
        // On each tab, clicking position 1 must open the path ending in /2: scenic/2 on page 0 and
        // food/2 on page 1.
        for (int page = 0; page < 2; page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            // Each page's list is taken from the pager child with the same index as the page.
            RecyclerView list = pager.getChildAt(page).findViewById(R.id.rv_recommend);
            assertEquals(counts[page], list.getAdapter().getItemCount());
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(SzImpressionWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(details[page], intent.getStringExtra("mTitle"));
            assertEquals("https://smt-web-stg.example:48443/smt/recommend/" + (page == 0 ? "scenic" : "food") + "/2",
                    intent.getStringExtra("URL"));
        }

        // The seven page buttons open their pages under their titles; 附近志愿者 opens nothing.
        int[] buttons = {R.id.tv_port_guide, R.id.tv_port_tips, R.id.tv_swap_service, R.id.tv_sz_tong,
                R.id.tv_tickets, R.id.iv_phone, R.id.img_volunteer};
        String[] titles = {"口岸导览", "通关贴士", "换汇服务", "八达通", "巴士船票", "一键救援", "志愿者服务"};
        String[] pages = {"port/guide", "port/tips", "port/exchange", "port/card", "port/traffic", "rescue", "volunteer"};
        // buttons, titles and pages are parallel arrays matched by index; these URLs use a
        // different host from the recommend links.
        for (int i = 0; i < buttons.length; i++) {
            root.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // clicks are debounced until the looper runs
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(SzImpressionWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("mTitle"));
            assertEquals("https://web-stg.example:48443/smt/" + pages[i], intent.getStringExtra("URL"));
        }
        root.findViewById(R.id.tv_volunteer_nearby).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets later clicks through the debounce
        // Null means the click queued no intent.
        assertNull(shadow.getNextStartedActivity());
    }
}
