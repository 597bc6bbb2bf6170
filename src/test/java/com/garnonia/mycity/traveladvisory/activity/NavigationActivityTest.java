/*
 * Starts NavigationActivity through the full Robolectric lifecycle and checks its title, its
 * single walking tab, the visible map view and the path pad. It then checks that destroy sets the
 * mapView and titleBar fields to null. Keeping the controller lets the test drive pause, stop and
 * destroy in the order the platform would.
 */
package com.garnonia.mycity.traveladvisory.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.garnonia.mycity.yangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    /** Title bar, the walking tab, the map and the path pad; the bindings are cleared on destroy. */
    @Test
    public void showsTitleTabMapAndPathPad() {
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        NavigationActivity a = controller.get();
        assertEquals("步行导航", ((TextView) a.findViewById(R.id.tv_title_text)).getText().toString());
        TabLayout tabs = a.findViewById(R.id.navigation_bottom_navigation);
        assertEquals(1, tabs.getTabCount());
        assertEquals("步行", tabs.getTabAt(0).getText().toString());
        // isShown requires the map and every ancestor to be visible, not just the view itself.
        assertTrue(a.findViewById(R.id.map_view) instanceof MapView);
        assertTrue(a.findViewById(R.id.map_view).isShown());
        assertEquals(View.VISIBLE, a.findViewById(R.id.path_show_pad).getVisibility());

        // Teardown goes through pause and stop before destroy; the fields are then read directly,
        // so they must stay visible to this package.
        controller.pause().stop().destroy();
        assertNull(a.mapView);
        assertNull(a.titleBar);
    }
}
