/*
 * A no-op adapter for web view events: every method is empty or returns a fixed default (false or
 * null), so a subclass overrides only the events it handles.
 */
package com.garnonia.mycity.traveladvisory.browser;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebChromeClientAdapter {
    public void onProgressChanged(WebView webView, int newProgress) {

    }

    public void onJsCallback(String description,int errorCode){

    }

    public boolean isCustomViewShowing(){
        // Returning false reports that no custom view is currently showing.
        return false;
    }

    public void onHideCustomView(){

    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback){

    }

    public void onExitFullscreen(){

    }

    public View getVideoLoadingProgressView(){
        // Null supplies no view to show while a video loads.
        return null;
    }

    public boolean onJsPrompt(String failingUrl, int errorCode){
        // False reports the prompt as not handled.
        return false;
    }

    public void onReceivedTitle(WebView webView, String title) {

    }

    public void onPageFinished(WebView webView, String url) {

    }

    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

    }

    public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
        // False reports the file chooser request as not handled, and filePathCallback is not
        // invoked here.
        return false;
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {

    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url){
        // False reports the URL as not intercepted by default.
        return false;
    }

}
