/* Stand-in for pingan baselibs' ImageUtils (not served here): written from this app's callers. */
package com.pingan.baselibs.utils;

import android.widget.ImageView;

public class ImageUtils {

    /** Shows a drawable or mipmap resource in the ImageView. */
    public static void load(int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }
}
