/*
 * Switches for zoom, scroll, tilt and rotate gestures with matching getters. It also sets logo and
 * compass positions and toggles the scale, zoom and compass controls. Every method declares
 * RemoteException except isScaleControlsEnabled.
 */
package com.autonavi.amap.mapcore.interfaces;

import android.os.RemoteException;

public interface UiSettings {

	public void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

	public void setScrollGesturesEnabled(boolean enabled)
			throws RemoteException;

	public void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

	public void setRotateGesturesEnabled(boolean enabled)
			throws RemoteException;

	public boolean isZoomGesturesEnabled() throws RemoteException;

	public boolean isScrollGesturesEnabled() throws RemoteException;

	public boolean isTiltGesturesEnabled() throws RemoteException;

	public boolean isRotateGesturesEnabled() throws RemoteException;

	/**
	 * Logo and compass positions are plain ints; this interface does not define their values.
	 */
	public void setLogoPosition(int position) throws RemoteException;

	public void setScaleControlsEnabled(boolean enabled) throws RemoteException;

	public boolean isScaleControlsEnabled();

	public void setZoomControlsEnabled(boolean enabled) throws RemoteException;

	public void setCompassEnabled(boolean enabled) throws RemoteException;

	public void setCompassPosition(int position) throws RemoteException;

	public boolean isCompassEnabled() throws RemoteException;
}
