/*
 * Hosts a tabbed pager under a collapsing app bar, and fades in a second pair of phone and mailbox
 * icons as the header scrolls away. onViewCreated wires the pager to the tab strip, sizes the
 * header image and, after layout, stores headerScrollOffset. onOffsetChanged is registered only
 * between onResume and onPause, and compares the app bar offset with that value to set the icons'
 * alpha and clickability. A PageIndexData event switches the tab and collapses the bar; the
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.garnonia.mycity.interaction.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.garnonia.mycity.foreignservice.util.StatusBarUtils;
import com.garnonia.mycity.interaction.adapter.InteractionPagerAdapter;
import com.garnonia.mycity.interaction.base.BaseFragment;
import com.garnonia.mycity.interaction.model.PageIndexData;
import com.garnonia.mycity.interaction.util.DensityUtils;
import com.garnonia.mycity.interaction.util.ScreenUtils;
import com.garnonia.mycity.yangzhou.R;
import com.youth.banner.view.BannerViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InteractionFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.top_tab)
    SlidingTabLayout tabTop;
    @BindView(R.id.pager)
    BannerViewPager pager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_mayor_mailbox)
    ImageView ivMayorMailbox;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_mayor_mailbox)
    RelativeLayout rlMayorMailbox;
    @BindView(R.id.iv_phone_01)
    ImageView ivPhone01;
    @BindView(R.id.iv_mayor_mailbox_01)
    ImageView ivMayorMailbox01;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_icon_content)
    LinearLayout llIconContent;

    private Unbinder unbinder;

    private InteractionPagerAdapter pagerAdapter;

    /**
     * Scroll distance in pixels before the collapsed icons start to appear. It stays 0 until the
     * runnable posted in setupHeaderHeight runs, so offsets that arrive earlier count every scroll
     * as past the threshold.
     */
    private int headerScrollOffset;

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            StatusBarUtils.setStatusBarColor(getActivity(),
                    getResources().getColor(R.color.gray_666666), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction, null);
        unbinder = ButterKnife.bind(this, view);

        StatusBarUtils.setStatusBarColor(getActivity(),
                getResources().getColor(R.color.gray_666666));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pagerAdapter = new InteractionPagerAdapter(getChildFragmentManager());

        pager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen, because the limit equals the page count.
        pager.setOffscreenPageLimit(pagerAdapter.getCount());

        // The tab strip reads the pager's adapter, so this must follow setAdapter.
        tabTop.setViewPager(pager);

        setupHeaderHeight();
    }

    private void setupHeaderHeight() {

        // Scales a 375 by 150 ratio to the screen width. On a 1080 px screen this is 1080 / 2.5 =
        // 432 px.
        final int headerHeight = ScreenUtils.getScaledHeight(375, 150);
        ivHead.getLayoutParams().height = headerHeight;

        // Posting defers the measurement until after layout, when getHeight returns real sizes
        // rather than 0.
        ivPhone.post(new Runnable() {
            @Override
            public void run() {
                int phoneIconHeight = ivPhone.getHeight();
                int iconContentHeight = llIconContent.getHeight();
                // Header height plus the gap from the top of the icon row to the top of the
                // centered phone icon. For a 432 header, a 120 row and a 60 icon: 432 + (60 - 30)
                // = 462.
                headerScrollOffset = headerHeight + (iconContentHeight / 2 - phoneIconHeight / 2);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @OnClick({R.id.rl_phone, R.id.iv_phone_01, R.id.rl_mayor_mailbox, R.id.iv_mayor_mailbox_01})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_phone:
            case R.id.iv_phone_01:
                // 服务热线
                break;
            case R.id.rl_mayor_mailbox:
            case R.id.iv_mayor_mailbox_01:
                // 市长信箱
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageIndexData indexData) {
        setCurrentTab(indexData.index);

        // The view fields are null between onDestroyView and onDestroy, but events can still
        // arrive then. This check and the guards in setCurrentTab drop such events.
        if (appBarLayout != null) {
            appBarLayout.setExpanded(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only an index below the page count switches the page: with 3 pages, index 3 is ignored.
     */
    public void setCurrentTab(int index) {
        if (pager == null) {
            return;
        }

        if (pagerAdapter == null) {
            return;
        }

        if (index < pagerAdapter.getCount()) {
            pager.setCurrentItem(index);
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // setElevation exists only from API 21. The bar is flat at offset 0, which means fully
        // expanded, and has a 2 dp shadow once it has scrolled at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置Appbar阴影
            if (verticalOffset == 0)
                appBarLayout.setElevation(0);
            else {
                appBarLayout.setElevation(DensityUtils.dpToPx(2));
            }
        }

        // verticalOffset is 0 when the bar is expanded and negative while it collapses, so
        // -verticalOffset is the distance scrolled.
        if (-verticalOffset < headerScrollOffset) {
            // 头部尚未滚过图标位置时隐藏收起状态的图标
            setMailboxAlpha(0);
            return;
        }

        // Maps the rest of the scroll range onto 0..1. With a total of 600, a threshold of 462 and
        // an offset of -531: 69 / 138 = 0.5.
        float alpha = (float) -(headerScrollOffset + verticalOffset) / (float) (appBarLayout.getTotalScrollRange() - headerScrollOffset);
        setMailboxAlpha(alpha);

        Log.d("api", "total:" + appBarLayout.getTotalScrollRange() + " verticalOffset:" + verticalOffset);
    }

    /**
     * An alpha of exactly 0 also makes the icons unclickable, so the hidden icons ignore taps.
     */
    private void setMailboxAlpha(float alpha) {
        if (alpha == 0) {
            ivMayorMailbox01.setClickable(false);
            ivPhone01.setClickable(false);
        } else {
            ivMayorMailbox01.setClickable(true);
            ivPhone01.setClickable(true);
        }

        ivMayorMailbox01.setAlpha(alpha);
        ivPhone01.setAlpha(alpha);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
