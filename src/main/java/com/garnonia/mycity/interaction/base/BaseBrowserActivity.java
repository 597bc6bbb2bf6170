/*
 * Base activity for screens that host a BrowserView. onCreate sets the layout and calls initView
 * and initData; initData attaches the private callback and a key listener, and the keyboard resize
 * step is optional. The callback forwards web events to overridable hook methods such as
 * pageStarted, progressChanged and customError. It also handles three cases itself: fullscreen
 * video, shown in a black container on the window's decor view; file choosing, where
 * activityResultListener holds the pending callback until onActivityResult; and picture links,
 * which open a PhotoViewPager. Back presses are handled in this order: leave fullscreen, close the
 * photo viewer, go back in page history, and finally finish.
 */
package com.garnonia.mycity.interaction.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garnonia.mycity.interaction.brower.BrowserCallback;
import com.garnonia.mycity.interaction.brower.BrowserView;
import com.garnonia.mycity.interaction.brower.WebBrowseUtils;
import com.garnonia.mycity.interaction.view.EmptyView;
import com.garnonia.mycity.interaction.view.PhotoViewPager;
import com.jph.takephoto.helper.AuthorityUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;

/**
 * 浏览器页面基类
 */
public abstract class BaseBrowserActivity extends BaseLoadingActivity implements View.OnKeyListener {

    /*全屏展示布局参数*/
    protected static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    /**
     * Holds only the most recent chooser's callback, since each chooser call replaces it. It is
     * not cleared after use, so every later activity result also reaches it.
     */
    private ActivityResultListener activityResultListener;

    /**
     * Created when a fullscreen view is shown and removed from the decor view and set back to null
     * when it is hidden.
     */
    private FrameLayout customViewContainer;

    /**
     * Must be told when fullscreen ends, so the page leaves its fullscreen state; hideCustomView
     * does this.
     */
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Non-null exactly while a fullscreen view is shown. showCustomView, hideCustomView, onKey and
     * onBackPressed all test it.
     */
    private View customView;

    /**
     * Created on the first picture link, added over the browser view's parent, and reused for
     * later pictures.
     */
    private PhotoViewPager photoViewPager;

    /**
     * May return null; the code here checks for null before calling the browser view's methods.
     */
    public abstract BrowserView getBrowserView();

    /**
     * The layout resource passed to setContentView in onCreate, before initView runs.
     */
    public abstract int getLayoutId();

    /**
     * Returns null by default; when it is null, error and page-start updates to the empty view are
     * skipped.
     */
    public EmptyView getEmptyView(){return null;}

    /**
     * Returns null by default; its value is passed as-is to WebBrowseUtils.updateProgress on each
     * progress change.
     */
    public ProgressBar getProgressBar(){return null;}

    /**
     * The content view must be set before initView and initData look up views. It must also be set
     * before setupContentResize reads the first child of the content frame.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        if (isNeedResizeContentView()){
            setupContentResize();
        }
    }

    public void initView() {

    }

    /**
     * Returns true by default. A subclass returns false to skip the keyboard height adjustment.
     */
    public boolean isNeedResizeContentView() {
        return true;
    }

    /**
     * A subclass overriding this must call super, or the browser callback and back-key handling
     * are never attached.
     */
    public void initData() {
        if (getBrowserView() != null) {
            getBrowserView().setCallback(browserCallback);
            getBrowserView().setOnKeyListener(this);
        }
    }

    /**
     * Acts only on ACTION_DOWN, so the matching key-up does not go back a second time. When the
     * browser has history, the key is consumed: it first leaves fullscreen, otherwise it goes back
     * one page. In every other case it returns false, so the key reaches onBackPressed.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode== KeyEvent.KEYCODE_BACK&&getBrowserView()!=null&&getBrowserView().canGoBack()){
                if (customView!=null){
                    hideCustomView();
                }else {
                    getBrowserView().goBack();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards browser events to this activity's hook methods. Where a hook can return true, that
     * value decides whether the default handling still runs.
     */
    private BrowserCallback browserCallback = new BrowserCallback() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            receivedTitle(title);
            super.onReceivedTitle(webView, title);
        }

        // The subclass hook runs first. Only when it returns false are picture links handled; any
        // other URL then falls to the default loading behaviour.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            boolean result = shouldOverrideUrl(webView, url);
            if (!result) {
                if (handlePictureUrl(webView, url)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }
            return result;
        }

        @Override
        public void onErrorOccurred(String errorType, int errorCode) {
            customError(errorType, errorCode);
        }

        // A subclass whose receiveError returns true consumes the HTTP error, and the default
        // error handling is skipped.
        @Override
        public boolean onHttpError(String errorType, int errorCode) {
            if (receiveError(errorType, errorCode)) {
                return true;
            }
            return super.onHttpError(errorType, errorCode);
        }

        // The default progress handling runs first, then the progress bar is updated through
        // progressChanged.
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            progressChanged(webView, newProgress);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            pageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            pageFinished(webView, url);
        }

        @Override
        public View getVideoLoadingProgressView() {
            return getVideoLoading();
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        // Leaves fullscreen before the error is handled, so the error is not hidden behind a
        // fullscreen view.
        @Override
        public boolean shouldInterceptError() {
            hideCustomView();
            return super.shouldInterceptError();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            fileChooser(uploadMsg, acceptType, capture);
        }

        // Returning true tells the WebView that filePathCallback will be answered later, from
        // onActivityResult.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            showFileChooser(webView, filePathCallback, fileChooserParams);
            return true;
        }
    };

    /**
     * A single-method callback through which onActivityResult hands each result to the chooser
     * that is waiting for it.
     */
    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * With capture enabled, the chooser starts the camera and points its output at a new
     * cache-directory file shared through a FileProvider URI. Otherwise it uses the chooser intent
     * built by the page's parameters. Request code 1 is used, but the listener ignores the request
     * code.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void showFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Log.i(TAG, "onShowFileChooser");
        Intent intent;
        Uri output = null;
        if (fileChooserParams.isCaptureEnabled()) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera returns no data URI: it writes the photo to this file, which is the result.
            output = FileProvider.getUriForFile(this, AuthorityUtils.getFileProviderAuthority(this),
                    new File(getCacheDir(), System.currentTimeMillis() + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        } else {
            intent = fileChooserParams.createIntent();
        }
        final Uri photoUri = output;
        activityResultListener = new ActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                // When the camera reports success but returns no data, parseResult gives null, so
                // the photo file's URI becomes the result.
                if (result == null && resultCode == RESULT_OK && photoUri != null) {
                    result = new Uri[]{photoUri};
                }
                Log.v(TAG, "result : " + result);
                // The result may be null on cancel. It is still delivered, which ends the page's
                // pending file request.
                filePathCallback.onReceiveValue(result);
            }
        };
        startActivityForResult(intent, 1);
    }

    /**
     * The single-URI chooser opens any openable content of the accepted type. It delivers the
     * returned data URI, or null when the user cancels or no data comes back.
     */
    public void fileChooser(final ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        Log.i(TAG, "openFileChooser(final ValueCallback<Uri> uploadMsg, String acceptType, String capture), acceptType:" + acceptType + ", capture:" + capture);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType);
        activityResultListener = new ActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                uploadMsg.onReceiveValue(result);
            }
        };
        startActivityForResult(intent, 1);
    }

    /**
     * 自定义全屏
     */
    public void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // If a fullscreen view is already shown, the new one is refused at once through its own
        // callback, and the current view stays.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // Wraps the view in a black, touch-absorbing container on the decor view, hides the status
        // bar and forces landscape. The callback is kept so hideCustomView can later report the
        // exit.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new FullScreenContainer(BaseBrowserActivity.this);
        customViewContainer.addView(view, fullScreenParams);
        decor.addView(customViewContainer, fullScreenParams);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Does nothing when no fullscreen view is shown. Otherwise it undoes showCustomView step by
     * step and ends in portrait, whatever orientation the screen had before fullscreen.
     */
    public void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        if (getBrowserView() != null) {
            getBrowserView().setVisibility(View.VISIBLE);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * A page start on the close URL finishes the activity. Any new load also hides the empty view
     * left over from an earlier error.
     */
    public void pageStarted(WebView webView, String url, Bitmap bitmap) {
        if ("smt://app/close".equals(url)) {
            finish();
        }
        if (getEmptyView() != null) {
            getEmptyView().setVisibility(View.GONE);
        }
    }

    public void pageFinished(WebView webView, String url){}

    /*获取视频加载的View*/
    public View getVideoLoading() {
        // An empty full-size frame is returned as the view shown while a video loads.
        FrameLayout mLoading = new FrameLayout(this);
        mLoading.setLayoutParams(new WindowManager.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return mLoading;
    }

    public void progressChanged(WebView webView, int newProgress) {
        WebBrowseUtils.updateProgress(getProgressBar(), newProgress);
    }

    /**
     * Only the one-argument overload below is called by the browser callback.
     */
    public void receivedTitle(WebView webView, String title) {
    }

    public void receivedTitle(String title) {
    }

    /**
     * Returns false by default, which lets picture-link handling and default loading go ahead.
     */
    public boolean shouldOverrideUrl(WebView webView, String url) {
        return false;
    }

    /**
     * The close URL can also arrive as the error type and finishes the activity here. Returning
     * false still lets the default HTTP error handling run.
     */
    public boolean receiveError(String errorType, int errorCode) {
        if ("smt://app/close".equals(errorType)) {
            finish();
        }
        return false;
    }

    /**
     * Does nothing without an empty view. Otherwise WebBrowseUtils updates that view from the
     * error type and code.
     */
    public void customError(String errorType, int errorCode) {
        if (getEmptyView() != null) {
            WebBrowseUtils.updateEmptyView(this, getBrowserView(), errorType, getEmptyView(), errorCode);
        }
    }

    /**
     * resumeTimers and pauseTimers act on all web views in the process, not only this one, so they
     * are paired in onResume and onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getBrowserView() != null) {
            getBrowserView().resumeTimers();
            getBrowserView().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getBrowserView() != null) {
            getBrowserView().pauseTimers();
            getBrowserView().onPause();
        }
    }

    /**
     * The order matters: fullscreen is closed first, then a visible photo viewer, then page
     * history. Only when none of these applies does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (customView != null) {
            hideCustomView();
        } else if (photoViewPager!=null&&photoViewPager.getVisibility()== View.VISIBLE){
            photoViewPager.dismissCurrent();
        }else if (getBrowserView() != null && getBrowserView().canGoBack()) {
            getBrowserView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every result, whatever its request code, is passed to the current chooser listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v(TAG, "data : " + data);
        if (activityResultListener != null) {
            activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The FLAG_FULLSCREEN mask limits setFlags to that one bit: a value of 0 clears it and shows
     * the status bar, and FLAG_FULLSCREEN sets it and hides the bar.
     */
    public void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The browser view is destroyed after super.onDestroy, which also closes the loading dialog in
     * the parent class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getBrowserView() != null) {
            getBrowserView().destroy();
        }
    }

    /**
     * Returns false without a browser view, which leaves the URL to the default handling.
     */
    private boolean handlePictureUrl(WebView webView, String url) {
        if (getBrowserView() == null) {
            return false;
        }
        // Unlike the other close-URL checks, this one keeps going after finish(), so the return
        // value below still decides how the URL is handled.
        if ("smt://app/close".equals(url)) {
            finish();
        }
        boolean result = url.startsWith("smt://all/picture?");
        if (result) {
            ArrayList<String> photoUrls = new ArrayList<>();
            String[] splits = url.replace("smt://all/picture?", "").split("&");
            for (int index = 1; index < splits.length; index++) {
                photoUrls.add(splits[index].split("=", 2)[1]);
            }
            if (photoViewPager == null) {
                photoViewPager = new PhotoViewPager(this);
                ((ViewGroup) (getBrowserView().getParent())).addView(photoViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            photoViewPager.setVisibility(View.VISIBLE);
            // The first parameter's value must be an integer, and every later parameter must
            // contain "=". Otherwise parsing throws.
            photoViewPager.setPhotos(photoUrls, Integer.valueOf(splits[0].split("=")[1]));
        }
        return result;
    }

    /**
     * A black backdrop for fullscreen video. Returning true from onTouchEvent absorbs touches its
     * child does not take, so they never reach the page beneath.
     */
    static class FullScreenContainer extends FrameLayout {

        public FullScreenContainer(Context context) {
            super(context);
            this.setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * The first child of the window's content frame, whose height is set directly as the keyboard
     * opens and closes.
     */
    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;

    /**
     * Starts at 0, so the first layout pass always sets the content height.
     */
    private int lastVisibleHeight;

    /**
     * The listener runs on every layout pass; adjustContentHeight only acts when the visible
     * height has changed.
     */
    private void setupContentResize() {
        contentView = ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /*软键盘弹出或收起时调整内容区域高度*/
    private void adjustContentHeight() {
        // The visible frame shrinks from the bottom while the keyboard is shown.
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int topDarkHeight = r.top;
        int visibleHeight = r.bottom - r.top;
        if (visibleHeight != lastVisibleHeight) {
            //排除状态栏，获取屏幕真实高度
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int realHeight = dm.heightPixels - topDarkHeight;
            // A gap of more than a quarter of the real height counts as an open keyboard. For
            // example, with heightPixels 1920 and top 60, realHeight is 1860. A bottom of 1120
            // gives visibleHeight 1060 and result 790, which is above 465, so the height becomes
            // 1070. With no keyboard, result is -10 and the height returns to 1860.
            int result = realHeight - visibleHeight -10;
            if (result > realHeight / 4) {
                contentLayoutParams.height = realHeight - result;
            } else {
                contentLayoutParams.height = realHeight;
            }
            contentView.requestLayout();
            // Recording the height stops the layout that requestLayout causes from adjusting
            // again.
            lastVisibleHeight = visibleHeight;
        }
    }

}
