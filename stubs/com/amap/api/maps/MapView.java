/* Stand-in for the AMap 3D map SDK's MapView (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The map's view: a plain area in a map-like grey (nothing is drawn on it here) holding its AMap.
 * The lifecycle calls an activity forwards have no renderer to start, pause or free.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8ECEF);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
