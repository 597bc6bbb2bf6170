/*
 * Static helpers for the browser screen. They fill or hide a progress bar, show an error state on
 * an empty view, handle smt links, and route document links to FileBrowseActivity. The class keeps
 * no state of its own.
 */
package com.garnonia.mycity.interaction.brower;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.garnonia.mycity.interaction.base.callback.ActionCallback;
import com.garnonia.mycity.interaction.util.NetworkUtils;
import com.garnonia.mycity.interaction.view.EmptyView;
import com.tencent.smtt.sdk.WebView;

/**
 * WebBrowseUtils 工具类 ， 可以把不需要考虑 生命周期的方法提出来
 */
public class WebBrowseUtils {

    public static void updateProgress(ProgressBar progressBar, int progress) {
        if (progressBar != null) {
            // At 100 the bar is hidden. Any lower value makes it visible again if it was GONE and
            // sets the progress, so a new page load brings the bar back.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }
        }
    }


    /**
     * 更新空View状态
     *
     * @param webView
     * @param view
     * @param status
     */
    public static void updateEmptyView(Context context, final WebView webView, String url, View view, int status) {
        // Only an EmptyView gets a network-error or load-error state; any view passed in is made
        // visible afterwards.
        if (view instanceof EmptyView) {

            EmptyView emptyView = (EmptyView) view;
            // 判断网络状况
            if (!NetworkUtils.isNetworkConnected()) {
                emptyView.showNetworkError(new ActionCallback() {
                    @Override
                    public void onAction() {
                        if (webView != null) {
                            webView.reload();
                        }
                    }
                });
            } else {
                emptyView.showError();//加载失败
            }
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 处理 Url智能浏览器自定义的协议 ，判断是否属于智能浏览器的调用
     *
     * @param context
     * @param url
     * @return 判断是否处理了该协议
     */
    public static boolean handleSmtUrl(Context context, BrowserView bv,  String url) {
        if(TextUtils.isEmpty(url)){
            return false;
        }
        if (url.startsWith("smt")) {
            Uri uri = Uri.parse(url);
            // The prefix test alone also matches schemes such as smtp, so the exact scheme is
            // checked as well.
            if (uri.getScheme().equals("smt")) {
                String sub = uri.getAuthority() + uri.getPath();

                if ("app/goback".equals(sub) || "app/close".equals(sub)) {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                    return true;
                }

                // app/login is reported as handled, with no further action taken here.
                if ("app/login".equals(sub)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }


    /**
     * 交给文档展示控件处理
     *
     * @param context
     * @return 是否处理
     */
	public static boolean openDocumentIfSupported(Context context, String url) {
		boolean result = false;// WebView本身不处理，除了特殊处理外返回false
		//Word类文件统一使用文档展示控件
		if (url.endsWith(".doc") || url.endsWith(".xls") || url.endsWith(".pdf") ||
                url.endsWith(".PDF") || url.endsWith(".ppt") ||
                url.endsWith(".docx") || url.endsWith(".xlsx") || url.endsWith(".pptx")) {
			FileBrowseActivity.show(context, url, FileBrowseActivity.URL_NAME);
			result = true;
		} else if(url.contains("action=download")){//如果URL中包含‘action=download’，说明此文件使用包含文件名的HTTP头,使用通用Activity展示。
			FileBrowseActivity.show(context, url, FileBrowseActivity.HTTP_HEADER_NAME);
			result = true;
		}

		return result;
	}

}
