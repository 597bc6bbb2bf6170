/*
 * Applies pan, zoom, rotate and tilt gesture animations to a real GLMapState, then checks the
 * zoom, angle, tilt and geo center that result. Each test starts from a fresh 400 x 400 state and
 * empty pools. geoAt maps a screen pixel through map space to geo units, so a test can check that
 * the geo point under a pivot stays put. Animations are either made with new and applied once, or
 * taken with obtain and returned with recycle.
 */
package com.autonavi.amap.mapcore.gesture;

import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.amap.mapcore.FPoint;
import com.autonavi.amap.mapcore.IPoint;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

public class GestureAnimationTest {
    // 400 x 400 px around geo (1e6, 1e6) at zoom 15: one pixel spans 32 geo units
    private static final int C = 1000000;
    private GLMapState state;

    @Before
    public void setUp() {
        state = new GLMapState(400, 400);
        state.setGeoCenter(C, C);
        state.setMapZoom(15);
        // recalculate brings the screen-to-geo mapping up to date with the center and zoom set
        // above, before geoAt reads it.
        state.recalculate();
        // Emptying every pool means the first obtain in a test builds a new instance, which the
        // reuse test's count and identity checks rely on.
        ScrollAnimation.clearPool();
        ZoomAnimation.clearPool();
        RotateAnimation.clearPool();
        TiltAnimation.clearPool();
    }

    private IPoint center() {
        IPoint p = new IPoint();
        state.getGeoCenter(p);
        return p;
    }

    /**
     * Converts in two steps: screen pixel to map point, then map point to integer geo units. At
     * zoom 15, pixel (300, 200) is 100 px right of center, giving x = C + 3200.
     */
    private IPoint geoAt(int x, int y) {
        FPoint m = new FPoint();
        state.screenToMapPoint(x, y, m);
        IPoint p = new IPoint();
        state.mapToGeoPoint(m.x, m.y, p);
        return p;
    }

    /**
     * One geo unit of slack absorbs rounding from the float map point.
     */
    private static void assertNear(IPoint expected, IPoint actual) {
        assertEquals(expected.x, actual.x, 1);
        assertEquals(expected.y, actual.y, 1);
    }

    /** A pinch-zoom, a turn, a tilt and a drag in a row, each obtained, applied and recycled. */
    @Test
    public void gesturesChangeTheMapState() {
        ZoomAnimation zoom = ZoomAnimation.obtain(0, 2);
        zoom.apply(state);
        zoom.recycle();
        // 15 + 2 gives 17.
        assertEquals(17f, state.getMapZoom(), 0);

        IPoint finger = geoAt(300, 250);
        RotateAnimation rotate = RotateAnimation.obtain(0, 30, 300, 250);
        rotate.apply(state);
        rotate.recycle();
        assertEquals(30f, state.getMapAngle(), 0);
        assertNear(finger, geoAt(300, 250));

        // A (0, 0) pivot turns about the center, as the pivot test shows.
        TiltAnimation tilt = TiltAnimation.obtain(0, 20, 0, 0);
        tilt.apply(state);
        tilt.recycle();
        assertEquals(20f, state.getCameraTilt(), 0);

        // Pixel 190 is 10 px left of the 200 px center. A scroll of 10 moves the center there,
        // since the new center is center minus scroll.
        IPoint before = geoAt(190, 200);
        ScrollAnimation scroll = ScrollAnimation.obtain(0, 10, 0);
        scroll.width = 400;
        scroll.height = 400;
        scroll.apply(state);
        scroll.recycle();
        assertNear(before, center());
    }

    /** Zoom is clamped to 0..65 and stops at 40 when zooming out from above 40; the state is recalculated. */
    @Test
    public void zoomClamps() {
        // Each row is start zoom, delta and expected zoom. 2 - 5 ends at 0, 60 + 10 at 65, 45 - 2
        // and 41 - 0.5 at 40, 45 - 10 at 35, 45 + 2 at 47, and 38 + 5 at 43.
        float[][] cases = {{2, -5, 0}, {60, 10, 65}, {45, -2, 40}, {41, -0.5f, 40}, {45, -10, 35}, {45, 2, 47}, {38, 5, 43}};
        for (float[] c : cases) {
            state.setMapZoom(c[0]);
            new ZoomAnimation(0, c[1]).apply(state);
            assertEquals(c[0] + " + " + c[1], c[2], state.getMapZoom(), 0);
        }
        state.setMapZoom(15);
        new ZoomAnimation(0, 1).apply(state);
        // 15 + 1 gives zoom 16, where a pixel spans half of 32 geo units. Pixel x 300 is 100 px
        // right of center, so x = C + 100 * 16. This only holds if apply left the mapping
        // recalculated.
        assertEquals(C + 100 * 16, geoAt(300, 200).x);
    }

    /** Rotation and tilt about a pivot keep the pivot's geo point; centerOnly and a (0, 0) pivot turn about the center. */
    @Test
    public void rotationAndTiltKeepThePivot() {
        IPoint finger = geoAt(300, 250);
        new RotateAnimation(0, 45, 300, 250).apply(state);
        assertNear(finger, geoAt(300, 250));
        assertNotEquals(C, center().x);

        // Built with a (0, 0) pivot, but usePivot with pivotX and pivotY makes the fields the
        // pivot. 45 - 20 gives 25.
        RotateAnimation byField = new RotateAnimation(0, -20, 0, 0);
        byField.usePivot = true;
        byField.pivotX = 100;
        byField.pivotY = 120;
        finger = geoAt(100, 120);
        byField.apply(state);
        assertEquals(25f, state.getMapAngle(), 0);
        assertNear(finger, geoAt(100, 120));

        state.setGeoCenter(C, C);
        state.recalculate();
        RotateAnimation centerOnly = new RotateAnimation(0, 10, 300, 250);
        centerOnly.centerOnly = true;
        centerOnly.apply(state);
        // With centerOnly the (300, 250) pivot is ignored, so both turns are about the center: 25
        // + 10 + 10 = 45, and the center x stays C.
        new RotateAnimation(0, 10, 0, 0).apply(state);
        assertEquals(45f, state.getMapAngle(), 0);
        assertEquals(C, center().x);

        finger = geoAt(200, 350);
        new TiltAnimation(0, 40, 200, 350).apply(state);
        assertEquals(40f, state.getCameraTilt(), 0);
        assertNear(finger, geoAt(200, 350));
        assertNotEquals(C, center().y);

        state.setGeoCenter(C, C);
        state.recalculate();
        TiltAnimation tiltCenter = new TiltAnimation(0, -15, 200, 350);
        tiltCenter.centerOnly = true;
        tiltCenter.apply(state);
        // Both tilts keep the center, and 40 - 15 - 5 gives 20.
        new TiltAnimation(0, -5, 0, 0).apply(state);
        assertEquals(20f, state.getCameraTilt(), 0);
        assertEquals(C, center().x);
        assertEquals(C, center().y);
    }

    /** A scroll recenters on (center - scroll), whole pixels only. */
    @Test
    public void scrollMovesTheCenterByWholePixels() {
        // Fractions are dropped: -20.7 counts as -20 px. So x = C - 10 * 32 and y = C - (-20) * 32
        // = C + 640.
        ScrollAnimation s = new ScrollAnimation(0, 10, -20.7f);
        s.width = 400;
        s.height = 400;
        s.apply(state);
        assertEquals(C - 10 * 32, center().x);
        assertEquals(C + 20 * 32, center().y);

        // 0.9 and -0.9 both drop to 0 px, so the center does not move.
        ScrollAnimation tiny = new ScrollAnimation(0, 0.9f, -0.9f);
        tiny.width = 400;
        tiny.height = 400;
        tiny.apply(state);
        assertEquals(C - 10 * 32, center().x);
        assertEquals(C + 20 * 32, center().y);
    }

    /** obtain hands back a recycled instance, reset and set to the new values; only constructions count. */
    @Test
    public void obtainReusesRecycledInstances() {
        // count rises only when an instance is constructed. One new ScrollAnimation and one reuse
        // leave it at built + 1.
        int built = ScrollAnimation.count;
        ScrollAnimation scroll = ScrollAnimation.obtain(1, 5, 6);
        scroll.width = 400;
        scroll.centerOnly = true;
        scroll.recycle();
        ScrollAnimation again = ScrollAnimation.obtain(2, 7, 8);
        assertSame(scroll, again);
        assertEquals(built + 1, ScrollAnimation.count);
        assertEquals(2, again.getState());
        assertEquals(7f, again.scrollX, 0);
        assertEquals(8f, again.scrollY, 0);
        // width and centerOnly, set before recycle, come back reset to 0 and false.
        assertEquals(0, again.width);
        assertFalse(again.centerOnly);
        // The reused instance was not recycled again, so the pool is empty and obtain builds a new
        // one.
        assertNotSame(again, ScrollAnimation.obtain(0, 0, 0));

        ZoomAnimation zoom = ZoomAnimation.obtain(1, 3);
        zoom.usePivot = true;
        zoom.recycle();
        ZoomAnimation zoomAgain = ZoomAnimation.obtain(2, -1);
        assertSame(zoom, zoomAgain);
        assertEquals(-1f, zoomAgain.zoomDelta, 0);
        assertEquals(2, zoomAgain.getState());
        assertFalse(zoomAgain.usePivot);

        RotateAnimation rotate = RotateAnimation.obtain(1, 30, 10, 20);
        rotate.centerOnly = true;
        rotate.recycle();
        RotateAnimation rotateAgain = RotateAnimation.obtain(2, 15, 30, 40);
        assertSame(rotate, rotateAgain);
        assertEquals(15f, rotateAgain.rotateDelta, 0);
        assertEquals(30, rotateAgain.pivotScreenX);
        assertEquals(40, rotateAgain.pivotScreenY);
        assertFalse(rotateAgain.centerOnly);

        TiltAnimation tilt = TiltAnimation.obtain(1, 5, 10, 20);
        tilt.pivotX = 9;
        tilt.recycle();
        TiltAnimation tiltAgain = TiltAnimation.obtain(2, -5, 30, 40);
        assertSame(tilt, tiltAgain);
        assertEquals(-5f, tiltAgain.tiltDelta, 0);
        assertEquals(30, tiltAgain.pivotScreenX);
        assertEquals(0, tiltAgain.pivotX);
        assertEquals(2, tiltAgain.getState());
    }
}
