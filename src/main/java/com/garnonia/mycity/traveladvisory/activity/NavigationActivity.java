/*
 * Walking-navigation screen. It binds its views, sets the title and a single walking tab, and
 * passes each activity lifecycle call on to the MapView, which needs these calls to build, resume,
 * pause, save and free its map. Resume and save call super first. Pause and destroy reach the map
 * before super.
 */
package com.garnonia.mycity.traveladvisory.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.garnonia.mycity.foreignservice.view.CommonTitleView;
import com.garnonia.mycity.traveladvisory.base.BaseActivity;
import com.garnonia.mycity.yangzhou.R;

/**
 * 地图导航页：标题栏、路线方式标签、地图和路线面板；地图的生命周期随本页转发。
 */
public class NavigationActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    CommonTitleView titleBar;
    @BindView(R.id.navigation_bottom_navigation)
    TabLayout bottomNavigation;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.path_show_pad)
    LinearLayout pathShowPad;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Binding must follow setContentView, or the bound fields find no views.
        unbinder = ButterKnife.bind(this);
        titleBar.setTitleText("步行导航");
        bottomNavigation.addTab(bottomNavigation.newTab().setText("步行"));
        // savedInstanceState is null on a first start. The map receives it as is so it can restore
        // its own state.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // Unbinding clears the bound fields, so it has to come after mapView.onDestroy.
        unbinder.unbind();
        super.onDestroy();
    }
}
