/* Stand-in for the AMap 3D map SDK's CameraUpdate (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

/** A camera move: show the bounds with padding pixels to spare on each side. */
public final class CameraUpdate {
    public final LatLngBounds bounds;
    public final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
