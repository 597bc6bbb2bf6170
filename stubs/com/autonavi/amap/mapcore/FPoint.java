/* Stand-in for the AMap 3D map SDK's FPoint (the SDK's native map engine cannot load here): written from this app's callers. */
package com.autonavi.amap.mapcore;

import com.autonavi.ae.gmap.util.Pools;

/** A map point (float), pooled: obtain one, recycle it when done. */
public class FPoint {
    private static final Pools.ObjectPool<FPoint> POOL = new Pools.ObjectPool<FPoint>(32);

    public float x;
    public float y;

    public static FPoint obtain() {
        FPoint point = POOL.acquire();
        if (point == null) {
            point = new FPoint();
        }
        point.x = 0;
        point.y = 0;
        return point;
    }

    public void recycle() {
        POOL.release(this);
    }
}
