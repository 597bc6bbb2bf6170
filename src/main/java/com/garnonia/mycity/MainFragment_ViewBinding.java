/*
 * Connects MainFragment's fields and click handler to its inflated view, and undoes this on
 * unbind. The constructor assigns each annotated field from the source view and attaches a click
 * listener to the "more" link that forwards to MainFragment.onClick. unbind clears the fields and
 * detaches that listener, and it may run only once.
 */
package com.garnonia.mycity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonia.mycity.yangzhou.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View interactionMoreView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a missing view fails at bind time rather than later.
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mRvInteraction = Utils.findRequiredViewAsType(source, R.id.rv_interaction, "field 'mRvInteraction'", RecyclerView.class);
    target.mRvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'mRvJob'", RecyclerView.class);
    target.mRvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'mRvTool'", RecyclerView.class);
    target.mRvSmartCity = Utils.findRequiredViewAsType(source, R.id.rv_smart_city, "field 'mRvSmartCity'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_interaction_more, "method 'onClick'");
    // Kept so that unbind can detach the listener from this same view.
    interactionMoreView = view;
    // The debouncing listener drops further clicks until a posted re-enable runs, so a rapid
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
    target.mRvInteraction = null;
    target.mRvJob = null;
    target.mRvTool = null;
    target.mRvSmartCity = null;
    target.title = null;

    interactionMoreView.setOnClickListener(null);
    interactionMoreView = null;
  }
}
