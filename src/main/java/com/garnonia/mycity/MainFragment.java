/*
 * Builds the home tab: four two-column grids of labelled icons, each filled from a pair of
 * parallel label and icon arrays, plus a status-bar color that is applied again whenever the
 * fragment reappears. A tap on the interaction grid or on the "more" link selects the hosting
 * activity's second tab and posts a PageIndexData with a page index on the default EventBus. The
 * other grids open fixed web pages in SimpleBrowserActivity or SzImpressionWebActivity. Views are
 * bound in bindViews and mActivity is set in onActivityAttached; initView uses both, so both must
 * happen before it runs.
 */
package com.garnonia.mycity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnonia.mycity.foreignservice.BaseFragment;
import com.garnonia.mycity.foreignservice.util.StatusBarUtils;
import com.garnonia.mycity.interaction.model.PageIndexData;
import com.garnonia.mycity.interaction.base.SimpleBrowserActivity;
import com.garnonia.mycity.traveladvisory.activity.SzImpressionWebActivity;
import com.garnonia.mycity.yangzhou.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment {

    @BindView(R.id.iv_banner)
    ImageView mIvBanner;
    @BindView(R.id.rv_interaction)
    public RecyclerView mRvInteraction;
    @BindView(R.id.rv_job)
    public RecyclerView mRvJob;
    @BindView(R.id.rv_tool)
    public RecyclerView mRvTool;
    @BindView(R.id.rv_smart_city)
    public RecyclerView mRvSmartCity;
    @BindView(R.id.title)
    public TextView title;
    private Unbinder unbinder;
    private MainAdapter interactionAdapter; //互动
    private MainAdapter jobAdapter;//就业
    private MainAdapter toolAdapter;//工具
    private MainAdapter smartCityAdapter;//智慧城市
    /**
     * Activity received in onActivityAttached; used for the status bar and for starting the
     * browser pages.
     */
    private Activity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
        // Sets the status-bar color once when the view is created; onHiddenChanged repeats this
        // when the fragment is shown again later.
        StatusBarUtils.setStatusBarColor(mActivity,getResources().getColor(R.color.blue_27A5F9),Color.TRANSPARENT);
        // In every grid, the position of a clicked item is its index in the list that the matching
        // getter builds, so reordering those arrays changes which action a tile runs.
        interactionAdapter = new MainAdapter(getInteractionItems());
        mRvInteraction.setAdapter(interactionAdapter);
        // Turning off nested scrolling keeps this grid out of a nested-scrolling parent's scroll
        // handling, so a swipe over it scrolls the surrounding content.
        mRvInteraction.setNestedScrollingEnabled(false);
        // Two columns: the four interaction tiles form a 2 x 2 block, and the three job tiles form
        // one row of two and one row of one.
        mRvInteraction.setLayoutManager(new GridLayoutManager(getContext(),2));
        interactionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The cast to MainActivity requires this fragment to be hosted by that activity.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((MainActivity) getActivity()).switchFragment(1);
                // Tab 1 has already been selected above, which shows the interaction tab through
                // MainActivity's onTabSelected. Each position from 0 to 3 then posts a
                // PageIndexData with the same value; for example, tapping the third tile posts
                // PageIndexData(2). Any other position posts nothing.
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new PageIndexData(0));
                        break;
                    case 1:
                        EventBus.getDefault().post(new PageIndexData(1));
                        break;
                    case 2:
                        EventBus.getDefault().post(new PageIndexData(2));
                        break;
                    case 3:
                        EventBus.getDefault().post(new PageIndexData(3));
                        break;
                }
            }
        });

        jobAdapter = new MainAdapter(getJobItems());
        mRvJob.setAdapter(jobAdapter);
        mRvJob.setNestedScrollingEnabled(false);
        mRvJob.setLayoutManager(new GridLayoutManager(getContext(),2));
        jobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 2 each open SimpleBrowserActivity with a fixed address and page
                // title; any other position does nothing.
                switch (position) {
                    case 0:
                        SimpleBrowserActivity.actionStart(mActivity, "https://smt-web.example:10443/nantong/jobfair/jobfairlist","招聘会");
                        break;
                    case 1:
                        SimpleBrowserActivity.actionStart(mActivity, "https://smt-web.example:10443/nantong/startup/startuplist","创业政策");
                        break;
                    case 2:
                        SimpleBrowserActivity.actionStart(mActivity, "https://smt-web.example:10443/nantong/laberrights/laberlist","劳动权益");
                        break;
                }
            }
        });

        toolAdapter = new MainAdapter(getToolItems());
        mRvTool.setAdapter(toolAdapter);
        mRvTool.setNestedScrollingEnabled(false);
        mRvTool.setLayoutManager(new GridLayoutManager(getContext(),2));
        toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Title and url start empty, and each of the four positions fills in both before
                // SzImpressionWebActivity opens. getToolItems builds exactly four tiles, so every
                // tap matches a case.
                String title = "";
                String url = "";
                switch (position) {
                    case 0://生活开锁
                        title="生活开锁";
                        url = "http://unlock-service.example:8602/xq.web/prompt.jsp";
                        break;
                    case 1://发票查验
                        title="发票查验";
                        url = "http://wxswj.szds.gov.cn/wxswj/work/wxpt/wxpt06/index.jsp";
                        break;
                    case 2://个税计算
                        title="个税计算";
                        url = "http://wxswj.szds.gov.cn/wxswj/work/wxpt/wxpt10/index.jsp";
                        break;
                    case 3://出租车查验
                        title="出租车查验";
                        url = "http://203.0.113.10:62091/Wx/BmCarInfoTaxt";
                        break;
                }
                SzImpressionWebActivity.actionStart(getActivity(),url,title);
            }
        });

        smartCityAdapter = new MainAdapter(getSmartCityItems());
        mRvSmartCity.setAdapter(smartCityAdapter);
        mRvSmartCity.setNestedScrollingEnabled(false);
        mRvSmartCity.setLayoutManager(new GridLayoutManager(getContext(),2));
        smartCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same pattern as the tool grid: each of the four smart city tiles sets a title
                // and an address, and the page opens after the switch.
                String title = "";
                String url = "";
                switch (position) {
                    case 0://城市教育
                        title="深圳教育";
                        url = "http://wap.szeb.sz.gov.cn/";
                        break;
                    case 1://考试报名
                        title="考试报名";
                        url = "http://www.51a.gov.cn/ydd/";
                        break;
                    case 2://考试日历
                        title="考试日历";
                        url = "http://wap.szeb.sz.gov.cn/jyfww/ksfww/ksrl/ksrl6/";
                        break;
                    case 3://办事查询
                        title="办事查询";
                        url = "http://wap.szeb.sz.gov.cn/bmcxw/sxblcxw/";
                        break;
                }
                SzImpressionWebActivity.actionStart(getActivity(),url,title);
            }
        });
    }

    /**
     * Does the same as tapping the first interaction tile: it selects tab 1 and posts page index
     * 0.
     */
    @OnClick({R.id.tv_interaction_more})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.tv_interaction_more:
                ((MainActivity) getActivity()).switchFragment(1);
                EventBus.getDefault().post(new PageIndexData(0));
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindViews(View v) {
        // Keeps the Unbinder so onDestroyView can release the bound views; this binding must
        // happen before initView touches them.
        unbinder = ButterKnife.bind(this,v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the click listener. A second unbind would throw, so this
        // call stays paired with a single bindViews.
        unbinder.unbind();
    }


    /**
     * Builds one MenuItem per label, pairing label i with icon i. The icon array must be at least
     * as long as the label array, or the loop throws ArrayIndexOutOfBoundsException. Example: i =
     * 2 gives the third label with R.mipmap.ic_society.
     */
    private List<MainAdapter.MenuItem> getInteractionItems() {
        List<MainAdapter.MenuItem> interactionItems = new ArrayList<>();
        String[] interactionText = new String[] { "今日要闻","时政","社会","民生" };
        int[] interactionIcons = new int[]{R.mipmap.ic_today_news, R.mipmap.ic_current_politics, R.mipmap.ic_society,R.mipmap.ic_livelihood};
        for (int i = 0; i < interactionText.length; i++) {
            interactionItems.add(new MainAdapter.MenuItem(interactionText[i],interactionIcons[i]));
        }
        return interactionItems;
    }

    /**
     * Same pairing for the three job tiles; their order is the position order the job click switch
     * uses.
     */
    private List<MainAdapter.MenuItem> getJobItems() {
        List<MainAdapter.MenuItem> jobItems = new ArrayList<>();
        String[] interactionText = new String[] { "招聘会","创业政策","劳动权益" };
        int[] interactionIcons = new int[]{R.mipmap.ic_job_fair, R.mipmap.ic_entrepreneurship_policy, R.mipmap.ic_labor_rights};
        for (int i = 0; i < interactionText.length; i++) {
            jobItems.add(new MainAdapter.MenuItem(interactionText[i],interactionIcons[i]));
        }
        return jobItems;
    }

    /**
     * Four tool tiles, in the order the tool click switch expects.
     */
    private List<MainAdapter.MenuItem> getToolItems() {
        List<MainAdapter.MenuItem> toolItems = new ArrayList<>();
        String[] interactionText = new String[] { "开锁服务","发票查验","个税计算","出租车查验" };
        int[] interactionIcons = new int[]{R.mipmap.ic_unlocking, R.mipmap.ic_invoices, R.mipmap.ic_tax,R.mipmap.ic_taxi};
        for (int i = 0; i < interactionText.length; i++) {
            toolItems.add(new MainAdapter.MenuItem(interactionText[i],interactionIcons[i]));
        }
        return toolItems;
    }

    /**
     * Four smart city tiles, matched by position in the smart city click switch.
     */
    private List<MainAdapter.MenuItem> getSmartCityItems() {
        List<MainAdapter.MenuItem> smartCityItems = new ArrayList<>();
        String[] interactionText = new String[] { "城市教育","考试报名","考试日历","办事查询" };
        int[] interactionIcons = new int[]{R.mipmap.ic_city_education, R.mipmap.ic_examination_registration, R.mipmap.ic_examination_calendar,R.mipmap.ic_business_inquiries};
        for (int i = 0; i < interactionText.length; i++) {
            smartCityItems.add(new MainAdapter.MenuItem(interactionText[i],interactionIcons[i]));
        }
        return smartCityItems;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This runs when the fragment is shown or hidden without being recreated, so initView does
        // not run again; the status-bar color is reapplied only when the fragment becomes visible.
        if(!hidden){
            StatusBarUtils.setStatusBarColor(mActivity,getResources().getColor(R.color.blue_27A5F9),Color.TRANSPARENT);
        }
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        mActivity = activity;
    }
}
