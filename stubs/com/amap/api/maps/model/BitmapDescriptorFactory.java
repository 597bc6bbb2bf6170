/* Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** The map's own default marker image. */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor();
    }
}
