/*
 * Drives CollectionWebActivity, the in-app viewer for collected news. The start helper launches it
 * through actionStart from a throwaway host activity. The tests then act as the page: through the
 * shadow WebView's chrome client and the BrowserView's own clients they send titles, picture
 * links, file chooser requests, full-screen video and close links. They check the title bar, the
 * picture pager, the file chooser callbacks, the error view, the back-press order and when the
 * activity finishes.
 */
package com.garnonia.mycity.interaction.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnonia.mycity.interaction.brower.BrowserView;
import com.garnonia.mycity.interaction.view.PhotoViewPager;
import com.garnonia.mycity.yangzhou.R;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionWebActivityTest {

    /**
     * Address of the news page that the first test loads and the second test uses as an ordinary
     * link.
     */
    private static final String NEWS = "https://news.example/detail/1001.html";

    /** FileProvider keeps each authority's roots in a static cache; each test has its own data directory. */
    @After
    public void forgetProviderRoots() throws Exception {
        // Reflection into FileProvider's private static cache of path roots, keyed by authority.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * actionStart builds the intent on the host, and that intent then starts the real activity.
     * The two ids passed along are not checked by these tests. Idling the main looper runs any
     * work the activity posted during setup.
     */
    private static CollectionWebActivity start(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CollectionWebActivity.actionStart(host, url, "1001", "3");
        CollectionWebActivity a = Robolectric.buildActivity(CollectionWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static ShadowWebView web(CollectionWebActivity a) {
        // getView gives the platform WebView under the BrowserView, whose shadow records loads,
        // back calls and clients.
        return shadowOf((android.webkit.WebView) a.getBrowserView().getView());
    }

    /**
     * Minimal chooser parameters for images. The capture flag decides whether the activity opens
     * the camera or a content picker, as the test checks.
     */
    private static WebChromeClient.FileChooserParams chooser(boolean capture) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return capture; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
    }

    /**
     * The picture pager is looked up among the BrowserView's siblings. The result is null until a
     * picture link creates it, which the second test relies on.
     */
    private static PhotoViewPager photos(CollectionWebActivity a) {
        ViewGroup parent = (ViewGroup) a.getBrowserView().getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof PhotoViewPager) {
                return (PhotoViewPager) parent.getChildAt(i);
            }
        }
        return null;
    }

    /** The news page with its title, pictures, file chooser, full-screen view, resize and back. */
    @Test
    public void showsNewsPageWithPicturesFileChooserFullScreenAndBack() {
        CollectionWebActivity a = start(NEWS);
        BrowserView x5 = a.getBrowserView();
        android.webkit.WebView sys = (android.webkit.WebView) x5.getView();
        assertEquals(NEWS, web(a).getLastLoadedUrl());
        // The page title goes through the platform WebChromeClient that the shadow holds, and it
        // ends up in the title bar.
        web(a).getWebChromeClient().onReceivedTitle(sys, "市政府召开常务会议");
        assertEquals("市政府召开常务会议", ((TextView) a.findViewById(R.id.tv_title_text)).getText().toString());
        View content = ((FrameLayout) a.findViewById(android.R.id.content)).getChildAt(0);
        // Keyboard resize: with no keyboard the content takes the whole visible height.
        assertEquals(a.getResources().getDisplayMetrics().heightPixels, content.getLayoutParams().height);

        // Picture links are taken over (true) instead of loaded. The url parameters become the
        // pager's pages, and index=1 selects the second of the two.
        assertTrue(x5.getWebViewClient().shouldOverrideUrlLoading(x5,
                "smt://all/picture?index=1&url=http://img.example/a.jpg&url=http://img.example/b.jpg"));
        assertEquals(View.VISIBLE, photos(a).getVisibility());
        assertEquals(2, photos(a).getAdapter().getCount());
        assertEquals(1, photos(a).getCurrentItem());
        // An address keeps its own query part, and an empty one is taken as it is.
        assertTrue(x5.getWebViewClient().shouldOverrideUrlLoading(x5,
                "smt://all/picture?index=0&url=http://img.example/c.jpg?w=640&url="));
        assertEquals(2, photos(a).getAdapter().getCount());
        // Each page view is tagged with the image address it shows, so the tag shows how the
        // address was split.
        assertEquals("http://img.example/c.jpg?w=640",
                ((View) photos(a).getAdapter().instantiateItem(photos(a), 0)).getTag());

        List<Uri[]> chosen = new ArrayList<>();
        // chosen::add serves as the page's ValueCallback, so each answer from the activity lands
        // in the list in order.
        web(a).getWebChromeClient().onShowFileChooser(sys, chosen::add, chooser(false));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A cancelled pick must still answer the page, with null, or the page's file input would
        // wait for an answer.
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(1, chosen.size());
        assertNull(chosen.get(0));
        // A photo taken by the camera comes back as the file it was told to write.
        web(a).getWebChromeClient().onShowFileChooser(sys, chosen::add, chooser(true));
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera returns no data intent. The result is the EXTRA_OUTPUT Uri that the activity
        // put in the capture intent.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, chosen.get(1));

        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] hidden = new int[1];
        View video = new View(a);
        x5.getWebChromeClient().onShowCustomView(video, () -> hidden[0]++);
        // The video view is wrapped in a container added directly to the window's decor view,
        // covering the whole window.
        assertEquals(a.getWindow().getDecorView(), video.getParent().getParent());
        // With history present, back presses take effect in layers: the first leaves full screen
        // and calls the hide callback once, the second hides the pictures, and the third goes back
        // in the page history.
        web(a).setCanGoBack(true);
        a.onBackPressed();
        assertNull(video.getParent().getParent());
        assertEquals(1, hidden[0]);
        a.onBackPressed();
        assertEquals(View.GONE, photos(a).getVisibility());
        a.onBackPressed();
        assertEquals(1, web(a).getGoBackInvocations());
        web(a).setCanGoBack(false);
        // With no history left, back finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** A row without a link: error view, nothing loaded, until a page starts; plain links load; close finishes. */
    @Test
    public void missingLinkShowsErrorAndCloseLinkFinishes() {
        // A null link loads nothing and shows the empty view at once.
        CollectionWebActivity a = start(null);
        BrowserView x5 = a.getBrowserView();
        WebViewClient client = x5.getWebViewClient();
        assertNull(web(a).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.getEmptyView().getVisibility());
        // Any page start hides the error view again.
        client.onPageStarted(x5, NEWS, null);
        assertEquals(View.GONE, a.getEmptyView().getVisibility());
        // An ordinary link is left to the WebView (false) and creates no picture pager.
        assertFalse(client.shouldOverrideUrlLoading(x5, NEWS));
        assertNull(photos(a));
        assertFalse(a.isFinishing());
        // The close link ends the activity even when it arrives only as a page start.
        client.onPageStarted(x5, "smt://app/close", null);
        assertTrue(a.isFinishing());

        CollectionWebActivity b = start(NEWS);
        // Through shouldOverrideUrlLoading the close link returns false, yet the activity still
        // finishes.
        assertFalse(b.getBrowserView().getWebViewClient().shouldOverrideUrlLoading(b.getBrowserView(), "smt://app/close"));
        assertTrue(b.isFinishing());
    }
}
