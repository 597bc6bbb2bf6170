/* Stand-in for the AMap 3D map SDK's marker Animation (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps.model.animation;

public class Animation {
    public interface AnimationListener {
    }
}
