package com.garnonia.mycity.foreignservice.view.browser;

import com.garnonia.mycity.traveladvisory.browser.BrowserCallback;

/**
 * The BrowserView callback under its foreign-service name: the travel BrowserCallback.
 */
public class BrowserViewCallback extends BrowserCallback {
}
