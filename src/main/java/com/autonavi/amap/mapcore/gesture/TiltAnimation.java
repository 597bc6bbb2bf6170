/*
 * Changes camera tilt by tiltDelta, either in place or keeping a screen pivot over the same geo
 * point. It uses the same before/after center correction as rotation. Instances are pooled like
 * the other gestures, through obtain and recycle on a pool sized 256.
 */
package com.autonavi.amap.mapcore.gesture;

import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.ae.gmap.util.Pools;
import com.autonavi.amap.mapcore.IPoint;

public class TiltAnimation extends MapAnimation {
    public int pivotScreenX = 0;
    public int pivotScreenY = 0;
    public float tiltDelta = 0;
    
    public TiltAnimation(int state, float tiltDelta, int pivotScreenX, int pivotScreenY) {
        super(state);
        setValues(state, tiltDelta, pivotScreenX, pivotScreenY);
    }
    
    private static final Pools.ObjectPool<TiltAnimation> POOL = new Pools.ObjectPool<TiltAnimation>(256);

    public static TiltAnimation obtain(int state, float tiltDelta, int pivotScreenX, int pivotScreenY) {
        TiltAnimation instance = POOL.acquire();
        if (instance == null) {
            instance = new TiltAnimation(state, tiltDelta, pivotScreenX, pivotScreenY);
        }else {
            instance.reset();
            instance.setValues(state, tiltDelta, pivotScreenX, pivotScreenY);
        }
        return instance;
    }
    
    public void recycle() {
        POOL.release(this);
    }
    
    public static void clearPool() {
        POOL.clear();
    }

    private void setValues(int state, float tiltDelta, int pivotScreenX, int pivotScreenY) {
        setState(state);
        this.tiltDelta = tiltDelta;
        this.pivotScreenX = pivotScreenX;
        this.pivotScreenY = pivotScreenY;
    }
    
    @Override
    public void apply(GLMapState engineState) {
        if (centerOnly) {
            applyTilt(engineState);
        }else {
            // Unlike rotation, there is no usePivot branch, so the inherited pivotX/pivotY are
            // ignored here.
            int pivotX = pivotScreenX;
            int pivotY = pivotScreenY;
    
            IPoint lastPosition = null;
            IPoint lastGeo = null;
            // A pivot at (0,0) or at negative coordinates counts as absent, and the tilt then
            // applies about the current center.
            if (pivotX > 0 || pivotY > 0) {
                
                lastPosition = IPoint.obtain();
                lastGeo = IPoint.obtain();
                
                toMapPoint(engineState, pivotX, pivotY, lastPosition);
                engineState.setGeoCenter(lastPosition.x, lastPosition.y);
            }
            
            applyTilt(engineState);
            if (pivotX > 0 || pivotY > 0) {
                    
                toMapPoint(engineState, pivotX, pivotY, lastGeo);
                // The center becomes 2*before − after to cancel the tilt's drift. Example: the
                // pivot's geo y is 500 before and 490 after tilting, so the center becomes 510 and
                // the pivot pixel shows about 500 again.
                engineState.setGeoCenter(2 * lastPosition.x - lastGeo.x,
                        2 * lastPosition.y - lastGeo.y);
                engineState.recalculate();
            }
            
            if (lastPosition != null) {
                lastPosition.recycle();
            }
            if (lastGeo != null) {
                lastGeo.recycle();
            }
        }
    }
    
    /**
     * Adds the delta with no clamping and recalculates at once, so the following toMapPoint call
     * sees the new tilt.
     */
    private void applyTilt(GLMapState engineState) {
        float newTilt = engineState.getCameraTilt() + tiltDelta;
        engineState.setCameraTilt(newTilt);
        engineState.recalculate();
    }
}
