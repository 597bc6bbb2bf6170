/*
 * Common overlay contract: id, order, z-index, visibility, removal, identity through isSame, and
 * destroy, which is the only method without RemoteException.
 */
package com.autonavi.amap.mapcore.interfaces;

import android.os.RemoteException;

public interface Overlay {

	public String getId() throws RemoteException;

	public int getOrder() throws RemoteException;

	public void setVisible(boolean visible) throws RemoteException;

	public boolean isVisible() throws RemoteException;

	public void remove() throws RemoteException;

	public boolean isSame(Overlay overlay) throws RemoteException;

	public float getZIndex() throws RemoteException;
	
	public void destroy();
	
}
