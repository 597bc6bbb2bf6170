/*
 * Marker that can carry one or several bitmap icons, switch icon display, start or stop an
 * animation, and expose its title and snippet text.
 */
package com.autonavi.amap.mapcore.interfaces;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;

import java.util.ArrayList;

public interface IconMarker extends Marker {
	public void setIcon(BitmapDescriptor icon) throws RemoteException;

	public void setIconEnabled(boolean enabled) throws RemoteException;
	
	public ArrayList<BitmapDescriptor> getIcons() throws RemoteException;
	
	public boolean isMultiIcon();
	
	public void startAnimation() throws RemoteException;
	
	public void stopAnimation() throws RemoteException;
	
	public String getTitle() throws RemoteException;
	
	public String getSnippet() throws RemoteException;
	
}
