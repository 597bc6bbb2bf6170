/*
 * Core marker operations: position, anchor, rotation, visibility and enable state, an attached
 * user object, identity through getId and isSame, and ordering by order and z-index. The object,
 * anchor getter, enable, order and z-index methods declare no RemoteException.
 */
package com.autonavi.amap.mapcore.interfaces;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

public interface Marker {

	public void setPosition(LatLng latlng) throws RemoteException;
	
	public void setAnchor(float x, float y) throws RemoteException;
	
	public void setObject(Object obj);
	
	public Object getObject();

	public float getAnchorX();

	public float getAnchorY();
	
	public boolean isSame(Marker marker) throws RemoteException;
	
	public void setEnabled(boolean enabled);
	
	public String getId() throws RemoteException;

	public int getOrder();

	public boolean isInfoWindowShown() throws RemoteException;

	public LatLng getPosition() throws RemoteException;

	public boolean isVisible() throws RemoteException;

	public float getZIndex();
	
	public void setRotateAngle(float angle) throws RemoteException;
	
	public void setVisible(boolean visible) throws RemoteException;
}
