/* Stand-in for the AMap 3D map SDK's IPoint (the SDK's native map engine cannot load here): written from this app's callers. */
package com.autonavi.amap.mapcore;

import com.autonavi.ae.gmap.util.Pools;

/** A geo point (whole units), pooled: obtain one, recycle it when done. */
public class IPoint {
    private static final Pools.ObjectPool<IPoint> POOL = new Pools.ObjectPool<IPoint>(32);

    public int x;
    public int y;

    public static IPoint obtain() {
        IPoint point = POOL.acquire();
        if (point == null) {
            point = new IPoint();
        }
        point.x = 0;
        point.y = 0;
        return point;
    }

    public void recycle() {
        POOL.release(this);
    }
}
