/*
 * Implements ButterKnife's view binding for FileBrowseActivity. The constructor looks up the two
 * views by id and stores them in the activity's fields, and unbind clears them again.
 */
package com.garnonia.mycity.interaction.brower;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonia.mycity.interaction.view.CommonTitleView;
import com.garnonia.mycity.interaction.view.FileDisplayView;
import com.garnonia.mycity.yangzhou.R;

public class FileBrowseActivity_ViewBinding implements Unbinder {
  private FileBrowseActivity target;

  public FileBrowseActivity_ViewBinding(FileBrowseActivity target, View source) {
    this.target = target;

    target.fileDisplayView = Utils.findRequiredViewAsType(source, R.id.fileDisplayView, "field 'fileDisplayView'", FileDisplayView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", CommonTitleView.class);
  }

  @Override
  public void unbind() {
    FileBrowseActivity target = this.target;
    // A second call to unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileDisplayView = null;
    target.titleView = null;
  }
}
