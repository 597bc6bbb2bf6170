package com.garnonia.mycity.traveladvisory.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 电话工具
 */
public class PhoneUtils {

    /**
     * Opens the dialer with the number filled in.
     */
    public static void call(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }
}
