/*
 * Binds WebActivity's views in the ButterKnife pattern. The constructor finds the three required
 * views in source, assigns them to the activity's fields, and wires the title bar's left icon to
 * onClick. unbind later clears those fields and that listener.
 */
package com.garnonia.mycity.traveladvisory.common.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonia.mycity.foreignservice.view.CommonTitleView;
import com.garnonia.mycity.foreignservice.view.browser.BrowserView;
import com.garnonia.mycity.yangzhou.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View titleLeftView;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.bro_webview, "field 'webView'", BrowserView.class);
    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.ctv_topbar, "field 'mCommonTitleView'", CommonTitleView.class);
    target.progressBarWeb = Utils.findRequiredViewAsType(source, R.id.progress_bar_web, "field 'progressBarWeb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onClick'");
    titleLeftView = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession, so one tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // unbind works only once: target is set to null below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mCommonTitleView = null;
    target.progressBarWeb = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
