/* Stand-in for the youth Banner library's ImageLoader (not served here): written from this app's callers. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image (whatever the caller passed as its path) into the page's ImageView. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
