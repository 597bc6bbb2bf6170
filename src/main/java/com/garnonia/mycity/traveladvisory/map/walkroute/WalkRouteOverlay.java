/*
 * Draws one walking route plan. The constructor stores the map and the plan, and converts the
 * start and end points to map coordinates. draw() then builds a single polyline: the start point,
 * every point of each step in step order, and finally the end point. It also adds a marker at the
 * first point of each step. The marker icon is created once and reused, but the polyline is
 * rebuilt on every call to draw(). Anything thrown while drawing is caught and printed, so markers
 * added before the failure stay added.
 */
package com.garnonia.mycity.traveladvisory.map.walkroute;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.List;

/**
 * 步行导航路线图层类。
 */
public class WalkRouteOverlay extends RouteOverlay {

	/**
	 * Created on the first draw() and kept for every later draw.
	 */
	private BitmapDescriptor iconDescriptor = null;
	private WalkPath walkPath;
	private PolylineOptions polyline;

	/**
	 * 通过此构造函数创建步行路线图层。
	 * @param context 执行此overlay的activity。
	 * @param amap 地图对象。
	 * @param path 步行路线规划的一个方案。
	 * @param start 路线规划的起点。
	 * @param end   路线规划的终点。
	 */
	public WalkRouteOverlay(Context context, AMap amap,
			WalkPath path, LatLonPoint start, LatLonPoint end) {
		super(context);
		this.aMap = amap;
		this.walkPath = path;
		startLatLng = CoordinateUtil.toLatLng(start);
		endLatLng = CoordinateUtil.toLatLng(end);
	}

	/**
	 * 添加步行路线到地图中。
	 */
	public void draw() {
		initPolyline();
		try {

			List<WalkStep> walkSteps = walkPath.getSteps();
			// The start point goes first so the line reaches the origin, even if the first step's
			// polyline begins somewhere else.
			polyline.add(startLatLng);
			for (int i = 0; i < walkSteps.size(); i++) {
				WalkStep walkStep = walkSteps.get(i);
				// Each step's marker sits on the first point of that step's own polyline.
				LatLng latLng = CoordinateUtil.toLatLng(walkStep.getPolyline().get(0));
				addStepMarker(walkStep, latLng);
				addStepPoints(walkStep);
			}
			polyline.add(endLatLng);
			zoomToSpan();
			addPolylineOverlay();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void addStepPoints(WalkStep step) {
		List<LatLng> latLngs = CoordinateUtil.toLatLngList(step.getPolyline());
		polyline.addAll(latLngs);
	}

	// 增加步行节点
	private void addStepMarker(WalkStep step, LatLng position) {
		addOverlay(new MarkerOptions()
				.position(position)
				.title("方向:" + step.getAction()
						+ "\n道路:" + step.getRoad())
						.snippet(step.getInstruction())
						.visible(stepIcon)
						.anchor(0.5f, 0.5f)
						.icon(iconDescriptor));
	}

	private void initPolyline() {
		if (iconDescriptor == null) {
			iconDescriptor = createWalkIconDescriptor();
		}
		// A fresh PolylineOptions is made on each draw, so points from an earlier draw are not
		// carried over.
		polyline = new PolylineOptions();
		polyline.color(getPolylineColor()).setCustomTexture(getCustomTexture());
		polyline.setCustomTexture(getCustomTexture());
	}

	// 添加线段到地图上
	private void addPolylineOverlay() {
		addOverlay(polyline);
	}

}
