/*
 * WebView whose page-load and chrome events all go to one replaceable WebChromeClientAdapter. The
 * constructor turns on JavaScript and DOM storage, exposes a WebPageInfoBridge to page scripts,
 * and installs a client and a chrome client whose overrides only forward. They read the callback
 * field on each event, so setCallback takes effect from the next event without the clients being
 * installed again.
 */
package com.garnonia.mycity.traveladvisory.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebView：开启JavaScript，注册WebPageInfoBridge，把页面事件交给WebChromeClientAdapter
 */
public class BrowserView extends WebView {

    /** Name under which page scripts reach the WebPageInfoBridge. */
    public static final String PAGE_INFO_BRIDGE = "WebPageInfoBridge";

    /**
     * Starts as a default adapter so events that arrive before setCallback still have a receiver.
     * setCallback must be passed a non-null adapter.
     */
    private WebChromeClientAdapter callback = new WebChromeClientAdapter();

    public BrowserView(Context context) {
        // Delegates with null attrs so both constructors run the same setup.
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The bridge receives the context and this view. Page scripts reach it under
        // PAGE_INFO_BRIDGE.
        addJavascriptInterface(new WebPageInfoBridge(context, this), PAGE_INFO_BRIDGE);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // true means the adapter has handled the url. false lets the WebView load it
                // itself.
                return callback.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                callback.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                callback.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The failing url first (smt://app/close ends the screen); unless handled, the error view.
                if (!callback.onJsPrompt(failingUrl, errorCode)) {
                    // The description and code go to onJsCallback only when onJsPrompt returns
                    // false.
                    callback.onJsCallback(description, errorCode);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                callback.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                callback.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits the adapter to answer filePathCallback later.
                return callback.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                callback.openFileChooser(uploadFile, acceptType, capture);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Show and hide come as a pair. The adapter receives the engine's view and the
                // callback it must use to leave that view.
                callback.onShowCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                callback.onHideCustomView();
            }

            @Override
            public View getVideoLoadingProgressView() {
                return callback.getVideoLoadingProgressView();
            }
        });
    }

    public void setCallback(WebChromeClientAdapter callback) {
        // Swaps the receiver of all later events. Events already being handled keep the old
        // adapter.
        this.callback = callback;
    }
}
