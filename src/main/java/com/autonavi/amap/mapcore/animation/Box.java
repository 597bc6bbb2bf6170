/*
 * Holds a point and min/max bounds, each NaN until set.
 */
package com.autonavi.amap.mapcore.animation;

public class Box {
	public double x = Double.NaN;
	public double y = Double.NaN;
	public double minX = Double.NaN;
	public double minY = Double.NaN;
	public double maxX = Double.NaN;
	public double maxY = Double.NaN;
}
