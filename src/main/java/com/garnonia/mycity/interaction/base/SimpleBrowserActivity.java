/*
 * Shows one web page in a browser view under a title bar, taking the address, a fixed title and a
 * hide-title flag from the launching intent. onCreate binds the views, reads those extras and
 * installs a BrowserCallback before loading the URL. The callback keeps the title in sync, passes
 * some links to WebBrowseUtils, shows an error view on failure and drives the progress bar. The
 * lifecycle methods pause, resume and destroy the browser. The static start helpers build the
 * intents, and back presses step through the page history before closing the screen.
 */
package com.garnonia.mycity.interaction.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnonia.mycity.interaction.brower.BrowserCallback;
import com.garnonia.mycity.interaction.brower.BrowserView;
import com.garnonia.mycity.interaction.brower.WebBrowseUtils;
import com.garnonia.mycity.interaction.view.CommonTitleView;
import com.garnonia.mycity.interaction.view.EmptyView;
import com.garnonia.mycity.interaction.view.PhotoViewPager;
import com.garnonia.mycity.yangzhou.R;
import com.tencent.smtt.sdk.WebView;

/**
 * 简单Web浏览器
 */
public class SimpleBrowserActivity extends BaseLoadingActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    protected String url;
    protected String title;
    /**
     * Extra key for a fixed title; when it is non-empty, it takes the place of both the URL and
     * the page title in the title bar.
     */
    public static final String STATIC_TITLE_CONTENT = "static_title_content";
    protected String staticTitle;
    /**
     * Read from the "NO_show_title" extra; when true, the title bar stays hidden until an error
     * forces it visible.
     */
    private boolean noShowTitle;

    /**
     * Filled by ButterKnife.bind in onCreate through SimpleBrowserActivity_ViewBinding, so these
     * fields must not be private.
     */
    @BindView(R.id.view_title)
    public CommonTitleView titleView;
    @BindView(R.id.view_browser)
    public BrowserView browserView;
    @BindView(R.id.error_layout)
    public EmptyView errorLayout;
    @BindView(R.id.progress_bar_web)
    public ProgressBar progressBarWeb;

    protected PhotoViewPager photoViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_browser);
        // The binding must run before any view field is touched below, or they are still null.
        ButterKnife.bind(this);

        // Without an intent, url and staticTitle stay null and noShowTitle stays false, so the
        // title bar is shown.
        if (getIntent() != null) {
            url = getIntent().getStringExtra(EXTRA_URL);
            staticTitle = getIntent().getStringExtra(STATIC_TITLE_CONTENT);
            noShowTitle = getIntent().getBooleanExtra("NO_show_title", false);
        }

        updateTitleVisibility();
        // The back arrow steps back in the page history first and closes the screen only when
        // there is no earlier page; staticTitle may be null here.
        titleView.setLeftImage(R.mipmap.ic_back_blue).setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (browserView.canGoBack()) {
                    browserView.goBack();
                } else {
                    finish();
                }
            }
        }).setTitleText(staticTitle);

        browserView.setCallback(new BrowserCallback(){
            @Override
            public boolean shouldInterceptUrl(String url) {
                // With actionStart(context, url), staticTitle is null, so the bar shows the URL
                // being opened until the page finishes.
                if(staticTitle != null && !"".equals(staticTitle)){
                    titleView.setTitleText(staticTitle);
                }else{
                    if (!TextUtils.isEmpty(url)) {
                        titleView.setTitleText(url);
                    }
                }
                return super.shouldInterceptUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Once a page loads, its own title replaces the URL; an empty page title leaves
                // the previous text in place.
                if(staticTitle != null && !"".equals(staticTitle)){
                    titleView.setTitleText(staticTitle);
                }else{
                    if (!TextUtils.isEmpty(view.getTitle())) {
                        titleView.setTitleText(view.getTitle());
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The helpers are tried in order, and returning true keeps the web view from
                // loading the link itself.
                if (WebBrowseUtils.handleSmtUrl(SimpleBrowserActivity.this, browserView, url)) return true;
                if (WebBrowseUtils.openDocumentIfSupported(SimpleBrowserActivity.this, url)) return true;
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onErrorOccurred(String url, int errorCode) {
                super.onErrorOccurred(url, errorCode);
                // The title bar is shown even in no-title mode so that the error screen still has
                // a back arrow.
                if(titleView.getVisibility() == View.GONE){
                    titleView.setVisibility(View.VISIBLE);
                }
                WebBrowseUtils.updateEmptyView(SimpleBrowserActivity.this, browserView, url, errorLayout, errorCode);
            }

            @Override
            public boolean shouldInterceptBack() {
                // Going back hides the error view and restores the title bar to what noShowTitle
                // asks for, undoing the change made on error.
                errorLayout.setVisibility(View.GONE);
                updateTitleVisibility();
                return super.shouldInterceptBack();
            }

            @Override
            public boolean onProgressHandled(int progress) {
                WebBrowseUtils.updateProgress(progressBarWeb,progress);
                return super.onProgressHandled(progress);
            }
        });

        browserView.setEnableHostCheck(false);
        browserView.loadUrl(url);
    }

    private void updateTitleVisibility(){
        titleView.setVisibility(noShowTitle ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG,"mUrl= "+ url);
        Log.d(TAG,"mTitle= "+ title);
        // Timers are resumed before the view, and onPause undoes the two steps in reverse order.
        browserView.resumeTimers();
        browserView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        browserView.onPause();
        browserView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        // The browser is destroyed before super.onDestroy and then nulled; the null check makes a
        // repeat call a no-op.
        if (browserView != null) {
            browserView.destroy();
            browserView = null;
        }
        super.onDestroy();
    }

    /**
     * Writes the same extras as the three-argument actionStart.
     */
    public static void actionStartStaticTitle(Context context, String url,String staticTitle) {
        Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(STATIC_TITLE_CONTENT, staticTitle);
        context.startActivity(intent);
    }

    /**
     * The title goes under STATIC_TITLE_CONTENT, so it stays fixed and is never replaced by page
     * titles.
     */
    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(STATIC_TITLE_CONTENT, title);
        context.startActivity(intent);
    }

    /**
     * No title extra is set, so the bar follows the URL and then the page title.
     */
    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    /**
     * The title bar stays hidden unless a load error occurs.
     */
    public static void actionStartWithNotitle(Context context, String url) {
        Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra("NO_show_title",true);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // A visible photo pager takes the back press first, then the page history, and only then
        // the default close.
        if(photoViewPager != null && photoViewPager.getVisibility() == View.VISIBLE){
            photoViewPager.dismissCurrent();
        }else{
            if (browserView.canGoBack()) {
                browserView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }
}
