/* Stand-in for the AMap 3D map SDK's PolylineOptions (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xFF000000;
    BitmapDescriptor customTexture;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    /** Adds all the points, in order. */
    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    /** The line colour (ARGB). */
    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** The texture drawn along the line instead of the colour; null for none. */
    public PolylineOptions setCustomTexture(BitmapDescriptor customTexture) {
        this.customTexture = customTexture;
        return this;
    }
}
