/* Stand-in for the AMap 3D map SDK's MapController listeners (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps;

/** Holds the listener types that MapDelegate names; nothing here calls them. */
public class MapController {
    public interface OnMapClickListener {
    }

    public interface OnMapLongClickListener {
    }

    public interface OnMarkerClickListener {
    }

    public interface OnCameraChangeListener {
    }
}
