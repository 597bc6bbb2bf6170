/*
 * Keeps a context and web view and exposes a page-info object to page JavaScript.
 */
package com.garnonia.mycity.traveladvisory.browser;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.garnonia.mycity.interaction.brower.WebViewPageInfo;
import com.tencent.smtt.sdk.WebView;

public class WebPageInfoBridge {

    private Context mContext;
    private WebView webView;
    private WebViewPageInfo pageInfo;
    public WebPageInfoBridge(Context context, WebView webView){
        mContext = context;
        this.webView = webView;
    }

    /**
     * The annotation makes this method callable from page script once the object is added to a web
     * view.
     */
    @JavascriptInterface
    public WebViewPageInfo getPageInfo(){
        return pageInfo;
    }

}
