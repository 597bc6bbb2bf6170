/*
 * Binds LoadingDialog's three view fields by id and can clear them again. unbind nulls the target,
 * so a second call throws IllegalStateException.
 */
package com.garnonia.mycity.interaction.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonia.mycity.yangzhou.R;

public class LoadingDialog_ViewBinding implements Unbinder {


    private LoadingDialog target;

    public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
        this.target = target;
        // Each lookup is required, so a layout missing one of these ids fails here rather than
        // leaving a null field.
        target.textView= Utils.findRequiredViewAsType(source, R.id.common_dialog_loading_textview, "field 'textView'", TextView.class);
        target.dialogView= Utils.findRequiredView(source, R.id.common_dialog_loading_relativelayout, "field 'dialogView'");
        target.progressBar= Utils.findRequiredViewAsType(source, R.id.common_dialog_loading_progressbar, "field 'progressBar'", ProgressBar.class);
    }


    @Override
    public void unbind() {
        LoadingDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so the already-cleared check works on later
        // calls.
        this.target = null;
        target.textView = null;
        target.dialogView = null;
        target.progressBar=null;
    }
}
