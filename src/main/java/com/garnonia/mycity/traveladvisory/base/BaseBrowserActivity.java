/*
 * Base activity for screens that host a BrowserView. onCreate sets the layout, registers with
 * EventBus and runs initView and then initData, which attaches the anonymous
 * WebChromeClientAdapter so that browser callbacks reach overridable hooks for page start and
 * finish, progress, titles, errors, URL interception, fullscreen video and file picking. The back
 * key unwinds in order: fullscreen video first, then the photo viewer, then web history, then the
 * activity itself. Intercepted image URLs open in a PhotoViewPager created on first use, and
 * version requests are answered by loading a javascript callback. When isNeedResizeContentView is
 * true, a layout listener shrinks the content root to the area above the keyboard.
 */
package com.garnonia.mycity.traveladvisory.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garnonia.mycity.interaction.base.BaseActivityHelper;
import com.garnonia.mycity.interaction.view.EmptyView;
import com.garnonia.mycity.traveladvisory.browser.BrowserView;
import com.garnonia.mycity.traveladvisory.browser.WebChromeClientAdapter;
import com.garnonia.mycity.yangzhou.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBrowserActivity extends BaseLoadingActivity implements View.OnKeyListener {

    /**
     * Forwards the browser's callbacks to this class's overridable methods. It is attached only in
     * initData, so a subclass whose getBrowserView returns null receives none of them.
     */
    private WebChromeClientAdapter browserCallback = new WebChromeClientAdapter() {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            receivedTitle(webView, title);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Subclass rules get the first say, then handleSpecialUrl; only when both decline does
            // the adapter's default loading apply.
            if (shouldOverrideUrl(webView, url)) {
                return true;
            } else if (handleSpecialUrl(webView, url)) {
                return true;
            } else {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }

        @Override
        public void onJsCallback(String description, int errorCode) {
            customError(description, errorCode);
        }


        @Override
        public boolean onJsPrompt(String url, int error) {
            // A true result from receiveError consumes the event; otherwise the adapter's default
            // handling runs.
            if (receiveError(url, error)) {
                return true;
            } else {
                return super.onJsPrompt(url, error);
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // The adapter's own handling runs before the hook that updates the progress bar.
            super.onProgressChanged(webView, newProgress);
            progressChanged(webView, newProgress);
        }

        @Override
        // 页面开始加载
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            pageStarted(webView, url, bitmap);
        }

        @Override
        // 页面加载完成
        public void onPageFinished(WebView webView, String url) {
            pageFinished(webView, url);
        }

        @Override
        public View getVideoLoadingProgressView() {
            return getVideoLoading();
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            showCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> callback,
                String acceptType, String capture) {
            fileChooser(callback, acceptType, capture);
        }

    };

    /**
     * This field, customView and customViewCallback together hold the fullscreen video state: a
     * non-null customView means the video is showing, and the callback must be told when it ends.
     */
    private FrameLayout customViewContainer;
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Created on first use by handleSpecialUrl and kept for reuse; onBackPressed closes it before
     * trying web history.
     */
    public PhotoViewPager photoViewpager;
    private View contentView; // 根视图
    private FrameLayout.LayoutParams contentLayoutParams; // 主布局的参数，用来修改高度
    /**
     * Shared by the fullscreen container and the video view placed inside it.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Starts at 0, so the first layout pass always sets the content height.
     */
    private int lastVisibleHeight; // 上次可见高度
    /**
     * Holds one pending file-pick callback at a time; a new request replaces the old one.
     */
    private ActivityResultCallback activityResultCallback;
    public abstract int getLayoutId();

    public abstract BrowserView getBrowserView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView and initData, so any hooks that look up views find the
        // inflated layout.
        setContentView(getLayoutId());
        // Balanced by the unregister call in onDestroy; EventBus needs at least one @Subscribe
        // method on the class, and the two handlers at the end supply them.
        EventBus.getDefault().register(BaseBrowserActivity.this);

        getIntent();
        initView();
        initData();
        if(getRighImageView() != null){
            getRighImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // The resize listener is added only when a subclass opts in; otherwise contentView and
        // contentLayoutParams stay null and adjustContentHeight never runs.
        if(isNeedResizeContentView()){
            addResizeListener();
        }

    }



    public void initView(){}

    public EmptyView getEmptyView() {
        return null;
    }

    public ProgressBar getProgressBar() {
        return null;
    }

    public ImageView getRighImageView() {
        return null;
    }

   public int getDefaultImage(){
       return  R.color.C_EAF7FF;
   }

    public void initData() {
        if (getBrowserView() != null) {
            getBrowserView().setCallback(browserCallback);
            getBrowserView().setOnKeyListener(this);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Handles a back key press inside the browser view and consumes it only when there is
        // history. With no history it returns false and the activity's own back handling runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                && getBrowserView() != null) {
            if (getBrowserView().canGoBack()) {
                if (customView != null) {
                    hideCustomView();
                } else {
                    getBrowserView().goBack();
                }
                return true;
            }
        }
        return false;
    }

    public void fileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        Log.i(TAG, "openFileChooser(final ValueCallback<Uri> uploadMsg, String acceptType, String capture), acceptType:" + acceptType + ", capture:" + capture);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType);
        // Kept so onActivityResult can pass on the picked Uri, or null when the user cancels or no
        // data comes back. onActivityResult hands every result to it, whatever the request code.
        activityResultCallback = new ActivityResultCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Uri result = null;
                if (data != null && resultCode == RESULT_OK) {
                    result = data.getData();
                }
                callback.onReceiveValue(result);
            }
        };
        startActivityForResult(intent, 1);
    }


    public void showCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // A black container that swallows touches is laid over the whole decor view and hides the
        // page beneath it; the status bar stays hidden and landscape stays forced until
        // hideCustomView.
        customViewContainer = new FullscreenContainer(this);
        customViewContainer.addView(view, FULL_SCREEN_PARAMS);
        decor.addView(customViewContainer, FULL_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        this.customViewCallback = customViewCallback;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);

            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        /**
         * Consuming every touch stops it from falling through to the page underneath.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    public void hideCustomView() {
        // Returns at once when no video is showing, so callers need not check first.
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        // Tells the browser that the fullscreen view is gone, then makes the browser view visible
        // again and returns to portrait.
        customViewCallback.onCustomViewHidden();
        if (getBrowserView() != null) {
            getBrowserView().setVisibility(View.VISIBLE);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void receivedTitle(WebView webView, String title) {
    }

    public boolean shouldOverrideUrl(WebView webView, String url) {
        return false;
    }

    public void customError(String description, int errorCode) {
        if (getEmptyView() != null) {
            getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    public boolean receiveError(String url, int error) {
        if ("smt://app/closewebview".equals(url) || "smt://app/close".equals(url)) {
            finish();
            return false;
        }
        return false;
    }

    public void pageFinished(WebView webView, String url) {
        if (getRighImageView() != null) {
            getRighImageView().setVisibility(View.GONE);
        }
    }

    /**
     * The close URLs end the activity at page start too. Every page start hides the empty view, so
     * an error view shown by customError clears when a new load begins.
     */
    public void pageStarted(WebView webView, String url, Bitmap bitmap) {
        if ("smt://app/closewebview".equals(url) || "smt://app/close".equals(url)) {
            finish();
        }
        if (getEmptyView() != null) {
            getEmptyView().setVisibility(View.GONE);
        }
    }

    public View getVideoLoading() {
        // 必须是返回铺满全屏的布局
        FrameLayout loadingView = new FrameLayout(this);
        loadingView.setLayoutParams(new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        return loadingView;
    }

    /**
     * At 100 the bar is hidden; below 100 it is shown again if it was hidden and takes the value,
     * so 40 shows 40 and a later 100 hides it.
     */
    public void progressChanged(WebView webView, int newProgress) {
        ProgressBar progressBar = getProgressBar();
        if (progressBar != null) {
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE); //加载完网页进度条消失
            } else {
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE); //开始加载网页时显示进度条
                }
                progressBar.setProgress(newProgress);//设置进度值
            }
        }
    }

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
     * 处理返回键.
     */
    @Override
    public void onBackPressed() {
        // Checks in order: fullscreen video, then a visible photo viewer, then web history, and
        // the activity closes only when none of these applies.
        if (customView != null) {
            hideCustomView();
        } else {
            if (photoViewpager != null
                    && photoViewpager.getVisibility() == View.VISIBLE) {
                photoViewpager.dismissCurrentPhoto();
            } else if (getBrowserView() != null && getBrowserView().canGoBack()) {
                getBrowserView().goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v(TAG, "data : " + data);
        // Hands every result to the last stored callback, including results for activities
        // launched through actionStartForResult.
        if (activityResultCallback != null) {
            activityResultCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public interface ActivityResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * javascript调用Java,url拦截，需要handle的操作处理
     */
    private boolean handleSpecialUrl(WebView webView, String url) {
        if (getBrowserView() == null)
            return false;

        try {
            boolean isImgUrl = false;
            // A URL counts as an image when it starts with the picture prefix or ends in .png or
            // .jpg, either all lower case or all upper case.
            if(url.startsWith("smt://all/picture?")|| url.endsWith(".png")|| url.endsWith(".PNG")|| url.endsWith(".jpg")|| url.endsWith(".JPG")){
                isImgUrl = true;
            }

            //触发展示大图
            if (isImgUrl) {
                int index = 0;
                ArrayList<String> mUrls = new ArrayList<>();


                if(!url.startsWith("smt://all/picture?")){
                    mUrls.add(url);
                }else{
                    String[] images = url.replace("smt://all/picture?", "").split("&");
                    for (int i = 1; i < images.length; i++) {
                        mUrls.add(images[i].split("=", 2)[1]);
                    }
                    index = Integer.valueOf(images[0].split("=")[1]);
                }

                if (photoViewpager == null) {
                    photoViewpager = new PhotoViewPager(BaseBrowserActivity.this);
                    ((ViewGroup) getBrowserView().getParent()).addView(photoViewpager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                photoViewpager.setVisibility(View.VISIBLE); //设置可见
                photoViewpager.showPhotos(BaseBrowserActivity.this, getDefaultImage(), mUrls, index);
                return true;
            }
            //拦截登录回调
            else if (url.startsWith("smt://app/loginWithCallback?")) {
                String callBackFun = url.split("=")[1];
                return true;
            }
            //获取App版本号,json格式传递给H5
            else if (url.startsWith("smt://app/getAppVersion?")) {
                // The callback name is the text after the first '=' up to any next '='; the loaded
                // javascript calls it with the version JSON.
                String callbackFun = url.split("=")[1];
                getBrowserView().loadUrl(postVersionCommend(callbackFun));
                return true;
            }
        } catch (Exception e) {
            // A malformed query, such as a pair with no '=' or an index that isn't a number, ends
            // up here.
            e.printStackTrace();
            // 解析出错时仍拦截该url
            return true;
        }
        return false;
    }

    /**
     * 生成把版本号json串传给H5回调的javascript
     */
    public String postVersionCommend(String callbackFun) {
        JSONObject versionJson = new JSONObject();
        String versionJsonStr = null;
        try {
            versionJson.put("version", getVersionName(BaseBrowserActivity.this));
            versionJsonStr = versionJson.toString();
        } catch (JSONException e) {
            // If put fails, the object is still serialised, so the callback always gets a JSON
            // object string.
            versionJsonStr = versionJson.toString();
        }
        return jsonCommend(callbackFun, versionJsonStr);
    }

    public String jsonCommend(String callbackFun, String args) {
        // For example, callbackFun "cb" with {"version":"2.1"} gives
        // javascript:cb('{"version":"2.1"}').
        return "javascript:" + callbackFun + "('" + args + "')";
    }

    /**
     * 获取当前应用的版本名称
     */
    public static String getVersionName(Context mContext) {
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            // 当前版本的版本名称
            String version = info.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            // Returned when the package manager cannot find this app's own package.
            return "1.0.0";
        }
    }

    public void setStatusBarVisibility(boolean isVisible) {
        // The mask limits setFlags to FLAG_FULLSCREEN alone: passing 0 clears it and passing the
        // flag sets it.
        int flag = isVisible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getBrowserView() != null) {
            // Releases the browser view when the activity is torn down; EventBus registration is
            // dropped next, matching onCreate.
            getBrowserView().destroy();
        }
        EventBus.getDefault().unregister(this);
    }
    public boolean isNeedResizeContentView(){
        return false;
    }
    /**
     * 监听键盘的显示和隐藏,动态调整主布局高度
     */
    private void addResizeListener() {
        // 1、获取主布局和主布局参数
        contentView = ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
        // 2、主布局变化监听
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight(); // 调整主布局
            }
        });

        // 3、获取主布局参数
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 调整主布局高度
     */
    private void adjustContentHeight() {
        // 可见区域
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int visibleTop = r.top; // 可见区域的top
        int visibleHeight = r.bottom - r.top; // 可见区域的高度

        // Runs only when the visible height changes, which also stops the requestLayout below from
        // looping through this listener.
        if (visibleHeight != lastVisibleHeight) { // 可见区域变化 说明键盘调整了
            // 机器屏幕高度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeight = displayMetrics.heightPixels;

            // 底部被键盘盖住的高度
            int keyboardHeight = screenHeight - visibleTop - visibleHeight - 10;

            // 键盘弹出高度大于屏幕1/4时
            if (keyboardHeight > (screenHeight - visibleTop) / 4) {
                contentLayoutParams.height = screenHeight - visibleTop - keyboardHeight; // 主布局高度调整为可见区域高度
            } else { // 键盘关闭
                contentLayoutParams.height = screenHeight - visibleTop; // 主布局高度调整为最大高屏幕高度（扣除statusBar）
            }

            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }
    /**
     * The default handlers do nothing; ThreadMode.MAIN delivers posted events of these types on
     * the main thread, and subclasses override them to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJsSharetoh5(BaseActivityHelper message){
        //子类可重写
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJsShare(PlaceholderStub placeholderStub){
        //H5分享回调，子类可重写
    }
}
