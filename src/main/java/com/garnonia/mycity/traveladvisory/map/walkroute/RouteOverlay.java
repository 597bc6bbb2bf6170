/*
 * Base for route layers. A subclass sets aMap and both end points and adds markers and lines
 * through addOverlay. The overlay keeps each handle the map returns, so zoomToSpan can fit the
 * camera around all of them plus both ends. The colour, texture and walk-icon hooks supply
 * defaults.
 */
package com.garnonia.mycity.traveladvisory.map.walkroute;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层基类：把子类画出的节点和线段加到地图上，并把地图镜头移到能看到整条路线的范围。
 */
public class RouteOverlay {
	// 镜头范围四周留出的像素
	private static final int SPAN_PADDING = 50;

	protected Context mContext;
	protected AMap aMap;
	/**
	 * zoomToSpan always includes both end points, so they must be set before it runs, even when no
	 * overlay was added.
	 */
	protected LatLng startLatLng;
	protected LatLng endLatLng;
	// 是否显示节点图标
	protected boolean stepIcon = true;
	/**
	 * Only handles added through addOverlay are kept here, so anything put on the map directly is
	 * left out of zoomToSpan.
	 */
	private final List<Marker> stationMarkers = new ArrayList<>();
	private final List<Polyline> allPolyLines = new ArrayList<>();

	public RouteOverlay(Context context) {
		mContext = context;
	}

	/**
	 * This class never assigns aMap. A subclass must set it before the first addOverlay.
	 */
	protected void addOverlay(MarkerOptions options) {
		stationMarkers.add(aMap.addMarker(options));
	}

	protected void addOverlay(PolylineOptions options) {
		allPolyLines.add(aMap.addPolyline(options));
	}

	/**
	 * 移动镜头到起点、终点及已添加的节点和线段都能看到的范围。
	 */
	public void zoomToSpan() {
		LatLngBounds.Builder builder = LatLngBounds.builder();
		builder.include(startLatLng);
		builder.include(endLatLng);
		for (Marker marker : stationMarkers) {
			builder.include(marker.getPosition());
		}
		for (Polyline polyline : allPolyLines) {
			for (LatLng point : polyline.getPoints()) {
				builder.include(point);
			}
		}
		// The camera jumps without animation, leaving 50 px on every side of the bounds.
		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
	}

	protected int getPolylineColor() {
		// "#27A5F9" parses to 0xFF27A5F9, with full alpha.
		return Color.parseColor("#27A5F9");
	}

	/**
	 * 线段纹理，null 时按 getPolylineColor() 的颜色画线。
	 */
	protected BitmapDescriptor getCustomTexture() {
		return null;
	}

	protected BitmapDescriptor createWalkIconDescriptor() {
		return BitmapDescriptorFactory.defaultMarker();
	}
}
