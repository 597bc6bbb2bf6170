package com.garnonia.mycity.traveladvisory.base;

/**
 * EventBus event of the H5 share callback (BaseBrowserActivity.onJsShare).
 */
public class PlaceholderStub {
}
