/*
 * Adds a loading dialog and a two-button dialog to the base activity. Both dialogs are created on
 * first use and reused afterwards, and a still-showing loading dialog is closed when the activity
 * is destroyed.
 */
package com.garnonia.mycity.interaction.base;

import com.garnonia.mycity.interaction.view.LoadingDialog;
import com.garnonia.mycity.interaction.view.PublicDialog;

/**
 * 含有进度对话框的Activity基类
 */

public class BaseLoadingActivity extends BaseActivity{

    private LoadingDialog loadingDialog;

    private PublicDialog twoBtnDialog;

    /**
     * Reuses the dialog if it exists and hides its text, so a message left from an earlier call is
     * not shown.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setTextVisible(false);
        loadingDialog.show();
    }


    public void showLoading(int stringId) {
        showLoading(getString(stringId));
    }

    /**
     * On first use the message goes to the constructor; later calls replace the message on the
     * existing dialog and show the text.
     */
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, msg);
        } else {
            loadingDialog.setMessage(msg);
        }
        loadingDialog.setTextVisible(true);
        loadingDialog.show();
    }

    /**
     * Safe to call at any time: it does nothing when no dialog was ever created or when the dialog
     * is already closed.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    /**
     * The single dialog is reused, so each call replaces both the click listener and the message
     * from the previous call.
     */
    public void showTwoBtnDialog(String msg, PublicDialog.OnDialogClickListener onSureClick){
        if (twoBtnDialog==null){
            twoBtnDialog = PublicDialog.create(this);
        }
        twoBtnDialog.setOnDialogClickListener(onSureClick)
                .setMessage(msg)
                .show();
    }
}
