/*
 * Draws a WalkPath with WalkRouteOverlay on a fresh map, then checks the markers, the polyline and
 * the camera bounds left on that map. The helpers build steps from an action, a road, an
 * instruction and points, and return the map for inspection. The first test covers a full route.
 * The second covers a route whose second step has no points, and shows that drawing stops at that
 * step.
 */
package com.garnonia.mycity.traveladvisory.map.walkroute;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalkRouteOverlayTest {

    /**
     * The points go into a new ArrayList, so the step holds a mutable list.
     */
    private static WalkStep step(String action, String road, String instruction, LatLonPoint... points) {
        WalkStep step = new WalkStep();
        step.setAction(action);
        step.setRoad(road);
        step.setInstruction(instruction);
        step.setPolyline(new ArrayList<>(Arrays.asList(points)));
        return step;
    }

    private static AMap draw(LatLonPoint start, LatLonPoint end, WalkStep... steps) {
        AMap map = new MapView(RuntimeEnvironment.getApplication()).getMap();
        WalkPath path = new WalkPath();
        path.setSteps(new ArrayList<>(Arrays.asList(steps)));
        // The overlay takes the start and end as well as the path, because the line and the camera
        // bounds both include them.
        new WalkRouteOverlay(RuntimeEnvironment.getApplication(), map, path, start, end).draw();
        return map;
    }

    private static LatLng ll(double lat, double lng) {
        return new LatLng(lat, lng);
    }

    /** A marker per step, one line start -> steps -> end, the camera spanning the route. */
    @Test
    public void drawsStepMarkersLineAndSpansTheRoute() {
        AMap map = draw(new LatLonPoint(32.390, 119.420), new LatLonPoint(32.398, 119.417),
                step("左转", "文昌中路", "沿文昌中路步行200米左转",
                        new LatLonPoint(32.392, 119.421), new LatLonPoint(32.394, 119.421)),
                step("右转", "汶河北路", "沿汶河北路步行300米右转",
                        new LatLonPoint(32.396, 119.419), new LatLonPoint(32.399, 119.425)));

        // There is one marker per step, placed at the step's first point, with action and road on
        // two title lines and the instruction as its snippet.
        List<Marker> markers = map.getMarkers();
        assertEquals(2, markers.size());
        assertEquals("方向:左转\n道路:文昌中路", markers.get(0).getTitle());
        assertEquals("沿文昌中路步行200米左转", markers.get(0).getSnippet());
        assertEquals(ll(32.392, 119.421), markers.get(0).getPosition());
        assertEquals("方向:右转\n道路:汶河北路", markers.get(1).getTitle());
        assertEquals("沿汶河北路步行300米右转", markers.get(1).getSnippet());
        assertEquals(ll(32.396, 119.419), markers.get(1).getPosition());

        // A single polyline runs from the start through each step's points in order to the end:
        // six points here.
        assertEquals(1, map.getPolylines().size());
        assertEquals(Arrays.asList(ll(32.390, 119.420), ll(32.392, 119.421), ll(32.394, 119.421),
                ll(32.396, 119.419), ll(32.399, 119.425), ll(32.398, 119.417)),
                map.getPolylines().get(0).getPoints());

        // the camera spans the start, the end and the step markers
        LatLngBounds span = map.getCameraUpdate().bounds;
        // The bounds cover the start, the end and the two marker positions: lat 32.390 to 32.398
        // and lng 119.417 to 119.421; the second step's last point, 32.399, 119.425, falls
        // outside, so not every line point counts.
        assertEquals(ll(32.390, 119.417), span.southwest);
        assertEquals(ll(32.398, 119.421), span.northeast);
    }

    /** A step without points stops the drawing: the markers before it stay, no line, no camera move. */
    @Test
    public void stepWithoutPointsStopsTheDrawing() {
        AMap map = draw(new LatLonPoint(32.390, 119.420), new LatLonPoint(32.398, 119.417),
                step("直行", "文昌中路", "直行100米", new LatLonPoint(32.392, 119.421)),
                step("左转", "", "左转"));
        // The first step's marker is kept, but the pointless second step stops the drawing: no
        // polyline, and getCameraUpdate stays null.
        assertEquals(1, map.getMarkers().size());
        assertTrue(map.getPolylines().isEmpty());
        assertNull(map.getCameraUpdate());
    }
}
