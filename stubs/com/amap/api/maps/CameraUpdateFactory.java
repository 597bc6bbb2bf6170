/* Stand-in for the AMap 3D map SDK's CameraUpdateFactory (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
