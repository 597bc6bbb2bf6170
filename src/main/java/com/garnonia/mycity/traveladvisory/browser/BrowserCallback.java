/*
 * Base class for WebView event hooks, with every method doing nothing by default. A browser view
 * holding an instance passes it JS bridge messages, file chooser requests, custom and fullscreen
 * view changes, URL loading decisions and page lifecycle events. Subclasses override only the
 * hooks they need. The defaults are that every boolean hook returns false and
 * getVideoLoadingProgressView returns null, so an instance that overrides nothing handles nothing.
 */
package com.garnonia.mycity.traveladvisory.browser;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Description:WebView相关事件的回调，默认均为空实现
 */

public class BrowserCallback {
    /**
     * By default the JS event is reported as not handled.
     */
    public boolean handleJsEvent(String jsonData, int responseId) {
        return false;
    }

    public void onJsEvent(String jsonJavaEvent, int responseId) {
    }

    /**
     * Mirrors WebChromeClient.onShowFileChooser, where returning true means the handler will
     * invoke uriCallback. This default returns false and never touches the callback.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uriCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }


    /**
     * This overload and the next match the older chooser signatures that take a single-Uri
     * callback rather than an array. This one takes a raw ValueCallback.
     */
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
    }

    /**
     * HideCustomView的回调
     */
    public void onHideCustomView() {
    }

    /**
     * FullscreenExit的回调
     */
    public void onFullscreenExit() {
    }

    /**
     * IsFullscreenSupported的回调
     *
     * @return 是否支持全屏
     */
    public boolean isFullscreenSupported() {
        // Returns false, so fullscreen is reported as unsupported unless a subclass overrides it.
        return false;
    }

    /**
     * 获取视频loading进度view
     *
     * @return 进度view，默认为null
     */
    public View getVideoLoadingProgressView() {
        return null;
    }

    /**
     * WebView对shouldOverrideUrlLoading的回调
     *
     * @param view webview
     * @param url  url
     * @return true:webview不进行加载url的操作
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false leaves the WebView to load the URL itself.
        return false;
    }

    /**
     * WebView对onReceivedTitle的回调
     *
     * @param view  webview
     * @param title 获取的新title
     */
    public void onReceivedTitle(WebView view, String title) {
    }

    /**
     * WebView对onPageStarted的回调
     *
     * @param view 形参webview
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    /**
     * WebView对onPageFinished的回调
     *
     * @param view webview
     * @param url  url
     */
    public void onPageFinished(WebView view, String url) {
    }

    /**
     * WebView对progressChanged的回调
     *
     * @param webView     webview
     * @param newProgress 新的进度
     */
    public void onProgressChanged(WebView webView, int newProgress) {
    }
}
