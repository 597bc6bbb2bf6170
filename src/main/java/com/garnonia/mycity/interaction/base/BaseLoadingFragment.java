/*
 * Base fragment whose onDestroy closes its loading dialog, if one is held and still showing.
 */
package com.garnonia.mycity.interaction.base;

import com.garnonia.mycity.interaction.view.LoadingDialog;

public class BaseLoadingFragment extends BaseFragment{

    private LoadingDialog loadingDialog;

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

}
