/*
 * Shows a single web page in an in-app browser with a title bar, a load progress bar and an error
 * panel. Callers start it through actionStart, which packs the URL and title into the intent;
 * onCreate reads them back, sets the title and loads the page. Browser callbacks from the base
 * activity then drive the UI: page titles replace the header, progress moves the bar, a page start
 * hides the error panel and an error shows it again. shouldOverrideUrl intercepts map, phone,
 * document and archive links before the browser follows them.
 */
package com.garnonia.mycity.traveladvisory.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnonia.mycity.interaction.brower.FileBrowseActivity;
import com.garnonia.mycity.interaction.view.CommonTitleView;
import com.garnonia.mycity.interaction.view.EmptyView;
import com.garnonia.mycity.traveladvisory.base.BaseBrowserActivity;
import com.garnonia.mycity.traveladvisory.browser.BrowserView;
import com.garnonia.mycity.traveladvisory.common.b.ConfirmDialog;
import com.garnonia.mycity.traveladvisory.map.base.Locator;
import com.garnonia.mycity.traveladvisory.utils.PhoneUtils;
import com.garnonia.mycity.traveladvisory.utils.UrlUtils;
import com.garnonia.mycity.yangzhou.R;
import com.pingan.baselibs.utils.ToastUtils;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.functions.Consumer;

public class SzImpressionWebActivity extends BaseBrowserActivity {

    public static final String EXTRA_HEADER_SHOW_RIGHT_IV = "show_right_iv";
    private String url;
    /**
     * Keeps the title from the intent so customError can restore it after page titles have
     * replaced the header.
     */
    private String title = "";
    @BindView(R.id.view_title)
    protected CommonTitleView titleView;

    @BindView(R.id.view_browser)
    protected BrowserView browserView;

    @BindView(R.id.error_layout)
    protected EmptyView emptyView;

    @BindView(R.id.progress_bar_web)
    protected ProgressBar progressBar;

    /**
     * The extra keys "URL" and "mTitle" must match the ones onCreate reads back.
     */
    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, SzImpressionWebActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("mTitle", title);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String url) {
        // An empty title leaves the header blank until the page reports its own title through
        // receivedTitle.
        actionStart(context, url, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        emptyView.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields null, which replaces the empty default.
            title = intent.getStringExtra("mTitle");
            url = intent.getStringExtra("URL");
        }
        titleView.setTitle(title);
        browserView.loadUrl(url);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        titleView.setTitle(title);
        // Back first walks the page history and closes the activity only when there is no page
        // left to go back to.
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

    @OnClick({R.id.error_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.error_layout:

                break;
            default:
                break;
        }
    }

    @Override
    public BrowserView getBrowserView() {
        return browserView;
    }

    @Override
    public void receivedTitle(WebView view, String pageTitle) {
        titleView.setTitle(pageTitle);
    }

    @Override
    public void progressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            // At 100 the bar is hidden; below 100, a bar hidden with GONE is shown again before
            // its progress is set.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        }
    }

    @Override
    public void customError(String description, int errorCode) {
        super.customError(description, errorCode);
        emptyView.setVisibility(View.VISIBLE);
        titleView.setRightVisibility(View.GONE);
        // Restores the intent title, since receivedTitle may have put the failed page's title into
        // the header.
        titleView.setTitle(title);
    }

    @Override
    public void pageStarted(WebView view, String url, Bitmap favicon) {
        super.pageStarted(view, url, favicon);
        // A new page load hides the error panel that customError or onCreate made visible.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void pageFinished(WebView view, String url) {
        super.pageFinished(view, url);
    }

    /**
     * Asks for confirmation before dialing; confirm passes the number to PhoneUtils.call and
     * cancel does nothing further.
     */
    private void showCallDialog(final String phoneNumber) {
        ConfirmDialog dialog = new ConfirmDialog(this, R.layout.dialog_no_traffic_alarm);
        dialog.setCancelText("取消");
        dialog.setCancelTextColor(R.color.gray_8d8d8d);
        dialog.setConfirmText("呼叫");
        dialog.setConfirmTextColor(R.color.blue_469cf1);
        dialog.setContent(phoneNumber);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                PhoneUtils.call(SzImpressionWebActivity.this, phoneNumber);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        Log.v("AAAAA", "url : " + url);
        try {
            if (url.startsWith("smt://szyx/map")) {
                String param = UrlUtils.decode(url);
                String arrays[] = param.split("=");
                String lgt = arrays[1].split("&")[0];
                String lat = arrays[3].split("&")[0];
                String name = arrays[2].split("&")[0];
                openMap(lgt, lat, name);
            } else if (url.startsWith("tel:")) {
                // replaceAll strips every "tel:" occurrence, so "tel:12345" becomes "12345".
                showCallDialog(url.replaceAll("tel:", ""));

            } else {
                // The suffix match is case-sensitive; apart from .PDF, an upper-case extension is
                // not treated as a document.
                boolean isOpen = url.endsWith(".doc") || url.endsWith(".xls") || url.endsWith(".pdf") || url.endsWith(".PDF") || url.endsWith(".ppt") || url.endsWith(".docx")
                        || url.endsWith(".xlsx") || url.endsWith(".pptx") || url.endsWith(".txt");
                if (isOpen) {
                    FileBrowseActivity.show(this, url);
                } else {
                    // archives cannot be previewed, so the link is consumed with a hint
                    boolean isArchive = url.endsWith(".rar") || url.endsWith(".zip");
                    if (isArchive) {
                        ToastUtils.show("文件无法打开，请到深圳政府网站下载");
                    }
                    return isArchive;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private void openMap(String lgt, String lat, String name) {
        // Subscribes to Locator.prepare and logs each status it emits.
        Locator.prepare(this).subscribe(new Consumer<Locator.PrepareStatus>() {
            @Override
            public void accept(Locator.PrepareStatus prepareStatus) throws Exception {
                onPrepareStatus(prepareStatus);
            }

            public void onPrepareStatus(Locator.PrepareStatus status) throws Exception {
                Log.e(TAG, status.toString());
                switch (status) {
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the four ids the view binding looks up.
        return R.layout.activity_simple_browser_ly;
    }
}
