/*
 * Changes zoom by zoomDelta, keeping the result between 0 and 65 and applying a special rule above
 * 40. Instances are pooled through obtain and recycle, and obtain runs setValues on both new and
 * reused instances.
 */
package com.autonavi.amap.mapcore.gesture;

import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.ae.gmap.util.Pools;

public class ZoomAnimation extends MapAnimation {
    public float zoomDelta = 0;
    
    public ZoomAnimation(int state, float zoomDelta) {
        super(state);
        this.zoomDelta = zoomDelta;
    }
    
    private static final Pools.ObjectPool<ZoomAnimation> POOL = new Pools.ObjectPool<ZoomAnimation>(256);

    public static ZoomAnimation obtain(int state, float zoomDelta) {
        ZoomAnimation instance = POOL.acquire();
        if (instance == null) {
            instance = new ZoomAnimation(state, zoomDelta);
        }else {
            instance.reset();
        }
        instance.setValues(state, zoomDelta);
        return instance;
    }
    
    public void recycle() {
        POOL.release(this);
    }
    
    public static void clearPool() {
        POOL.clear();
    }

    private void setValues(int state, float zoomDelta) {
        setState(state);
        this.zoomDelta = zoomDelta; 
    }
    
    // clamps to [0, 65]; when going down from above 40, stops at 40
    @Override
    public void apply(GLMapState engineState){
        float zoom = engineState.getMapZoom() + zoomDelta;
        if (zoom < 0) {
            zoom = 0;
        }else if(zoom > 65){
            zoom = 65;
        }else if(engineState.getMapZoom() > 40 && zoom > 40){
            if (engineState.getMapZoom() > zoom) {
                zoom = 40;
            }
        }
        engineState.setMapZoom(zoom);
        engineState.recalculate();
    }
}
