/* Stand-in for the AMap 3D map SDK's Marker (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps.model;

/** A marker on the map, as added from its options. */
public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
