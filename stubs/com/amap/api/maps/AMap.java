/* Stand-in for the AMap 3D map SDK's AMap (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a MapView. With no renderer here it keeps what is put on it: the markers and lines
 * added, in order, and the last camera move.
 */
public final class AMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraUpdate cameraUpdate;

    AMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** The last camera move, or null before any. */
    public CameraUpdate getCameraUpdate() {
        return cameraUpdate;
    }
}
