/*
 * Wraps an Android Dialog that shows the common_loading layout with a progress bar and an optional
 * message. The constructor sets the content view before ButterKnife binds the annotated fields,
 * because binding looks those views up inside the dialog. The other methods rely on the bound
 * fields.
 */
package com.garnonia.mycity.interaction.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnonia.mycity.interaction.util.DensityUtils;
import com.garnonia.mycity.yangzhou.R;

public class LoadingDialog {

    private Context context;
    private Dialog dialog;

    @BindView(R.id.common_dialog_loading_textview)
    TextView textView;
    @BindView(R.id.common_dialog_loading_relativelayout)
    View dialogView;
    @BindView(R.id.common_dialog_loading_progressbar)
    ProgressBar progressBar;

    public LoadingDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.common_loading_dialog);
        dialog.setContentView(R.layout.common_loading);
        ButterKnife.bind(this, dialog);
    }

    public LoadingDialog(Context context, String message) {
        this(context);
        setMessage(message);
    }

    public void setTextVisible(boolean visible){
        if(visible){
            textView.setVisibility(View.VISIBLE);
            // The casts assume the progress bar and dialog view sit in RelativeLayout parents, and
            // the params are changed in place. With text showing, the bar gets a 24dp top margin
            // and the panel becomes 220dp wide.
            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)progressBar.getLayoutParams();
            params.setMargins(0, DensityUtils.dpToPx(24.0F), 0,0);
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) dialogView.getLayoutParams();
            layoutParams.width= DensityUtils.dpToPx(220.0F);
        }else{
            textView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)progressBar.getLayoutParams();
            // Without text, the bar gets 30dp margins on every side; the panel width set by an
            // earlier visible call is not reset.
            params.setMargins(DensityUtils.dpToPx(30.0F), DensityUtils.dpToPx(30.0F), DensityUtils.dpToPx(30.0F),DensityUtils.dpToPx(30.0F));
        }
    }

    public void setMessage(String message) {
        if (textView != null)
            textView.setText(message);
    }

    public void show() {
        // The guard keeps a second show call from showing an already visible dialog again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public boolean isShowing(){
       return dialog.isShowing();
    }

}
