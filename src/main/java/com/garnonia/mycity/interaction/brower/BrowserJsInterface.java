/*
 * Receives calls from page JavaScript through methods marked @JavascriptInterface, which scripts
 * call by name. onSavePageInfo keeps the last reported title and URL in pageInfo and replaces any
 * earlier value.
 */
package com.garnonia.mycity.interaction.brower;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.garnonia.mycity.interaction.util.JsonUtils;
import com.tencent.smtt.sdk.WebView;

public class BrowserJsInterface {
    /**
     * Null until the page calls onSavePageInfo.
     */
    private WebViewPageInfo pageInfo;
    private Context mContext;
    private WebView webView;

    public BrowserJsInterface(Context mContext, WebView webView) {
        this.mContext = mContext;
        this.webView = webView;
    }

    /**
     * The one-, two- and three-argument overloads let scripts call onEvent with as many values as
     * they have.
     */
    @JavascriptInterface
    public void onEvent(String eventId) {

    }

    @JavascriptInterface
    public void onEvent(String eventId, String eventLabel) {

    }

    @JavascriptInterface
    public void onEvent(String eventId, String eventLabel, String attributes) {
        JsonUtils.fromJsonToMap(attributes);
    }

    @JavascriptInterface
    public void onPageStart(String pageName) {

    }

    @JavascriptInterface
    public void onPageEnd(String pageName) {

    }

    @JavascriptInterface
    public void onSavePageInfo(String title, String url) {
        pageInfo = new WebViewPageInfo(title, url);
    }
}
