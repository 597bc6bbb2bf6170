/*
 * System WebView with JavaScript and DOM storage enabled. Its WebViewClient and WebChromeClient
 * forward loading, progress, title, file chooser and full-screen video events to a
 * BrowserCallback. Both clients read the callback field each time an event arrives, so a callback
 * set through setCallback receives every event after that call, even though the clients were
 * installed in the constructor.
 */
package com.garnonia.mycity.foreignservice.view.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnonia.mycity.traveladvisory.browser.BrowserCallback;

/**
 * 系统WebView：开启JavaScript，把WebViewClient/WebChromeClient的事件交给BrowserCallback
 */
public class BrowserView extends WebView {

    /**
     * Starts as a plain BrowserCallback so that events arriving before setCallback still have a
     * receiver.
     */
    private BrowserCallback callback = new BrowserCallback();

    public BrowserView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The boolean goes straight back to the WebView; true stops it from loading url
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
                // The result goes back unchanged; true tells the WebView that the callback has
                // taken filePathCallback and will answer it.
                return callback.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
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

    public void setCallback(BrowserCallback callback) {
        // The anonymous clients look up this field on each event, so the change applies from the
        // next event on.
        this.callback = callback;
    }

    /**
     * Loads the url as given.
     */
    public void loadUrlUnchecked(String url) {
        // Hands the url straight to WebView.loadUrl, with no checks of its own.
        loadUrl(url);
    }
}
