/* Stand-in for TakePhoto's IntentWrap (not served here): written from this app's callers. */
package com.jph.takephoto.model;

import android.content.Intent;

/** An intent to start for a result, with its request code. */
public class IntentWrap {

    private final Intent intent;
    private final int requestCode;

    public IntentWrap(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
