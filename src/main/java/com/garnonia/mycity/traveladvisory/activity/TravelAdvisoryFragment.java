/*
 * Builds the travel information screen: a title, an image banner that cycles through two local
 * pictures, a tabbed pager of recommendations, and a row of tiles that each open a fixed page.
 * Views are bound in onCreateView, which then sets up the banner and pager before loading the
 * banner images. Tile clicks and recommendation item clicks both end in
 * SzImpressionWebActivity.actionStart with a page URL and a header title. Banner autoplay follows
 * onResume and onPause, and the view bindings are released in onDestroy.
 */
package com.garnonia.mycity.traveladvisory.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garnonia.mycity.foreignservice.util.StatusBarUtils;
import com.garnonia.mycity.interaction.base.BaseFragment;
import com.garnonia.mycity.interaction.view.CommonTitleView;
import com.garnonia.mycity.traveladvisory.adapter.RecommendPagerAdapter;
import com.garnonia.mycity.traveladvisory.data.LinkItem;
import com.garnonia.mycity.traveladvisory.data.mainpage_bean.BannerBean;
import com.garnonia.mycity.yangzhou.R;
import com.pingan.baselibs.utils.ImageUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TravelAdvisoryFragment extends BaseFragment implements RecommendPagerAdapter.ItemClickListener {

    @BindView(R.id.ctv_title)
    CommonTitleView ctvTitle;
    @BindView(R.id.avp_banner)
    Banner        mAvpBanner;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTabs;
    @BindView(R.id.vp_pager)
    ViewPager        mVpPager;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;
    private List<BannerBean> banners = new ArrayList<>();
    /**
     * Holds drawable resource ids; the banner's image loader casts each entry back to int.
     */
    private List<Integer> bannerImages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_sz_impression, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Sets the status bar color when the view is created; onHiddenChanged repeats it because
        // showing a hidden fragment does not recreate the view.
        StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.gray_666666), 0);
        initView();
        initData();
        return mView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.gray_666666), 0);
        }
    }

    private void initView() {
        ctvTitle.setTitle(getResources().getString(R.string.travelinformation));
        // The adapter's page order follows getTabTitles, and onRecommendItemClick relies on that order.
        mVpPager.setAdapter(new RecommendPagerAdapter(getTabTitles(), this));
        // setViewPager comes after setAdapter because the tab strip takes its titles from the
        // pager's adapter.
        mVpPager.setCurrentItem(0);
        mStlTabs.setViewPager(mVpPager);
        mStlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps the pager in step with a tapped tab; reselecting a tab does nothing.
                mVpPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //---------------banner轮播时间间隔--------------
        mAvpBanner.setDelayTime(3000);
        //---------------轮播样式----------
        mAvpBanner.setBannerStyle(1)
                .setIndicatorGravity(7);
        //---------------图片加载框架----------
        mAvpBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is an Integer resource id from bannerImages; an entry of any other
                // type would fail the cast.
                ImageUtils.load((int) path, imageView);
            }
        });
    }

    private void initData() {
        loadBanners();
    }

    private void loadBanners() {
        // Clearing first keeps repeated calls from appending the same two images again.
        bannerImages.clear();
        bannerImages.add(R.mipmap.travel_banner1);
        bannerImages.add(R.mipmap.travel_banner2);
        mAvpBanner.setImages(bannerImages);
        mAvpBanner.start();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Autoplay is stopped while paused and restarted in onResume.
        mAvpBanner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAvpBanner.startAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here matches the bind in onCreateView; it throws if the bindings were already
        // cleared.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_volunteer_nearby, R.id.tv_port_guide, R.id.tv_port_tips, R.id.tv_tickets, R.id.tv_sz_tong, R.id.tv_swap_service, R.id.iv_phone, R.id.img_volunteer})
    public void onClick(View view) {
        // Every listed id routes here; tv_volunteer_nearby calls showVolunteerNearby, and each
        // other tile opens its fixed page with a matching header title.
        switch (view.getId()) {
            case R.id.tv_volunteer_nearby: // 查看附近的志愿者
                showVolunteerNearby();
                break;

            case R.id.tv_port_guide: // 口岸导览
                SzImpressionWebActivity.actionStart(getActivity(), "https://web-stg.example:48443/smt/port/guide", "口岸导览");
                break;

            case R.id.tv_port_tips:  // 通关贴士
                SzImpressionWebActivity.actionStart(getActivity(), "https://web-stg.example:48443/smt/port/tips", "通关贴士");
                break;

            case R.id.tv_swap_service:// 换汇服务
                SzImpressionWebActivity.actionStart(getActivity(), "https://web-stg.example:48443/smt/port/exchange", "换汇服务");
                break;

            case R.id.tv_sz_tong:// 八达通
                SzImpressionWebActivity.actionStart(getActivity(), "https://web-stg.example:48443/smt/port/card", "八达通");
                break;

            case R.id.tv_tickets:// 巴士船票
                SzImpressionWebActivity.actionStart(getActivity(), "https://web-stg.example:48443/smt/port/traffic", "巴士船票");
                break;

            case R.id.iv_phone: // 电话
                SzImpressionWebActivity.actionStart(getActivity(), "https://web-stg.example:48443/smt/rescue", "一键救援");
                break;

            case R.id.img_volunteer: // 志愿者
                SzImpressionWebActivity.actionStart(getActivity(), "https://web-stg.example:48443/smt/volunteer", "志愿者服务");

                break;
        }
    }

    @Override
    public void onRecommendItemClick(int position, int childPosition, LinkItem linkItem) {
        // position is the tab index from RecommendPagerAdapter: 0 opens the item's URL as an
        // attraction detail and 1 as a specialty detail; childPosition is ignored, and any other
        // index does nothing.
        switch (position) {
            case 0:
                SzImpressionWebActivity.actionStart(getActivity(), linkItem.url, "景点详情");
                break;
            case 1:
                SzImpressionWebActivity.actionStart(getActivity(), linkItem.url, "特产详情");
                break;
        }
    }

    //-------------------------TAB基本设置--------------------------

    //---------------------- 标题----------------------
    private List<String> getTabTitles() {
        // Order matters: index 0 and 1 map to the cases in onRecommendItemClick.
        List<String> mTabTitles = new ArrayList<>();
        // Two tabs: attraction recommendations at index 0 and local specialty recommendations at
        // index 1.
        mTabTitles.add("景点推荐");
        mTabTitles.add("特产推荐");
        return mTabTitles;
    }

    private void showVolunteerNearby(){

    }

}
