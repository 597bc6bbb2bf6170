/*
 * Tests SzImpressionWebActivity, a web screen opened through actionStart with a URL and a title.
 * start goes through a plain host activity so the intent is the one actionStart really builds.
 * Each test then calls the BrowserView's WebViewClient and WebChromeClient callbacks directly to
 * simulate page events and link clicks. The shadow web view records the last loaded URL and the
 * goBack calls, and these stand in for what the page would see. The three tests cover page events
 * and special links, link routing, and back-press order with the file chooser.
 */
package com.garnonia.mycity.traveladvisory.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnonia.mycity.interaction.brower.FileBrowseActivity;
import com.garnonia.mycity.traveladvisory.base.PhotoViewPager;
import com.garnonia.mycity.traveladvisory.browser.BrowserView;
import com.garnonia.mycity.yangzhou.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SzImpressionWebActivityTest {

    private static final String URL = "https://travel.example/spot/12";

    /**
     * The screen is started with the intent that actionStart fired from the host, so the extras'
     * keys are whatever actionStart writes.
     */
    private static SzImpressionWebActivity start() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SzImpressionWebActivity.actionStart(host, URL, "景点详情");
        return Robolectric.buildActivity(SzImpressionWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static ShadowWebView web(SzImpressionWebActivity a) {
        // The BrowserView's view is cast to the platform WebView so its Robolectric shadow can be
        // read.
        return shadowOf((android.webkit.WebView) a.getBrowserView().getView());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Title, progress, error view until the next page start, a call, app links, an archive. */
    @Test
    public void showsPageWithTitleErrorViewCallAndAppLinks() {
        SzImpressionWebActivity a = start();
        BrowserView x5 = a.getBrowserView();
        WebViewClient client = x5.getWebViewClient();
        assertEquals(URL, web(a).getLastLoadedUrl());
        assertEquals("景点详情", text(a.titleView, R.id.tv_title_text));
        // A page start keeps the error view hidden.
        client.onPageStarted(x5, URL, null);
        assertEquals(View.GONE, a.emptyView.getVisibility());
        // While the page is fine, the page's own title replaces the one from the intent.
        x5.getWebChromeClient().onReceivedTitle(x5, "瘦西湖");
        assertEquals("瘦西湖", text(a.titleView, R.id.tv_title_text));
        x5.getWebChromeClient().onProgressChanged(x5, 60);
        assertEquals(60, a.progressBar.getProgress());

        // After a load error, the error view shows and the title goes back to the one passed at
        // start, so a failing page's title does not stick.
        client.onReceivedError(x5, -2, "failed", URL);
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals("景点详情", text(a.titleView, R.id.tv_title_text));
        // The next page start hides the error view again, which is how a reload clears it.
        client.onPageStarted(x5, URL, null);
        assertEquals(View.GONE, a.emptyView.getVisibility());

        // tel: links are consumed and open a confirmation dialog showing the number; only
        // confirming starts ACTION_DIAL with the same tel URI.
        assertTrue(client.shouldOverrideUrlLoading(x5, "tel:051487654321"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("051487654321", text(dialog.getWindow().getDecorView(), R.id.tv_context));
        assertEquals("取消", text(dialog.getWindow().getDecorView(), R.id.tv_cancel));
        assertEquals("呼叫", text(dialog.getWindow().getDecorView(), R.id.tv_confirm));
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:051487654321"), dial.getData());

        assertTrue(client.shouldOverrideUrlLoading(x5, "smt://app/getAppVersion?cb=onVersion"));
        assertEquals("javascript:onVersion('{\"version\":\"1.0\"}')", web(a).getLastLoadedUrl());

        // A .zip link is consumed with a toast, and no activity is started.
        assertTrue(client.shouldOverrideUrlLoading(x5, "https://travel.example/files/guide.zip"));
        assertEquals("文件无法打开，请到深圳政府网站下载", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        assertFalse(a.isFinishing());
        client.onPageStarted(x5, "smt://app/close", null);
        assertTrue(a.isFinishing());
    }

    /** The travel base's URL handling: documents, photos, consumed app links, error paths, plain pages. */
    @Test
    public void linksOpenDocumentsAndPhotosOrAreConsumed() {
        SzImpressionWebActivity a = start();
        BrowserView x5 = a.getBrowserView();
        WebViewClient client = x5.getWebViewClient();
        // Extension matching ignores case, as .PDF shows; each document goes to FileBrowseActivity
        // in the file_url extra.
        for (String doc : new String[]{"https://travel.example/a.txt", "https://travel.example/b.PDF"}) {
            assertTrue(client.shouldOverrideUrlLoading(x5, doc));
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(FileBrowseActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(doc, intent.getSerializableExtra("file_url"));
        }

        // A single image link with an upper-case .JPG opens the in-screen photo pager with one
        // page.
        assertTrue(client.shouldOverrideUrlLoading(x5, "https://travel.example/p/1.JPG"));
        PhotoViewPager photos = a.photoViewpager;
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertEquals(1, photos.getAdapter().getCount());
        assertTrue(client.shouldOverrideUrlLoading(x5, "smt://all/picture?index=2&u=http://img/a.png&u=http://img/b.png&u=http://img/c.png"));
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(2, photos.getCurrentItem());

        // The URL loaded so far is kept, to show that the consumed links below load nothing into
        // the page.
        String loaded = web(a).getLastLoadedUrl();
        assertTrue(client.shouldOverrideUrlLoading(x5, "smt://app/loginWithCallback?cb=onLogin"));
        // The map link carries lgt, name and lat, here not in that order.
        assertTrue(client.shouldOverrideUrlLoading(x5, "smt://szyx/map?lgt=119.4&name=瘦西湖&lat=32.4"));
        // Malformed links land in the error paths and are still consumed.
        assertTrue(client.shouldOverrideUrlLoading(x5, "smt://szyx/map?lgt=119.4"));
        assertTrue(client.shouldOverrideUrlLoading(x5, "smt://app/getAppVersion?"));
        // None of the login, map or malformed links loaded a new URL.
        assertEquals(loaded, web(a).getLastLoadedUrl());
        // An ordinary page link returns false so the web view loads it itself, and no link above
        // started an activity.
        assertFalse(client.shouldOverrideUrlLoading(x5, "https://travel.example/spot/13"));
        assertNull(shadowOf(a).getNextStartedActivity());

        // A failed load of smt://app/closewebview closes the screen.
        client.onReceivedError(x5, -10, "unsupported", "smt://app/closewebview");
        assertTrue(a.isFinishing());
    }

    /** Back order: full-screen view, photo viewer, history, finish; a file chooser gets its result. */
    @Test
    public void backClosesFullScreenThenPhotosThenHistoryAndFileChooserGetsResult() {
        SzImpressionWebActivity a = start();
        BrowserView x5 = a.getBrowserView();
        WebChromeClient chrome = x5.getWebChromeClient();

        // chosen::add acts as the value callback that receives the picked URI.
        List<Uri> chosen = new ArrayList<>();
        chrome.openFileChooser(chosen::add, "image/*", "");
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Returning RESULT_OK with a data URI makes the activity hand that URI to the callback.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals(Uri.parse("content://media/1"), chosen.get(0));

        // Opens the photo pager so that back has a photo layer to close after the full-screen
        // view.
        x5.getWebViewClient().shouldOverrideUrlLoading(x5, "https://travel.example/p/1.png");
        int[] hidden = new int[1];
        View video = new View(a);
        // A custom view, such as full-screen video, is added on top of the decor view and switches
        // the screen to landscape.
        chrome.onShowCustomView(video, () -> hidden[0]++);
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        assertEquals(video.getParent(), decor.getChildAt(decor.getChildCount() - 1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // A second custom view while one is showing is refused: its hide callback runs at once,
        // adding 10, and the first view stays.
        chrome.onShowCustomView(new View(a), () -> hidden[0] += 10);
        assertEquals(10, hidden[0]);

        web(a).setCanGoBack(true);
        // The first back hides the custom view: its container leaves the decor, its callback runs
        // (total 11) and portrait returns, while the photo pager stays visible.
        a.onBackPressed();
        assertNull(video.getParent().getParent());
        assertEquals(11, hidden[0]);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertEquals(View.VISIBLE, a.photoViewpager.getVisibility());
        // The second back closes the photo pager without going back in history.
        a.onBackPressed();
        assertEquals(View.GONE, a.photoViewpager.getVisibility());
        assertEquals(0, web(a).getGoBackInvocations());
        // The third back goes back in history; only when no history is left does back finish the
        // screen.
        a.onBackPressed();
        assertEquals(1, web(a).getGoBackInvocations());
        web(a).setCanGoBack(false);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
