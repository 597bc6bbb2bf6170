/*
 * Shows one URL in a BrowserView under a title bar. goToWebActivity packs the title and URL into
 * intent extras. onCreate binds the views, then initData reads the extras, then initView sets the
 * title and configures the WebView before loading it. Back navigation works the same from the
 * hardware back key, the title bar's left icon and onBackPressed: each steps back through WebView
 * history and only finishes the activity when none remains. onDestroy tears down the WebView
 * before unbinding the views.
 */
package com.garnonia.mycity.traveladvisory.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvishew.xlog.XLog;
import com.garnonia.mycity.foreignservice.view.CommonTitleView;
import com.garnonia.mycity.foreignservice.view.browser.BrowserView;
import com.garnonia.mycity.traveladvisory.browser.BrowserCallback;
import com.garnonia.mycity.interaction.base.BaseLoadingActivity;
import com.garnonia.mycity.traveladvisory.common.a.JsBridge;
import com.garnonia.mycity.yangzhou.R;

public class WebActivity extends BaseLoadingActivity {
    @BindView(R.id.ctv_topbar)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.progress_bar_web)
    ProgressBar progressBarWeb;
    @BindView(R.id.bro_webview)
    BrowserView webView;
    private Unbinder unbinder;

    // 标题
    public static final String TITLE = "TITLE";
    // h5地址
    public static final String WEB_URL = "WEB_URL";

    private String title;
    /**
     * Stays "" when the intent has no extras. If extras exist but lack WEB_URL, getString sets it
     * to null.
     */
    public String url = "";

    public static void goToWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(TITLE, title);

        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        unbinder = ButterKnife.bind(this);
        // initData must run first, because initView reads title and setupWebView reads url.
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            url = bundle.getString(WEB_URL);
            title = bundle.getString(TITLE);
            XLog.e("url:-------------->当前要load的url:" + url);
        }

    }

    public void initView() {
        mCommonTitleView.setTitleStyle(CommonTitleView.STYLE_LIGHT);
        mCommonTitleView.setTitleText(title);
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // This is an anonymous subclass with no overrides, so every hook keeps its default
        // behavior.
        webView.setCallback(new BrowserCallback() {
        });

        // JELLY_BEAN is API 16, so the bridge is added on API 17 and above. On those versions only
        // @JavascriptInterface methods are reachable from page scripts, as window.Android.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            webView.addJavascriptInterface(new JsBridge(this), "Android");
        }

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // On ACTION_DOWN with history available, the key is consumed and the WebView goes
                // back. Every other case returns false, so the activity's own back handling runs.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;

            }
        });


        webView.loadUrlUnchecked(url);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This check is needed because webView is set to null here. Any Throwable from destroy is
        // swallowed so that unbinder.unbind still runs.
        if (null != webView) {
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ignore) {
            }
            webView = null;
        }
        unbinder.unbind();
    }

    @OnClick({R.id.iv_title_left})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_left) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same rule as the key listener: go back in history first, and finish only when
        // there is nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


}
