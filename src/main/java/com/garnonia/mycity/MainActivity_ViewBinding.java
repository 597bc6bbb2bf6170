/*
 * Binds MainActivity's tab bar field once ButterKnife.bind(this) has found this class by its name;
 * unbind sets the field back to null.
 */
package com.garnonia.mycity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonia.mycity.yangzhou.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the layout has no bottom_navigation view or that view is not a TabLayout.
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
  }
}
