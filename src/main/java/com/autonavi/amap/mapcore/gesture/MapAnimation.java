/*
 * Base for gesture-driven camera changes: each subclass holds a delta and implements apply, which
 * mutates a GLMapState. Shared fields give the viewport size, a centerOnly switch and an optional
 * pivot. reset zeroes them so pooled instances start clean. toMapPoint turns a screen pixel into
 * geo coordinates by way of map coordinates, borrowing and returning a pooled FPoint.
 */
package com.autonavi.amap.mapcore.gesture;

import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.ae.gmap.MapMessage;
import com.autonavi.amap.mapcore.FPoint;
import com.autonavi.amap.mapcore.IPoint;

public abstract class MapAnimation extends MapMessage {

    public int width = 0;
    public int height = 0;
    public boolean centerOnly = false;
    public boolean usePivot = false;
    public int pivotX;
    public int pivotY;
    private int mState = 0;
    
    public void setState(int state) { mState = state; }
    
    public void reset() {
        width = 0;
        height = 0;
        mState = 0;
        centerOnly = false;
        usePivot = false;
        pivotX = 0;
        pivotY = 0;
    }

    public abstract void apply(GLMapState engineState);
    
    public MapAnimation(int state) {
        mState = state;
    }

    protected void toMapPoint(GLMapState engineState, int x, int y, IPoint geo) {
        FPoint mapPoint = FPoint.obtain();
        engineState.screenToMapPoint(x, y, mapPoint);
        engineState.mapToGeoPoint(mapPoint.x, mapPoint.y, geo);
        mapPoint.recycle();
    }

    public int getState(){
        return mState;
    }
}
