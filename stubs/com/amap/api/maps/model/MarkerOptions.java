/* Stand-in for the AMap 3D map SDK's MarkerOptions (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;
    boolean visible = true;
    float anchorU = 0.5f;
    float anchorV = 1f;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** The title. */
    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /** The snippet. */
    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    /** Whether the marker shows. */
    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
