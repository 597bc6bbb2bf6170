/*
 * Exercises small helpers of the interaction module. One test turns JSON into BusinessItem objects
 * through JsonUtils and shows them with JobFairAdapter in a RecyclerView. Another checks how
 * JsonUtils.fromJsonToMap handles good, empty and broken input. A third builds both BrowserView
 * classes and fetches the JavaScript bridge objects they register on their underlying WebView. It
 * calls those bridges the way a page would and checks the JavascriptInterface annotation on their
 * methods by reflection.
 */
package com.garnonia.mycity.interaction;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.garnonia.mycity.interaction.adapter.BusinessItem;
import com.garnonia.mycity.interaction.adapter.JobFairAdapter;
import com.garnonia.mycity.interaction.brower.BrowserJsInterface;
import com.garnonia.mycity.interaction.brower.BrowserView;
import com.garnonia.mycity.interaction.util.JsonUtils;
import com.garnonia.mycity.traveladvisory.browser.WebPageInfoBridge;
import com.garnonia.mycity.yangzhou.R;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {

    /** Job fair rows show the titles of the BusinessItems parsed from JSON; an item without one shows an empty row. */
    @Test
    public void jobFairRowsShowParsedTitles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The anonymous TypeToken subclass keeps the generic type List<BusinessItem>, which a
        // plain class literal would lose. The third element, an empty object, yields an item with
        // no title.
        List<BusinessItem> items = JsonUtils.fromJson("[{\"title\":\"扬州人才市场招聘会\"},{\"title\":\"高校毕业生专场\"},{}]",
                new TypeToken<List<BusinessItem>>() {
                }.getType());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new JobFairAdapter(items));
        activity.setContentView(list);
        // Running the main looper lets the RecyclerView measure and lay out its rows before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();

        // All three items must be laid out as child views, so getChildAt(i) matches adapter
        // position i.
        assertEquals(3, list.getChildCount());
        // The item parsed from {} must show an empty string.
        String[] titles = {"扬州人才市场招聘会", "高校毕业生专场", ""};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
    }

    /** fromJsonToMap: every value as text; broken JSON throws, an empty string gives null. */
    @Test
    public void jsonToMap() {
        Map<String, String> expected = new HashMap<>();
        expected.put("category", "job");
        expected.put("count", "2");
        // The numeric 2 comes back as the string "2". HashMap equality ignores entry order.
        assertEquals(expected, JsonUtils.fromJsonToMap("{\"category\":\"job\",\"count\":2}"));
        // Empty input yields null rather than an empty map or an exception.
        assertNull(JsonUtils.fromJsonToMap(""));
        try {
            // The JSON is cut off after a key, so parsing must throw JsonSyntaxException; reaching
            // fail() means nothing was thrown.
            JsonUtils.fromJsonToMap("{\"category\":");
            fail();
        } catch (JsonSyntaxException expected2) {
        }
    }

    /** Each browser view registers its JS interface under its name, with script-callable methods. */
    @Test
    public void jsInterfacesAreReachableFromPages() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric the view behind BrowserView is a platform WebView, so its shadow can
        // report the registered JavaScript interfaces.
        ShadowWebView news = shadowOf((android.webkit.WebView) new BrowserView(activity).getView());
        // The lookup is by the name the page script uses, and the cast checks that the registered
        // object has the expected type.
        BrowserJsInterface events = (BrowserJsInterface) news.getJavascriptInterface("BrowserJsInterface");
        // Calls made directly, as page script would. The test only requires that they return
        // without throwing.
        events.onEvent("share", "news", "{\"id\":\"12\"}");
        events.onSavePageInfo("扬州发布", "https://news.example/1");
        // From API 17 a page can reach only methods that carry @JavascriptInterface, so the
        // annotation is checked by reflection.
        assertTrue(BrowserJsInterface.class.getMethod("onEvent", String.class, String.class, String.class)
                .isAnnotationPresent(JavascriptInterface.class));

        // Fully qualified because a second BrowserView class, from the travel advisory package,
        // shares the simple name with the imported one.
        ShadowWebView travel = shadowOf((android.webkit.WebView)
                new com.garnonia.mycity.traveladvisory.browser.BrowserView(activity).getView());
        WebPageInfoBridge bridge = (WebPageInfoBridge) travel.getJavascriptInterface("WebPageInfoBridge");
        // Before any page has reported its info, the bridge gives null.
        assertNull(bridge.getPageInfo());
        assertTrue(WebPageInfoBridge.class.getMethod("getPageInfo").isAnnotationPresent(JavascriptInterface.class));
    }
}
