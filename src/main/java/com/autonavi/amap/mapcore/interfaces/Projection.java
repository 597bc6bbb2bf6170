/*
 * Converts an integer map point to a GeoPoint and has an enable switch.
 */
package com.autonavi.amap.mapcore.interfaces;

import com.amap.api.maps.model.GeoPoint;
import com.autonavi.amap.mapcore.IPoint;

public interface Projection {
	public GeoPoint fromMapPoint(IPoint mapPoint);
	
	public void setEnabled(boolean isEnable);
}
