/*
 * Shows one web page with a title bar. actionStart packs the url, information id and type into the
 * intent, and initData loads the url into the layout's BrowserView after the base class's setup.
 * The getter overrides return the browser, error view and progress bar found in initView, and
 * receivedTitle writes each page title into the bar. The back icon steps back through the browser
 * history and finishes only when there is nothing left to go back to.
 */
package com.garnonia.mycity.interaction.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.garnonia.mycity.interaction.base.BaseBrowserActivity;
import com.garnonia.mycity.interaction.brower.BrowserView;
import com.garnonia.mycity.interaction.view.CommonTitleView;
import com.garnonia.mycity.interaction.view.EmptyView;
import com.garnonia.mycity.yangzhou.R;

/**
 * 政民互动新闻详情页
 */
public class CollectionWebActivity extends BaseBrowserActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_INFORMATION_ID = "information_id";
    public static final String EXTRA_TYPE = "type";

    private CommonTitleView titleView;
    private BrowserView browserView;
    private EmptyView errorLayout;
    private ProgressBar progressBar;

    /**
     * Only EXTRA_URL is read in this class; the id and type travel in the extras but are not read
     * here.
     */
    public static void actionStart(Activity activity, String url, String informationId, String type) {
        Intent intent = new Intent(activity, CollectionWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_INFORMATION_ID, informationId);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_browser;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.view_title);
        browserView = findViewById(R.id.view_browser);
        errorLayout = findViewById(R.id.error_layout);
        progressBar = findViewById(R.id.progress_bar_web);
        // setOnBackClickListener also makes the left icon visible.
        titleView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (browserView.canGoBack()) {
                    browserView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The base class's setup runs before the page starts loading.
        super.initData();
        // BrowserView.loadUrl can drop this url. A missing extra gives null, which the host check
        // reports as ERROR_NO_HOST instead of loading.
        browserView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public BrowserView getBrowserView() {
        return browserView;
    }

    @Override
    public EmptyView getEmptyView() {
        return errorLayout;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public void receivedTitle(String title) {
        titleView.setTitleText(title);
    }
}
