/*
 * Opens WebActivity through goToWebActivity with a title and a URL, then checks the title bar, the
 * loaded page, the "Android" JavaScript interface and back handling. While the web view has
 * history, both the title-bar back button and the system back go back in it. The bridge's refresh
 * finishes the screen, and destroying the activity destroys the web view. A second start with no
 * extras shows that both extras are optional.
 */
package com.garnonia.mycity.traveladvisory.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garnonia.mycity.traveladvisory.common.a.JsBridge;
import com.garnonia.mycity.yangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /** Title, page with the "Android" bridge, back through history, else finish. */
    @Test
    public void showsServicePageWithBridgeAndGoesBackThroughHistory() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.goToWebActivity(host, "出入境办理", "https://service.example/visa");
        // The screen is started with the intent that goToWebActivity fired from the host, so the
        // extras' keys come from that method.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        WebActivity a = controller.get();
        WebView view = a.findViewById(R.id.bro_webview);
        ShadowWebView web = shadowOf(view);
        assertEquals("出入境办理", ((TextView) a.findViewById(R.id.tv_title_text)).getText().toString());
        assertEquals("https://service.example/visa", web.getLastLoadedUrl());

        // The bridge is fetched from the shadow by its registered name and called directly, as
        // page script would call it.
        JsBridge bridge = (JsBridge) web.getJavascriptInterface("Android");
        bridge.showToast("已提交");
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());

        // With history present, the title-bar click and the system back each call goBack once,
        // making 2, and the screen stays open.
        web.setCanGoBack(true);
        a.findViewById(R.id.iv_title_left).performClick();
        a.onBackPressed();
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(a.isFinishing());
        // refresh finishes the activity.
        bridge.refresh();
        assertTrue(a.isFinishing());
        // Destroying the activity through the controller must also destroy its web view.
        controller.destroy();
        assertTrue(web.wasDestroyCalled());

        // Started without extras: an empty title, and back with no history closes the screen.
        WebActivity bare = Robolectric.buildActivity(WebActivity.class, new Intent(host, WebActivity.class)).setup().get();
        assertEquals("", ((TextView) bare.findViewById(R.id.tv_title_text)).getText().toString());
        bare.onBackPressed();
        assertTrue(bare.isFinishing());
    }
}
