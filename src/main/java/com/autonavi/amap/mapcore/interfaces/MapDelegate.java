/*
 * Contract between the map view and its implementation. It covers camera and location queries,
 * creation of circles, markers and polylines, and listener registration. It also holds the OpenGL
 * renderer callbacks onSurfaceCreated, onSurfaceChanged and onDrawFrame, render-mode control, the
 * onPause/onResume/destroy lifecycle, touch input, and access to the engine, handler and
 * GLMapState.
 */
package com.autonavi.amap.mapcore.interfaces;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.autonavi.ae.gmap.GLMapState;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public interface MapDelegate {
	public CameraPosition getCameraPosition() throws RemoteException;
	public Location getMyLocation() throws RemoteException;
	public float getMaxZoomLevel();
	public float getMinZoomLevel();
	public int getMapType() throws RemoteException;
	public com.autonavi.amap.mapcore.interfaces.UiSettings getUiSettings() throws RemoteException;
	public boolean isMyLocationEnabled() throws RemoteException;
	public com.amap.api.maps.model.Circle addCircle(CircleOptions options)
			throws RemoteException;
	/**
	 * Marker here is the imported com.amap.api.maps.model.Marker, which a single-type import makes
	 * take precedence over this package's own Marker interface.
	 */
	public Marker addMarker(MarkerOptions options)
			throws RemoteException;
	public Polyline addPolyline(PolylineOptions options)
			throws RemoteException;
	public void clear() throws RemoteException;
	public void onDrawFrame(GL10 gl);
	public void onSurfaceChanged(GL10 gl, int w, int h);
	public void onSurfaceCreated(GL10 gl, EGLConfig config);
	public View getView() throws RemoteException;
	public void setMapRenderEnabled(boolean visible);
	public void setMapType(int mapType) throws RemoteException;
	/**
	 * These listener types are nested in MapController and are named in full, since only the model
	 * types are imported.
	 */
	public void setOnMapClickListener(com.amap.api.maps.MapController.OnMapClickListener listener)
			throws RemoteException;
	public void setOnMapLoadedListener(com.amap.api.maps.OnMapLoadedListener listener)
			throws RemoteException;
	public void setOnMapLongClickListener(com.amap.api.maps.MapController.OnMapLongClickListener listener)
			throws RemoteException;
	public void setOnMarkerClickListener(com.amap.api.maps.MapController.OnMarkerClickListener listener)
			throws RemoteException;
	public void setTouchEnabled(boolean enabled) throws RemoteException;
	public void setZOrderOnTop(boolean onTop) throws RemoteException;
	public void removeOnMapLoadedListener(
			com.amap.api.maps.OnMapLoadedListener listener) throws RemoteException;
	public void setOnCameraChangeListener(com.amap.api.maps.MapController.OnCameraChangeListener listener) throws RemoteException;
	public int getRenderMode();
	public void setRenderMode(int model);
	public void requestRender();
	public void onPause();
    public void onResume();
    /**
     * Takes the same GLMapState type that the gesture animations change through apply.
     */
    public void setMapState(GLMapState mapState);
    public void setLogoPosition(int gravity);
    public Handler getHandler();
	public void invalidate();
	public int getWidth();
	public int getHeight();
	public boolean isMapLoaded();
	public com.autonavi.amap.mapcore.MapEngine getMapEngine();
	public void destroy();
	public long getLastUpdateTime();
	public boolean onTouchEvent(MotionEvent event);
}
