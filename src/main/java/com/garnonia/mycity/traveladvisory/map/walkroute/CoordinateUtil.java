/*
 * Converts search-result points into map points, one at a time or as a new list in the same order,
 * copying latitude and longitude unchanged.
 */
package com.garnonia.mycity.traveladvisory.map.walkroute;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果坐标(LatLonPoint)与地图坐标(LatLng)的转换。
 */
public class CoordinateUtil {

	public static LatLng toLatLng(LatLonPoint point) {
		return new LatLng(point.getLatitude(), point.getLongitude());
	}

	public static List<LatLng> toLatLngList(List<LatLonPoint> points) {
		List<LatLng> latLngs = new ArrayList<>();
		// An empty input gives an empty list.
		for (LatLonPoint point : points) {
			latLngs.add(toLatLng(point));
		}
		return latLngs;
	}
}
