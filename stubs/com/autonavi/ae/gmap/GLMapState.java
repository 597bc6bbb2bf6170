/* Stand-in for the AMap 3D map SDK's GLMapState (the SDK's native map engine cannot load here): written from this app's callers. */
package com.autonavi.ae.gmap;

import com.autonavi.amap.mapcore.FPoint;
import com.autonavi.amap.mapcore.IPoint;

/**
 * The camera of a map view, as plain geometry. Geo points are whole units on a flat world plane
 * (x east, y south); one screen pixel spans 2^(20 - zoom) of them. The camera looks at the geo
 * centre, the map turned by the angle (degrees) and the camera tilted back by the tilt (degrees,
 * 0..MAX_TILT; a perspective view from CAMERA_DISTANCE pixels). The setters change the camera;
 * the conversions use the camera as of the last recalculate(). Map points are offsets, in geo
 * units, from the geo centre as of the last recalculate().
 */
public class GLMapState {
    public static final float MAX_TILT = 60f;
    private static final double CAMERA_DISTANCE = 1000;

    private final int width;
    private final int height;
    private double centerX;
    private double centerY;
    private float zoom;
    private float angle;
    private float tilt;

    // the camera as of the last recalculate()
    private double calcCenterX;
    private double calcCenterY;
    private float calcZoom;
    private float calcAngle;
    private float calcTilt;

    /** A view of width x height pixels looking at geo (0, 0), zoom 0, not turned or tilted. */
    public GLMapState(int width, int height) {
        this.width = width;
        this.height = height;
        recalculate();
    }

    public float getMapZoom() {
        return zoom;
    }

    public void setMapZoom(float zoom) {
        this.zoom = zoom;
    }

    public float getMapAngle() {
        return angle;
    }

    public void setMapAngle(float angle) {
        this.angle = angle;
    }

    public float getCameraTilt() {
        return tilt;
    }

    public void setCameraTilt(float tilt) {
        this.tilt = Math.max(0f, Math.min(MAX_TILT, tilt));
    }

    public void setGeoCenter(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public void getGeoCenter(IPoint out) {
        out.x = (int) Math.round(centerX);
        out.y = (int) Math.round(centerY);
    }

    /** Centres the camera on a map point. */
    public void setMapCenter(float mapX, float mapY) {
        centerX = calcCenterX + mapX;
        centerY = calcCenterY + mapY;
    }

    /** Makes the conversions use the camera as it is set now. */
    public void recalculate() {
        calcCenterX = centerX;
        calcCenterY = centerY;
        calcZoom = zoom;
        calcAngle = angle;
        calcTilt = tilt;
    }

    /** The map point seen at a screen pixel (screen centre: width / 2, height / 2). */
    public void screenToMapPoint(int screenX, int screenY, FPoint out) {
        double dx = screenX - (width >> 1);
        double dy = screenY - (height >> 1);
        // the ground point seen at (dx, dy), in pixels at the centre's scale; a pixel above the
        // horizon sees the far limit
        double t = Math.toRadians(calcTilt);
        double depth = Math.max(dy * Math.sin(t) + CAMERA_DISTANCE * Math.cos(t), CAMERA_DISTANCE / 100);
        double gx = CAMERA_DISTANCE * dx * Math.cos(t) / depth;
        double gy = CAMERA_DISTANCE * dy / depth;
        // turned back by the map angle, in geo units
        double a = Math.toRadians(calcAngle);
        double scale = Math.pow(2, 20 - calcZoom);
        out.x = (float) ((gx * Math.cos(a) - gy * Math.sin(a)) * scale);
        out.y = (float) ((gx * Math.sin(a) + gy * Math.cos(a)) * scale);
    }

    public void mapToGeoPoint(float mapX, float mapY, IPoint out) {
        out.x = (int) Math.round(calcCenterX + mapX);
        out.y = (int) Math.round(calcCenterY + mapY);
    }
}
