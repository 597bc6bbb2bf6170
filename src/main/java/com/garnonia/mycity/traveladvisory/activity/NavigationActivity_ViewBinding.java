/*
 * Binds the four layout views of a NavigationActivity into its fields and clears them again. The
 * constructor looks up each view by id in the source view, and unbind nulls the same fields;
 * unbind may run only once per binding.
 */
package com.garnonia.mycity.traveladvisory.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garnonia.mycity.foreignservice.view.CommonTitleView;
import com.garnonia.mycity.yangzhou.R;

public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent from the layout or the view is not of the given class.
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.navigation_bottom_navigation, "field 'bottomNavigation'", TabLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.pathShowPad = Utils.findRequiredViewAsType(source, R.id.path_show_pad, "field 'pathShowPad'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleView.class);
    }

    @Override
    public void unbind() {
        NavigationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bottomNavigation = null;
        target.mapView = null;
        target.pathShowPad = null;
        target.titleBar = null;
    }
}
