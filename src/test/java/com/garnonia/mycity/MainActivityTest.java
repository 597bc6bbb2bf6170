/*
 * Drives MainActivity under Robolectric to check its bottom tabs, fragment switching, status-bar
 * colours, double-back exit and home-grid navigation. Each test gets a fresh activity, built only
 * after the news server is up and set as HTTP proxy; tearDown stops the server. Helpers look up
 * fragments by type, click grid cells by adapter position, read the next started intent, and run
 * the main looper for 500 ms after each action so clicks and fragment transactions take effect.
 */
package com.garnonia.mycity;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnonia.mycity.foreignservice.ForeignServiceFragment;
import com.garnonia.mycity.interaction.base.SimpleBrowserActivity;
import com.garnonia.mycity.interaction.fragment.InteractionFragment;
import com.garnonia.mycity.interaction.model.PageIndexData;
import com.garnonia.mycity.traveladvisory.activity.SzImpressionWebActivity;
import com.garnonia.mycity.traveladvisory.activity.TravelAdvisoryFragment;
import com.garnonia.mycity.yangzhou.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import newsserver.NewsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The same colour that "#27A5F9" parses to, with full alpha.
     */
    private static final int BLUE = 0xFF27A5F9;
    private static final int GRAY = 0xFF666666;

    private NewsServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The interaction tab fetches news: keep its HTTP on this machine.
        server = new NewsServer(new File("stubs/newsserver"));
        server.start(0);
        server.useAsHttpProxy();
        // setup takes the activity through create, start and resume before the checks run.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper so the first fragment transaction has been committed.
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Four tabs in order with icon and label, home fragment in the container, database opened. */
    @Test
    public void startShowsTabsHomeAndOpensDatabase() {
        TabLayout tabs = activity.findViewById(R.id.bottom_navigation);
        String[] labels = {"首页", "政民互动", "旅游资讯", "服务资讯"};
        int[] icons = {R.drawable.selector_index_main, R.drawable.selector_index_interaction,
                R.drawable.selector_index_travel, R.drawable.selector_index_foreign_service};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            assertEquals(labels[i], ((TextView) tab.getCustomView().findViewById(R.id.tabName)).getText());
            ImageView icon = tab.getCustomView().findViewById(R.id.tabIcon);
            // getCreatedFromResId shows that each icon came from its tab's selector resource.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(0, tabs.getSelectedTabPosition());
        MainFragment home = find(MainFragment.class);
        assertTrue(home.isVisible());
        // The home view's parent being R.id.container shows the fragment was placed there.
        assertSame(activity.findViewById(R.id.container), home.getView().getParent());
        // Only the home fragment exists at start, so each other tab's fragment is made when its
        // tab is first chosen.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getDatabasePath("mycity.db").exists());
    }

    /** Each tab's fragment is created once, shown/hidden, and sets its status bar colour. */
    @Test
    public void tabsShowHideFragmentsAndColourStatusBar() {
        MainFragment home = find(MainFragment.class);
        assertEquals(BLUE, activity.getWindow().getStatusBarColor());

        ((TabLayout) activity.findViewById(R.id.bottom_navigation)).getTabAt(2).select();
        TravelAdvisoryFragment travel = find(TravelAdvisoryFragment.class);
        assertTrue(travel.isVisible());
        assertTrue(home.isHidden());
        assertEquals(GRAY, activity.getWindow().getStatusBarColor());

        // The index follows the tab order: 0 home, 1 interaction, 2 travel, 3 service.
        activity.switchFragment(3);
        ForeignServiceFragment service = find(ForeignServiceFragment.class);
        assertTrue(service.isVisible());
        assertTrue(travel.isHidden());
        assertEquals(BLUE, activity.getWindow().getStatusBarColor());

        // Shown again: same instances, colours applied again on show.
        activity.switchFragment(2);
        assertSame(travel, find(TravelAdvisoryFragment.class));
        assertTrue(travel.isVisible());
        assertTrue(service.isHidden());
        assertEquals(GRAY, activity.getWindow().getStatusBarColor());
        activity.switchFragment(0);
        assertTrue(home.isVisible());
        assertTrue(travel.isHidden());
        assertEquals(BLUE, activity.getWindow().getStatusBarColor());
        // Selecting the tab already shown changes nothing.
        activity.switchFragment(0);
        assertTrue(home.isVisible());
        // Home, travel and service were each made once. Interaction was never chosen, so it does
        // not exist.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }

    /** A back press shows the hint; a second within 2000 ms finishes, a later one hints again. */
    @Test
    public void doubleBackWithinTwoSecondsFinishes() throws InterruptedException {
        // The first press only shows the hint toast.
        activity.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // The activity reads System.currentTimeMillis, which Robolectric's clock does not move.
        Thread.sleep(2100);
        // More than 2000 ms after the first press, this press counts as a first press again and
        // shows a second toast.
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // This third press comes within 2000 ms of the second, so it finishes the activity without
        // a new toast.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** The home grids switch to the interaction channel or open their pages. */
    @Test
    public void homeGridsOpenChannelsAndPages() {
        MainFragment home = find(MainFragment.class);
        // Grid cell 2 opens the interaction tab on pager page 2.
        click(home.mRvInteraction, 2);
        InteractionFragment interaction = find(InteractionFragment.class);
        assertTrue(interaction.isVisible());
        assertTrue(home.isHidden());
        ViewPager pager = interaction.getView().findViewById(R.id.pager);
        AppBarLayout appBar = interaction.getView().findViewById(R.id.appBarLayout);
        assertEquals(2, pager.getCurrentItem());
        // The app bar's top equals minus its whole scroll range, so it is fully collapsed. The
        // next check keeps this from passing as 0 == 0.
        assertEquals(-appBar.getTotalScrollRange(), appBar.getTop());
        assertTrue(appBar.getTotalScrollRange() > 0);

        activity.switchFragment(0);
        click(home.mRvInteraction, 3);
        // The pager fetched earlier still moves, so the interaction fragment keeps its view while
        // it is hidden.
        assertEquals(3, pager.getCurrentItem());
        activity.switchFragment(0);
        home.getView().findViewById(R.id.tv_interaction_more).performClick();
        idle();
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.bottom_navigation)).getSelectedTabPosition());
        // The "more" link selects tab 1 and resets the pager to page 0.
        assertEquals(0, pager.getCurrentItem());

        activity.switchFragment(0);
        click(home.mRvJob, 1);
        // getNextStartedActivity takes intents off the queue in order, so each check reads the
        // intent from the click just before it. Job cells use SimpleBrowserActivity's extra keys.
        // Tool and smart-city cells use "URL" and "mTitle".
        assertStarted(SimpleBrowserActivity.class, SimpleBrowserActivity.EXTRA_URL,
                "https://smt-web.example:10443/nantong/startup/startuplist",
                SimpleBrowserActivity.STATIC_TITLE_CONTENT, "创业政策");
        click(home.mRvJob, 2);
        assertStarted(SimpleBrowserActivity.class, SimpleBrowserActivity.EXTRA_URL,
                "https://smt-web.example:10443/nantong/laberrights/laberlist",
                SimpleBrowserActivity.STATIC_TITLE_CONTENT, "劳动权益");
        click(home.mRvTool, 1);
        assertStarted(SzImpressionWebActivity.class, "URL",
                "http://wxswj.szds.gov.cn/wxswj/work/wxpt/wxpt06/index.jsp", "mTitle", "发票查验");
        click(home.mRvSmartCity, 3);
        assertStarted(SzImpressionWebActivity.class, "URL",
                "http://wap.szeb.sz.gov.cn/bmcxw/sxblcxw/", "mTitle", "办事查询");

        // A page index that comes while the channel tab's view is destroyed fails nowhere.
        activity.getSupportFragmentManager().beginTransaction().detach(interaction).commitNow();
        Failures failures = new Failures();
        EventBus.getDefault().register(failures);
        // When a subscriber throws, EventBus by default posts a SubscriberExceptionEvent, which
        // Failures records. An empty list means no handler of PageIndexData threw before
        // unregister.
        EventBus.getDefault().post(new PageIndexData(2));
        EventBus.getDefault().unregister(failures);
        assertTrue(failures.thrown.isEmpty());
    }

    public static class Failures {
        final List<Throwable> thrown = new ArrayList<>();

        @Subscribe
        public void onFailure(SubscriberExceptionEvent event) {
            thrown.add(event.throwable);
        }
    }

    private void click(RecyclerView grid, int position) {
        // Returns null when the cell is not laid out, so the assertion fails with a clear message
        // instead of a NullPointerException.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
        idle();
    }

    private void assertStarted(Class<?> screen, String urlKey, String url, String titleKey, String title) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(urlKey));
        assertEquals(title, intent.getStringExtra(titleKey));
    }

    /**
     * Returns the first fragment of that type, or fails naming the type when none exists.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void idle() {
        // Moves Robolectric's main-looper clock 500 ms ahead and runs every task due by then,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
