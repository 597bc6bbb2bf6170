/* Stand-in for the AMap 3D map SDK's BitmapDescriptor (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps.model;

/** An image for a marker or a line; the renderer that would draw it is not here. */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
