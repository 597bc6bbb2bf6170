package com.garnonia.mycity.interaction.brower;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class BrowserCallback {
    /**
     * 当前页面加载之前 回调 该方法
     * @param view
     * @param url
     * @return 是否拦截操作
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url){
        return false;
    }

    /**
     * 是否拦截该url
     * @param url
     * @return 是否拦截操作
     */
    public boolean shouldInterceptUrl(String url){
        return false;
    }
    public boolean shouldInterceptError(){
        return false;
    }
    public boolean shouldInterceptBack(){
        return false;
    }
    public boolean shouldInterceptRedirect(){
        return false;
    }
    public boolean shouldInterceptLoad(){
        return false;
    }


    /**
     * 当前页面加载之前 回调 该方法
     * @param view
     * @param url
     * @param favicon
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon){

    }

    /**
     * 网页加载完成
     * @param webView
     * @param currentUrl 当前url
     */
    public void onPageFinished(WebView webView, String currentUrl){

    }

    /**
     * 设置标题
     * @param view
     * @param title
     */
    public void onReceivedTitle(WebView view, String title){

    }

    /**
     * 加载进度变化
     */
    public void onProgressChanged(WebView view, int newProgress){

    }

    /**
     * @param uploadMsg
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType, String capture) {

    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsgs, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    /**
     * 是否自己处理进度条
     * @param newProgress 进度
     * @return true ：表示自己处理
     */
    public boolean onProgressHandled(int newProgress){
        return false;
    }


    /**
     * 发生错误时回调
     * @param errorCode 错误码
     */
    public void onErrorOccurred(String url,int errorCode){

    }

    /**
     * 处理http errorCode 是否需要拦截
     * @param code
     * @return true 则拦截
     */
    public boolean onHttpError(String url, int code){
        return false;
    }


    /***
     * 获取视频播放时显示的Loading View
     * @return
     */
    public View getVideoLoadingProgressView(){
        return null;
    }

    /**
     * 全屏播放配置
     *
     * @param view
     * @param callback
     */
    public void onShowCustomView(View view,
                                 IX5WebChromeClient.CustomViewCallback callback){

    }


    /**
     * @param view
     * @param url
     */
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReLoad) {

    }

}
