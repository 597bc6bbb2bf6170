/*
 * Assigns SimpleBrowserActivity's four view fields from a root view on construction and clears
 * them on unbind. Each lookup uses findRequiredViewAsType, which fails if the id is missing or the
 * view has another type.
 */
package com.garnonia.mycity.interaction.base;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonia.mycity.interaction.brower.BrowserView;
import com.garnonia.mycity.interaction.view.CommonTitleView;
import com.garnonia.mycity.interaction.view.EmptyView;
import com.garnonia.mycity.yangzhou.R;

public class SimpleBrowserActivity_ViewBinding implements Unbinder {
  private SimpleBrowserActivity target;

  public SimpleBrowserActivity_ViewBinding(SimpleBrowserActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the failure message when the lookup fails.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", CommonTitleView.class);
    target.browserView = Utils.findRequiredViewAsType(source, R.id.view_browser, "field 'browserView'", BrowserView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyView.class);
    target.progressBarWeb = Utils.findRequiredViewAsType(source, R.id.progress_bar_web, "field 'progressBarWeb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SimpleBrowserActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.browserView = null;
    target.errorLayout = null;
    target.progressBarWeb = null;
  }
}
