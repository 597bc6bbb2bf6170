/*
 * Drives SimpleBrowserActivity through its start variants: a static title, no static title, and no
 * title bar. The tests act as the X5 WebView's clients and check the title, the progress bar, how
 * document links and app links are handled, the error view and its text for each network state,
 * the retry reload, and back through the history. The activity's fields browserView, titleView,
 * progressBarWeb and errorLayout are read directly.
 */
package com.garnonia.mycity.interaction.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.garnonia.mycity.interaction.brower.FileBrowseActivity;
import com.garnonia.mycity.yangzhou.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SimpleBrowserActivityTest {

    private static final String URL = "https://jobs.example/jobfair/list";

    /**
     * Takes the starter as a callback so each static start method can be tested. The intent it
     * fires on the host then starts the real activity.
     */
    private static SimpleBrowserActivity start(Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return Robolectric.buildActivity(SimpleBrowserActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static ShadowWebView web(SimpleBrowserActivity a) {
        return shadowOf((android.webkit.WebView) a.browserView.getView());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Static title, progress, a document link, app links, an unknown app link left alone. */
    @Test
    public void showsPageUnderItsTitleAndHandlesDocumentAndAppLinks() {
        SimpleBrowserActivity a = start(h -> SimpleBrowserActivity.actionStart(h, URL, "招聘会"));
        WebView x5 = a.browserView;
        WebViewClient client = x5.getWebViewClient();
        assertEquals(URL, web(a).getLastLoadedUrl());
        // After the page finishes, the static title given at start is what the bar shows.
        client.onPageFinished(x5, URL);
        assertEquals("招聘会", text(a.titleView, R.id.tv_title_text));

        // The progress bar shows partial progress and hides at 100.
        x5.getWebChromeClient().onProgressChanged(x5, 30);
        assertEquals(View.VISIBLE, a.progressBarWeb.getVisibility());
        assertEquals(30, a.progressBarWeb.getProgress());
        x5.getWebChromeClient().onProgressChanged(x5, 100);
        assertEquals(View.GONE, a.progressBarWeb.getVisibility());

        // A spreadsheet link is taken over and sent to FileBrowseActivity, with its address in the
        // file_url extra.
        assertTrue(client.shouldOverrideUrlLoading(x5, "https://jobs.example/files/list.xlsx"));
        Intent doc = shadowOf(a).getNextStartedActivity();
        assertEquals(FileBrowseActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals("https://jobs.example/files/list.xlsx", doc.getSerializableExtra("file_url"));

        // The login link is handled (true), while an unknown app link is left alone (false).
        // Neither one starts an activity, as the null below shows.
        assertTrue(client.shouldOverrideUrlLoading(x5, "smt://app/login"));
        assertFalse(client.shouldOverrideUrlLoading(x5, "smt://app/unknown"));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        // The goback link is handled by finishing this activity.
        assertTrue(client.shouldOverrideUrlLoading(x5, "smt://app/goback"));
        assertTrue(a.isFinishing());

        // The static-title start variant finishes on the close link too.
        SimpleBrowserActivity other = start(h -> SimpleBrowserActivity.actionStartStaticTitle(h, URL, "创业政策"));
        assertTrue(other.browserView.getWebViewClient().shouldOverrideUrlLoading(other.browserView, "smt://app/close"));
        assertTrue(other.isFinishing());
    }

    /** Without a static title the page's own title shows. */
    @Test
    public void withoutStaticTitleShowsThePagesTitle() {
        SimpleBrowserActivity a = start(h -> SimpleBrowserActivity.actionStart(h, URL));
        a.browserView.getWebViewClient().onPageFinished(a.browserView, URL);
        // Without a static title, the bar copies the WebView's own title, which must not be empty
        // for this check to mean anything.
        assertEquals(a.browserView.getTitle(), text(a.titleView, R.id.tv_title_text));
        assertFalse(a.browserView.getTitle().isEmpty());
    }

    /** No-title start: the bar is hidden but shown over an error; the error follows the network; back. */
    @Test
    public void errorViewFollowsNetworkAndBackGoesThroughHistory() {
        SimpleBrowserActivity a = start(h -> SimpleBrowserActivity.actionStartWithNotitle(h, URL));
        WebView x5 = a.browserView;
        // The no-title start hides the title bar.
        assertEquals(View.GONE, a.titleView.getVisibility());

        // An error shows the error layout and brings the bar back. With the shadow's default
        // active network the general message shows and retry stays hidden.
        x5.getWebViewClient().onReceivedError(x5, -2, "failed", URL);
        assertEquals(View.VISIBLE, a.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, a.titleView.getVisibility());
        assertEquals(a.getString(R.string.common_error_tips), text(a.errorLayout, R.id.tv_empty_tips));
        assertEquals(View.GONE, a.errorLayout.findViewById(R.id.rtv_retry).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) a.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next error shows the network message, and the retry button,
        // when clicked, reloads once.
        shadowOf(cm).setActiveNetworkInfo(null);
        x5.getWebViewClient().onReceivedError(x5, -2, "failed", URL);
        assertEquals(a.getString(R.string.common_network_error_tips), text(a.errorLayout, R.id.tv_empty_tips));
        a.errorLayout.findViewById(R.id.rtv_retry).performClick();
        assertEquals(1, web(a).getReloadInvocations());

        // Going back through history also hides the error layout and the title bar again, and the
        // activity stays open.
        web(a).setCanGoBack(true);
        a.onBackPressed();
        assertEquals(1, web(a).getGoBackInvocations());
        assertEquals(View.GONE, a.errorLayout.getVisibility());
        assertEquals(View.GONE, a.titleView.getVisibility());
        assertFalse(a.isFinishing());
        web(a).setCanGoBack(false);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
