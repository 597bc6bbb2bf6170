/*
 * Builds the service tab. initView colors the status bar, turns the title bar blue, hides its back
 * icon and fills a two-column grid with one MainAdapter entry per service. The three static arrays
 * are read by the same index, both when the entries are built and when a click opens the matching
 * page in WebActivity. onHiddenChanged sets the status bar color again whenever the tab is shown,
 * because initView runs only when the view is created.
 */
package com.garnonia.mycity.foreignservice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnonia.mycity.MainAdapter;
import com.garnonia.mycity.foreignservice.util.StatusBarUtils;
import com.garnonia.mycity.foreignservice.view.CommonTitleView;
import com.garnonia.mycity.traveladvisory.common.activity.WebActivity;
import com.garnonia.mycity.yangzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务资讯tab：标题栏和服务入口网格，每个入口在WebActivity中打开其页面
 */
public class ForeignServiceFragment extends BaseFragment {

    /**
     * Titles, icons and pages of the entries, paired by index.
     */
    private static final String[] SERVICE_TITLES = {"办事指南", "法律服务", "交通出行", "教育服务"};
    /**
     * SERVICE_ICONS[i] and SERVICE_URLS[i] belong to SERVICE_TITLES[i]. The loop walks the titles,
     * so the icons array must be at least as long when the list is built, and the urls array when
     * an entry is clicked.
     */
    private static final int[] SERVICE_ICONS = {R.mipmap.ic_business_inquiries, R.mipmap.ic_labor_rights,
            R.mipmap.ic_taxi, R.mipmap.ic_city_education};
    private static final String[] SERVICE_URLS = {
            "https://smt-web-stg.example:48443/smt/service/guide",
            "https://smt-web-stg.example:48443/smt/service/law",
            "https://smt-web-stg.example:48443/smt/service/traffic",
            "https://smt-web-stg.example:48443/smt/service/education"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_foreign_service;
    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
        // Color.TRANSPARENT is 0, and here it is passed as the alpha, so the blue is applied
        // without darkening.
        StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.blue_27A5F9), Color.TRANSPARENT);
        CommonTitleView titleView = mRoot.findViewById(R.id.ctv_service_title);
        titleView.setTitleStyle(CommonTitleView.STYLE_BLUE);
        titleView.setTitleText("服务资讯");
        // A tab has nothing to go back to.
        titleView.findViewById(R.id.iv_title_left).setVisibility(View.GONE);

        List<MainAdapter.MenuItem> items = new ArrayList<>();
        // The number of titles sets the number of entries: four titles give four MenuItems.
        for (int i = 0; i < SERVICE_TITLES.length; i++) {
            items.add(new MainAdapter.MenuItem(SERVICE_TITLES[i], SERVICE_ICONS[i]));
        }
        MainAdapter adapter = new MainAdapter(items);
        RecyclerView rvService = mRoot.findViewById(R.id.rv_service);
        // With two columns, the four entries fill two rows.
        rvService.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvService.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index in items, which matches the array index because items were
                // added in array order.
                WebActivity.goToWebActivity(getActivity(), SERVICE_TITLES[position], SERVICE_URLS[position]);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the shown case matters. The first display is already covered by initView.
        if (!hidden) {
            StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.blue_27A5F9), Color.TRANSPARENT);
        }
    }
}
