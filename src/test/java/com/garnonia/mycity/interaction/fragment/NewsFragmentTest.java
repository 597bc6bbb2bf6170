/*
 * Runs the interaction tab's news channels under Robolectric against a NewsServer that is started
 * on a free port and used as the HTTP proxy. Connectivity is switched off and on through the
 * ConnectivityManager shadow. Each test opens MainActivity on fragment 1 and takes a NewsFragment
 * from the pager adapter. It then polls with waitFor until the adapter's rows, the footer or the
 * error view reach the expected state. stopServer undoes shared state: it clears the proxy
 * properties and removes sticky EventBus events, because top news are posted sticky and would
 * otherwise reach later tests.
 */
package com.garnonia.mycity.interaction.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnonia.mycity.MainActivity;
import com.garnonia.mycity.interaction.activity.CollectionWebActivity;
import com.garnonia.mycity.interaction.adapter.InteractionNewsAdapter;
import com.garnonia.mycity.interaction.model.NewsListData;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsBean;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsBeanTable;
import com.garnonia.mycity.yangzhou.R;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import newsserver.NewsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6, 7 and 8: the news channels of the interaction tab, fed by the stand-in news server. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    private NewsServer server;
    private ConnectivityManager connectivity;
    /**
     * The network info as found before any test changes it, kept so a test can restore
     * connectivity after setting it to null.
     */
    private NetworkInfo online;

    @Before
    public void startServer() throws Exception {
        server = new NewsServer(new File("stubs/newsserver"));
        // Port 0 lets the system choose a free port.
        server.start(0);
        server.useAsHttpProxy();
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        online = connectivity.getActiveNetworkInfo();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Sticky events stay in the default EventBus after a test, so without this a later channel
        // would still receive earlier top news.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Offline the channel shows the toast and the retry view; retry loads page 0, the end loads page 1. */
    @Test
    public void channelRetriesOfflineThenShowsPagesInTheLayoutsOfTheirArticleTypes() throws Exception {
        // Removing the active network before the channel opens makes its first fetch fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NewsFragment news = channel(open(), 0);
        RecyclerView list = news.getView().findViewById(R.id.recycler_view);
        // With no rows, the list's first child is the error view, so its tips text shows which
        // failure was reported.
        waitFor(() -> string(R.string.common_network_error_tips).equals(tips(list)));
        assertEquals(string(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
        View error = list.getChildAt(0);
        assertEquals(View.VISIBLE, error.findViewById(R.id.rtv_retry).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Retry runs after the network is restored and loads page 0: N001 to N020.
        error.findViewById(R.id.rtv_retry).performClick();
        waitFor(() -> rows(news).size() == 20);
        assertEquals(ids(1, 20), ids(news));
        // N001..N005 have articleType 1..5
        List<String> layouts = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            layouts.add(layoutOf(row(list, i)));
        }
        assertEquals(Arrays.asList("tagged", "three pictures", "picture right", "plain", "picture below"), layouts);
        assertEquals("今日要闻第1条：城市服务动态", text(row(list, 0), R.id.tv_title));
        assertEquals("扬州发布  2026-12-01", text(row(list, 0), R.id.tv_publish));
        // A three-picture row bound again to an item with one link keeps none of its earlier pictures
        RecyclerView.ViewHolder three = list.findViewHolderForAdapterPosition(1);
        ImageView second = three.itemView.findViewById(R.id.iv_02);
        second.setImageDrawable(new ColorDrawable(Color.RED));
        rows(news).get(1).resourceLinks = "http://smt-app-stg.example/files/news.png";
        ((InteractionNewsAdapter) list.getAdapter()).onBindViewHolder(three, 1);
        assertNull(second.getDrawable());

        // Scrolling to position 20, the footer after 20 rows, triggers the next page. Page 1
        // brings only three rows (23 in all), and a short page ends loading.
        list.scrollToPosition(20);
        waitFor(() -> rows(news).size() == 23 && footerShows(list, R.id.load_more_end));
        assertEquals(ids(1, 23), ids(news));
    }

    /** Cached news show first; pull to refresh stores page 0 in place of that channel's cache. */
    @Test
    public void cachedNewsShowFirstAndPageZeroReplacesTheChannelsCache() throws Exception {
        // The activity is built first so the database is open before cache() inserts rows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Channel 0 has type 3, so only OLD3 should show, and the type 4 row is the one whose
        // cache must stay untouched.
        cache("OLD3", 3);
        cache("OLD4", 4);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.switchFragment(1);
        NewsFragment news = channel(activity, 0);
        // the cached row shows, then the fetch fails
        waitFor(() -> footerShows((RecyclerView) news.getView().findViewById(R.id.recycler_view), R.id.load_more_fail));
        assertEquals(Arrays.asList("OLD3"), ids(news));
        assertEquals(string(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) news.getView();
        pull(refresh);
        waitFor(() -> rows(news).size() == 20);
        assertEquals(ids(1, 20), ids(news));
        assertFalse(refresh.isRefreshing());
        // stored() reads the table directly: type 3 now holds exactly page 0, with OLD3 gone,
        // while type 4 still holds OLD4.
        assertEquals(ids(1, 20), stored(3));
        assertEquals(Arrays.asList("OLD4"), stored(4));
    }

    /** A code other than 200 shows the server's msg and the error view without retry. */
    @Test
    public void serverErrorShowsItsMessageAndTheErrorView() throws Exception {
        // The error is carried in the JSON code while the HTTP status stays 200, so only the app's
        // own handling of code can produce the message. Every path gets the same body.
        HttpServer errors = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        errors.createContext("/", exchange -> {
            byte[] body = "{\"code\":500,\"msg\":\"服务器繁忙\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        errors.start();
        // Only the proxy port is switched to this server for the test.
        System.setProperty("http.proxyPort", String.valueOf(errors.getAddress().getPort()));
        try {
            NewsFragment news = channel(open(), 0);
            RecyclerView list = news.getView().findViewById(R.id.recycler_view);
            waitFor(() -> string(R.string.common_error_tips).equals(tips(list)));
            assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
            // A server error hides the retry button, unlike the network error in the first test.
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rtv_retry).getVisibility());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            errors.stop(0);
        }
    }

    /** A tapped row opens CollectionWebActivity on its own informationLinkH5. */
    @Test
    public void tappingRowsOpensTheirNewsPages() throws Exception {
        MainActivity activity = open();
        NewsFragment news = channel(activity, 0);
        waitFor(() -> rows(news).size() == 20);
        RecyclerView list = news.getView().findViewById(R.id.recycler_view);
        // Positions 1 and 2 hold N002 and N003, hence "N00" + (i + 1); the expression only fits
        // positions below 9.
        for (int i : new int[]{1, 2}) {
            row(list, i).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(CollectionWebActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("http://smt-app-stg.example/news/N00" + (i + 1) + ".html",
                    started.getStringExtra(CollectionWebActivity.EXTRA_URL));
        }
    }

    /** The first two news of a sticky NewsListData lead the 今日要闻 list, once each; other channels ignore them. */
    @Test
    public void stickyTopNewsArePinnedOnceAtTheTopOfTheFirstChannel() throws Exception {
        // Three top news are posted, but only N005 and N006 are expected to be pinned. They move
        // from their places in page 0, while N010 stays where page 0 put it.
        EventBus.getDefault().postSticky(top("N005", "N006", "N010"));
        MainActivity activity = open();
        NewsFragment news = channel(activity, 0);
        // Page 0 still gives 20 rows: 2 pinned, N001 to N004, then N007 to N020.
        waitFor(() -> rows(news).size() >= 20);
        List<String> expected = new ArrayList<>(Arrays.asList("N005", "N006"));
        expected.addAll(ids(1, 4));
        expected.addAll(ids(7, 20));
        assertEquals(expected, ids(news));
        RecyclerView list = news.getView().findViewById(R.id.recycler_view);
        assertEquals("置顶N005", text(row(list, 0), R.id.tv_title));
        // the pinned news counted in that full page, so the next page still loads
        waitFor(() -> footerShows(list, R.id.load_more_end));
        expected.addAll(ids(21, 23));
        assertEquals(expected, ids(news));
        NewsFragment politics = channel(activity, 1);
        waitFor(() -> rows(politics).size() > 0);
        assertFalse(ids(politics).contains("N005"));
    }

    /**
     * Paging rules: the next page starts at the list size, pinned news that come in it are
     * dropped, a short page ends loading; new top news replace the old ones.
     */
    @Test
    public void nextPageStartsAtTheListSizeAndDropsPinnedNews() throws Exception {
        // Page 0 plus the two pinned news gives 22 rows. The next page then starts at offset 22.
        EventBus.getDefault().postSticky(top("N022", "N023"));
        NewsFragment news = channel(open(), 0);
        waitFor(() -> rows(news).size() == 22);
        RecyclerView list = news.getView().findViewById(R.id.recycler_view);
        list.scrollToPosition(22);
        // offset 22 brings N023 alone, which is pinned already
        waitFor(() -> footerShows(list, R.id.load_more_end));
        List<String> expected = new ArrayList<>(Arrays.asList("N022", "N023"));
        expected.addAll(ids(1, 20));
        assertEquals(expected, ids(news));

        EventBus.getDefault().postSticky(top("N005", "N006"));
        // Idling delivers the new sticky event on the main thread. The old pinned news leave the
        // list, and N005 and N006 are taken from their places in page 0.
        shadowOf(Looper.getMainLooper()).idle();
        expected = new ArrayList<>(Arrays.asList("N005", "N006"));
        expected.addAll(ids(1, 4));
        expected.addAll(ids(7, 20));
        assertEquals(expected, ids(news));
    }

    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.switchFragment(1);
        return activity;
    }

    /**
     * Throws AssertionError when MainActivity has no InteractionFragment attached.
     */
    private static NewsFragment channel(MainActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InteractionFragment) {
                ViewPager pager = f.getView().findViewById(R.id.pager);
                return (NewsFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
            }
        }
        throw new AssertionError("no InteractionFragment");
    }

    private static NewsListData top(String... ids) {
        NewsListData data = new NewsListData();
        data.list = new ArrayList<>();
        for (String id : ids) {
            InteractionNewsBean bean = new InteractionNewsBean();
            bean.informationId = id;
            bean.title = "置顶" + id;
            // The title prefix lets a test recognise a pinned row by its text, as the
            // first-channel test does at row 0.
            bean.articleType = 1;
            data.list.add(bean);
        }
        return data;
    }

    /**
     * Inserts one row straight into the cache table under channel type. The articleType is fixed
     * at 4, and no other field is set apart from sourceType.
     */
    private static void cache(String id, int type) {
        InteractionNewsBean bean = new InteractionNewsBean();
        bean.informationId = id;
        bean.type = type;
        bean.sourceType = 5;
        bean.articleType = 4;
        bean.insert();
    }

    /**
     * Sorting makes the comparison independent of row order in the table; ids(from, to) is already
     * ascending.
     */
    private static List<String> stored(int type) {
        return SQLite.select().from(InteractionNewsBean.class).where(InteractionNewsBeanTable.type.eq(type)).queryList()
                .stream().map(b -> b.informationId).sorted().collect(Collectors.toList());
    }

    private static List<InteractionNewsBean> rows(NewsFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        return ((InteractionNewsAdapter) list.getAdapter()).getData();
    }

    private static List<String> ids(NewsFragment fragment) {
        return rows(fragment).stream().map(b -> b.informationId).collect(Collectors.toList());
    }

    private static List<String> ids(int from, int to) {
        List<String> ids = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Zero-padded to three digits: 7 gives "N007".
            ids.add(String.format("N%03d", i));
        }
        return ids;
    }

    /**
     * Scrolling and idling let the holder be laid out first; an unlaid position yields null and
     * the call throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Tells the row layouts apart by their views. iv_01 appears only in the three-picture layout,
     * and a visible rtv_tag means tagged while a hidden one means plain. Otherwise, a picture
     * sharing its parent with the title means the picture sits below it.
     */
    private static String layoutOf(View row) {
        if (row.findViewById(R.id.iv_01) != null) {
            return "three pictures";
        }
        if (row.findViewById(R.id.rtv_tag) != null) {
            return row.findViewById(R.id.rtv_tag).getVisibility() == View.VISIBLE ? "tagged" : "plain";
        }
        return row.findViewById(R.id.iv_icon).getParent() == row.findViewById(R.id.tv_title).getParent()
                ? "picture below" : "picture right";
    }

    /**
     * The footer is the last adapter position. A footer not yet laid out returns false instead of
     * throwing, so waitFor keeps polling.
     */
    private static boolean footerShows(RecyclerView list, int stateView) {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(last);
        View view = footer == null ? null : footer.itemView.findViewById(stateView);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** The tips of the error view the empty list shows. */
    private static String tips(RecyclerView list) {
        // When the list has no rows, its only child is the error view.
        View empty = list.getChildAt(0);
        View tips = empty == null ? null : empty.findViewById(R.id.tv_empty_tips);
        return tips == null ? null : ((TextView) tips).getText().toString();
    }

    /** What a pull of the list does: the spinner shows and the fragment's refresh listener runs. */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        // The refresh listener is held in a private field, so it is read by reflection. The
        // spinner is set first, as a real pull would do, so the test can check that the fragment
        // clears it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Up to 500 rounds of main-looper idle plus a 20 ms sleep, about 10 seconds, let background
     * fetches finish. The final check fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
