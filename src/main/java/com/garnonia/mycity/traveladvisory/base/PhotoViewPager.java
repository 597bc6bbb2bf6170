package com.garnonia.mycity.traveladvisory.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * The travel browser's photo viewer: the interaction PhotoViewPager under the names
 * BaseBrowserActivity calls.
 */
public class PhotoViewPager extends com.garnonia.mycity.interaction.view.PhotoViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    /**
     * Shows the photos at urls, starting at index. The viewer draws no placeholder, so
     * defaultImage is not used.
     */
    public void showPhotos(Activity activity, int defaultImage, ArrayList<String> urls, int index) {
        setPhotos(urls, index);
    }

    public void dismissCurrentPhoto() {
        dismissCurrent();
    }
}
