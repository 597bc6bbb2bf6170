/*
 * X5 WebView that enables JavaScript and DOM storage, exposes a BrowserJsInterface to pages and
 * routes client events through a BrowserCallback, which can veto steps at several points. loadUrl
 * drops urls the callback intercepts and, while host checking is on, reports urls without a host
 * as ERROR_NO_HOST instead of loading them. Load errors and main-frame HTTP errors both go through
 * reportError, where shouldInterceptError can suppress onErrorOccurred. goBack asks
 * shouldInterceptBack first in the same way.
 */
package com.garnonia.mycity.interaction.brower;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 浏览器控件：页面与内核的事件都交给 {@link BrowserCallback}
 */
public class BrowserView extends WebView {

    /* 页面 JS 调用 BrowserJsInterface 时使用的对象名 */
    public static final String JS_INTERFACE_NAME = "BrowserJsInterface";

    /* 主机检查未通过时报给 onErrorOccurred 的错误码 */
    public static final int ERROR_NO_HOST = WebViewClient.ERROR_BAD_URL;

    /**
     * Never null: it starts as a default instance, and setCallback replaces null with a new one,
     * so the handlers call it without checks.
     */
    private BrowserCallback callback = new BrowserCallback();

    /* 开启时只加载带主机名的地址 */
    private boolean enableHostCheck = true;

    public BrowserView(Context context) {
        super(context);
        init(context);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Pages reach the bridge as the global object named by JS_INTERFACE_NAME. It is registered
        // in init, which both constructors call, before any page is loaded.
        addJavascriptInterface(new BrowserJsInterface(context, this), JS_INTERFACE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Three checks in order: the callback's own decision, then
                // shouldInterceptRedirect, then shouldInterceptUrl. The first one that returns
                // true keeps the WebView from loading url.
                if (callback.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return callback.shouldInterceptRedirect() || callback.shouldInterceptUrl(url);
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
                // Load failures take the same path as HTTP errors, so shouldInterceptError can
                // mute both.
                reportError(failingUrl, errorCode);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                // Only the page itself counts: a missing image or script leaves the page shown.
                if (request.isForMainFrame()) {
                    String url = String.valueOf(request.getUrl());
                    // If onHttpError returns true, the status counts as handled. Otherwise a
                    // main-frame 404, for example, reaches onErrorOccurred with 404 as its error
                    // code.
                    if (!callback.onHttpError(url, response.getStatusCode())) {
                        reportError(url, response.getStatusCode());
                    }
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                callback.doUpdateVisitedHistory(view, url, isReload);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                callback.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // onProgressHandled gets the first look; onProgressChanged is called only when it
                // returns false.
                if (!callback.onProgressHandled(newProgress)) {
                    callback.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                callback.openFileChooser(uploadMsg, acceptType, capture);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                return callback.onShowFileChooser(view, filePathCallback, params);
            }

            @Override
            public View getVideoLoadingProgressView() {
                return callback.getVideoLoadingProgressView();
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                callback.onShowCustomView(view, customViewCallback);
            }
        });
    }

    /**
     * The single exit for errors: when shouldInterceptError returns true, onErrorOccurred is not
     * called.
     */
    private void reportError(String url, int errorCode) {
        if (!callback.shouldInterceptError()) {
            callback.onErrorOccurred(url, errorCode);
        }
    }

    public void setCallback(BrowserCallback callback) {
        // Passing null falls back to a default callback, which keeps the field non-null.
        this.callback = callback == null ? new BrowserCallback() : callback;
    }

    public void setEnableHostCheck(boolean enableHostCheck) {
        this.enableHostCheck = enableHostCheck;
    }

    @Override
    public void loadUrl(String url) {
        // Interception comes before the host check, so an intercepted url is dropped without
        // reporting any error.
        if (callback.shouldInterceptUrl(url) || callback.shouldInterceptLoad()) {
            return;
        }
        // With host checking on, a null url or one where Uri.parse finds no host, such as
        // about:blank or a relative path, is reported with ERROR_NO_HOST and not loaded.
        if (enableHostCheck && TextUtils.isEmpty(url == null ? null : Uri.parse(url).getHost())) {
            reportError(url, ERROR_NO_HOST);
            return;
        }
        super.loadUrl(url);
    }

    @Override
    public void goBack() {
        // When shouldInterceptBack returns true the page stays where it is, even if canGoBack is
        // true.
        if (!callback.shouldInterceptBack()) {
            super.goBack();
        }
    }
}
