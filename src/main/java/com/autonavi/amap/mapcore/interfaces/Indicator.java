/*
 * On-map indicator with visibility, z-index, an enable switch and refresh.
 */
package com.autonavi.amap.mapcore.interfaces;

public interface Indicator {
	public boolean isVisible();

	public float getZIndex();

	public void setEnabled(boolean isEnable);
	
	public void refresh();
	
}
