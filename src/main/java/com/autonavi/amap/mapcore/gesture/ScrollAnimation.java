/*
 * Pans the map by a screen-pixel offset: apply takes the map point under the view center minus the
 * scroll and makes it the new center. obtain is synchronized and draws from a pool sized 1024.
 * count tallies constructor calls, that is, instances created rather than reused.
 */
package com.autonavi.amap.mapcore.gesture;

import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.ae.gmap.util.Pools;
import com.autonavi.amap.mapcore.FPoint;

public class ScrollAnimation extends MapAnimation {
    public float scrollX = 0;
    public float scrollY = 0;
    static int count = 0;

    public ScrollAnimation(int state, float scrollX, float scrollY) {
        super(state);
        
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        
        ++count;
    }
    
    private static final Pools.ObjectPool<ScrollAnimation> POOL = new Pools.ObjectPool<ScrollAnimation>(1024);

    public static synchronized ScrollAnimation obtain(int state, float scrollX, float scrollY) {
        ScrollAnimation instance = POOL.acquire();
        if (instance == null) {
            instance = new ScrollAnimation(state, scrollX, scrollY);
        }else {
            instance.reset();
            instance.setValues(state, scrollX, scrollY);
        }
        return instance;
    }
    
    public void recycle() {
        POOL.release(this);
    }
    
    public static void clearPool() {
        POOL.clear();
    }
    
    private void setValues(int state, float scrollX, float scrollY) {
        setState(state);
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    @Override
    public void apply(GLMapState engineState) {
        // The casts truncate toward zero, so a scroll of 2.9 moves 2 pixels.
        int tx = (int) scrollX;
        int ty = (int) scrollY;
        // width and height must be set before apply. Example: a 1080x1920 view with scroll (30,
        // -20) centers the point under pixel (510, 980), moving content 30 right and 20 up.
        float w = width >> 1;
        float h = height >> 1;
        FPoint point = FPoint.obtain();
        engineState.screenToMapPoint((int)(w - tx),(int)(h - ty), point);
        engineState.setMapCenter(point.x, point.y);
        engineState.recalculate();
        point.recycle();
    }


}
