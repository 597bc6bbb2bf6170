package com.garnonia.mycity.traveladvisory.base;

import com.garnonia.mycity.interaction.view.LoadingDialog;

/**
 * 含有进度对话框的Activity基类
 */
public class BaseLoadingActivity extends BaseActivity {

    private LoadingDialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setTextVisible(false);
        loadingDialog.show();
    }

    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, msg);
        } else {
            loadingDialog.setMessage(msg);
        }
        loadingDialog.setTextVisible(true);
        loadingDialog.show();
    }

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
}
