/*
 * Two methods exposed to page JavaScript: one shows a short toast, the other finishes the stored
 * context.
 */
package com.garnonia.mycity.traveladvisory.common.a;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JsBridge {
    Context mContext;

    public JsBridge(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).
                show();
    }
    /**
     * mContext must be an Activity here, or the cast throws ClassCastException.
     */
    @JavascriptInterface
    public void refresh() {
      ((Activity)mContext).finish();
    }

}
