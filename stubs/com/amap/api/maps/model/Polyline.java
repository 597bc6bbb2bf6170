/* Stand-in for the AMap 3D map SDK's Polyline (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A line on the map, as added from its options. */
public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        points = Collections.unmodifiableList(new ArrayList<>(options.points));
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
