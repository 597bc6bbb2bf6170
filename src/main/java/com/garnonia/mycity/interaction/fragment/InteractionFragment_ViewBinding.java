/*
 * Looks up each of InteractionFragment's annotated view fields in the inflated layout by id and
 * checks its type. It also attaches debounced click listeners that send four views to
 * target.onClick. Those four views are also kept in fields of this class, so unbind can detach
 * their listeners after it has nulled the fragment's fields. The constructor runs once per
 * inflation, and unbind may run only once per instance.
 */
package com.garnonia.mycity.interaction.fragment;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garnonia.mycity.yangzhou.R;
import com.youth.banner.view.BannerViewPager;

public class InteractionFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind detects this.
   */
  private InteractionFragment target;

  /**
   * Kept apart from target.rlPhone because unbind nulls that field before it removes this view's
   * listener.
   */
  private View rlPhoneView;

  private View rlMayorMailboxView;

  private View ivPhone01View;

  private View ivMayorMailbox01View;

  public InteractionFragment_ViewBinding(final InteractionFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: one untyped lookup serves both the cast field and the
    // listener.
    View view;
    // Throws when the id is missing or the view has another type. The quoted text names the field
    // in that error.
    target.tabTop = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'tabTop'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", BannerViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.ivMayorMailbox = Utils.findRequiredViewAsType(source, R.id.iv_mayor_mailbox, "field 'ivMayorMailbox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    // Ignores further clicks until the reset it posts after an accepted click has run, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so that onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mayor_mailbox, "field 'rlMayorMailbox' and method 'onClick'");
    target.rlMayorMailbox = Utils.castView(view, R.id.rl_mayor_mailbox, "field 'rlMayorMailbox'", RelativeLayout.class);
    rlMayorMailboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_01, "field 'ivPhone01' and method 'onClick'");
    target.ivPhone01 = Utils.castView(view, R.id.iv_phone_01, "field 'ivPhone01'", ImageView.class);
    ivPhone01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mayor_mailbox_01, "field 'ivMayorMailbox01' and method 'onClick'");
    target.ivMayorMailbox01 = Utils.castView(view, R.id.iv_mayor_mailbox_01, "field 'ivMayorMailbox01'", ImageView.class);
    ivMayorMailbox01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.llIconContent = Utils.findRequiredViewAsType(source, R.id.ll_icon_content, "field 'llIconContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InteractionFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its views after onDestroyView, and gives the null
    // checks in onEvent and setCurrentTab their meaning.
    target.tabTop = null;
    target.pager = null;
    target.appBarLayout = null;
    target.ivPhone = null;
    target.ivMayorMailbox = null;
    target.rlPhone = null;
    target.rlMayorMailbox = null;
    target.ivPhone01 = null;
    target.ivMayorMailbox01 = null;
    target.ivHead = null;
    target.llIconContent = null;

    // Each listener captures the fragment, so removing it breaks the link from the view back to
    // the fragment.
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlMayorMailboxView.setOnClickListener(null);
    rlMayorMailboxView = null;
    ivPhone01View.setOnClickListener(null);
    ivPhone01View = null;
    ivMayorMailbox01View.setOnClickListener(null);
    ivMayorMailbox01View = null;
  }
}
