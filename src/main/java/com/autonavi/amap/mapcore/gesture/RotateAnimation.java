/*
 * Rotates the camera by rotateDelta, either about the current center or so that a screen pivot
 * stays over the same geo point. Instances come from a pool sized 256 through obtain and go back
 * through recycle. obtain resets a reused instance before refilling its fields.
 */
package com.autonavi.amap.mapcore.gesture;

import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.ae.gmap.util.Pools;
import com.autonavi.amap.mapcore.IPoint;

public class RotateAnimation extends MapAnimation {
    public int pivotScreenX = 0;
    public int pivotScreenY = 0;
    public float rotateDelta = 0;
    
    public RotateAnimation(int state, float rotateDelta, int pivotScreenX, int pivotScreenY) {
        super(state);
        setValues(state,rotateDelta,pivotScreenX,pivotScreenY);
        this.rotateDelta = rotateDelta;
        this.pivotScreenX = pivotScreenX;
        this.pivotScreenY = pivotScreenY;
    }
    
    private static final Pools.ObjectPool<RotateAnimation> POOL = new Pools.ObjectPool<RotateAnimation>(256);

    public static RotateAnimation obtain(int state, float rotateDelta, int pivotScreenX, int pivotScreenY) {
        RotateAnimation instance = POOL.acquire();
        if (instance == null) {
            instance = new RotateAnimation(state, rotateDelta, pivotScreenX, pivotScreenY);
        }else {
            instance.reset();
            instance.setValues(state, rotateDelta, pivotScreenX, pivotScreenY);
        }
        return instance;
    }
    
    public void recycle() {
        POOL.release(this);
    }
    
    public static void clearPool() {
        POOL.clear();
    }
    
    private void setValues(int state, float rotateDelta, int pivotScreenX, int pivotScreenY) {
        setState(state);
        this.rotateDelta = rotateDelta;
        this.pivotScreenX = pivotScreenX;
        this.pivotScreenY = pivotScreenY;
    }
    
    @Override
    public void apply(GLMapState engineState) {
        float newrotate = engineState.getMapAngle() + rotateDelta;

        // centerOnly skips all pivot handling and just turns the map about its current center.
        if (centerOnly) {
            engineState.setMapAngle(newrotate);
            engineState.recalculate();
        } else {
            int pivotX = pivotScreenX;
            int pivotY = pivotScreenY;

            // usePivot replaces the constructor's pivot with the inherited pivotX/pivotY.
            if (usePivot) {
                pivotX = this.pivotX;
                pivotY = this.pivotY;
            }

            IPoint lastPosition = null;
            IPoint lastGeo = null;
            // A pivot at (0,0) or at negative coordinates counts as absent, and the rotation then
            // runs about the current center.
            if (pivotX > 0 || pivotY > 0) {
                lastPosition = IPoint.obtain();
                lastGeo = IPoint.obtain();

                toMapPoint(engineState, pivotX, pivotY, lastPosition);
                engineState.setGeoCenter(lastPosition.x, lastPosition.y);
            }

            // set the rotate after reset pivot point
            engineState.setMapAngle(newrotate);
            engineState.recalculate();

            if (pivotX > 0 || pivotY > 0) {
                toMapPoint(engineState, pivotX, pivotY, lastGeo);
                // Setting the center to 2*before − after shifts the map back by the drift the
                // rotation caused. Example: the pivot's geo x is 100; after rotating, the same
                // pixel reads 104. The center goes to 96, so the pixel again shows about 100.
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
}
