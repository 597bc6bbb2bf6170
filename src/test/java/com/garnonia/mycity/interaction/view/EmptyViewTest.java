/*
 * Checks EmptyView's states: loading, network error, empty and error each show their own icon and
 * tips, and the retry button appears only in the network-error state. The retries field counts
 * callback runs across the whole test. The network variant adds 10, so one total tells the two
 * retry lambdas apart. The second test builds the view from an attribute set to check the four
 * custom attributes and the defaults used when they are absent. assertState also requires the
 * loading layout to be hidden, so each state change is shown to leave loading.
 */
package com.garnonia.mycity.interaction.view;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnonia.mycity.yangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmptyViewTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared counter for both retry lambdas: 1 from the first and 10 from the second, so a final
     * 11 proves each fired exactly once.
     */
    private int retries;

    /** Each state's icon, tips and retry button; retry calls back in the network-error state. */
    @Test
    public void statesShowTheirViewsAndRetryOnlyWhenOffline() {
        EmptyView view = new EmptyView(app);
        view.showLoading();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_loading).getVisibility());

        // The callback passed to showNetworkError runs when the retry button is clicked; one click
        // makes retries 1.
        view.showNetworkError(() -> retries++);
        assertState(view, R.drawable.ic_common_no_network, "网络连接失败，请检查网络设置", View.VISIBLE);
        assertEquals("立即重试", text(view, R.id.rtv_retry));
        view.findViewById(R.id.rtv_retry).performClick();
        assertEquals(1, retries);

        view.showEmpty();
        assertState(view, R.drawable.ic_common_empty, "暂无数据", View.GONE);
        // showLoading returns the view, so the calls chain; showError after loading must hide the
        // loading layout again.
        view.showLoading().showError();
        assertState(view, R.drawable.ic_common_error, "加载失败，请稍后再试", View.GONE);

        // Online, the network variant is the plain error; offline, it offers the retry.
        view.showErrorForNetwork(() -> retries += 10);
        assertState(view, R.drawable.ic_common_error, "加载失败，请稍后再试", View.GONE);
        // Setting the active network info to null is how the shadow connectivity manager reports
        // being offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        view.showErrorForNetwork(() -> retries += 10);
        assertState(view, R.drawable.ic_common_no_network, "网络连接失败，请检查网络设置", View.VISIBLE);
        view.findViewById(R.id.rtv_retry).performClick();
        // The earlier online call showed no retry button, so only this click adds 10 to the
        // earlier 1.
        assertEquals(11, retries);
    }

    /** The XML attributes icon, show retry, retry text and tips, and their defaults. */
    @Test
    public void xmlAttributesSetIconRetryAndTips() {
        EmptyView view = new EmptyView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.emptyIcon, "@drawable/ic_common_no_network")
                .addAttribute(R.attr.emptyShowRetry, "true")
                .addAttribute(R.attr.emptyRetryText, "再试一次")
                .addAttribute(R.attr.emptyTips, "没有找到")
                .build());
        assertState(view, R.drawable.ic_common_no_network, "没有找到", View.VISIBLE);
        assertEquals("再试一次", text(view, R.id.rtv_retry));

        // With emptyShowRetry false and no other attributes, the view falls back to the empty
        // icon, the default tips and the default retry text, which is set even while the button is
        // hidden.
        EmptyView plain = new EmptyView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.emptyShowRetry, "false").build());
        assertState(plain, R.drawable.ic_common_empty, "暂无数据", View.GONE);
        assertEquals("立即重试", text(plain, R.id.rtv_retry));
    }

    private static void assertState(EmptyView view, int icon, String tips, int retryVisibility) {
        ImageView iconView = view.findViewById(R.id.iv_empty_icon);
        // The drawable is compared by the resource id it was created from, since drawables have no
        // value equality.
        assertEquals(icon, shadowOf(iconView.getDrawable()).getCreatedFromResId());
        assertEquals(tips, text(view, R.id.tv_empty_tips));
        assertEquals(retryVisibility, view.findViewById(R.id.rtv_retry).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.layout_loading).getVisibility());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
