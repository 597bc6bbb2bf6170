/*
 * Reports whether an item accepts clicks and whether its info window shows.
 */
package com.autonavi.amap.mapcore.interfaces;

public interface Touchable {
	public boolean isClickable();
	public boolean isInfoWindowShown();
}
