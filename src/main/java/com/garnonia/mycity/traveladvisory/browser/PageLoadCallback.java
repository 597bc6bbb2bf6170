/*
 * Callback contract for page load start, load progress and load end.
 */
package com.garnonia.mycity.traveladvisory.browser;

public interface PageLoadCallback {
    void onPageLoadStart();

    void onPageLoadEnd();

    void onLoadProgress(int progress);
}
