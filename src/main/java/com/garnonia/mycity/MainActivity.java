/*
 * Hosts the app's bottom tab bar and swaps one fragment per tab into the container. onCreate
 * builds the four tab descriptions, inflates the layout and binds the tab bar, and then initView
 * turns each description into a tab whose tag is its fragment class. A tab can be selected by
 * touch or through switchFragment; either way the selection goes to onTabSelected and then
 * showFragment. showFragment hands the class and the last shown fragment to FragmentSwitcher and
 * keeps the fragment it returns. The user has to press back twice within two seconds to leave.
 */
package com.garnonia.mycity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnonia.mycity.foreignservice.ForeignServiceFragment;
import com.garnonia.mycity.fragment.FragmentSwitcher;
import com.garnonia.mycity.interaction.database.DatabaseContext;
import com.garnonia.mycity.interaction.fragment.InteractionFragment;
import com.garnonia.mycity.traveladvisory.activity.TravelAdvisoryFragment;
import com.garnonia.mycity.yangzhou.R;

/**
 * 主界面Activity
 */
public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means there has
     * been none yet.
     */
    private long lastBackPressTime;
    private FragmentManager mFragmentManager;
    /**
     * Fragment that FragmentSwitcher last returned; it is passed back in on the next switch.
     */
    private Fragment currentFragment;
    private TabItem[] tabItems;
    @BindView(R.id.bottom_navigation) TabLayout bottomNavigation;

    private static DatabaseContext databaseContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static field that is reassigned on every onCreate, so a recreated activity replaces the
        // value set by the previous instance.
        databaseContext = new DatabaseContext(this);

        // The tab descriptions only need resources, so they can be built before the layout exists;
        // initView reads them, so this call must come first.
        initTabItems();
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView because it looks up bottom_navigation in the inflated
        // layout.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * 设置tabItem
     */
    private void initTabItems() {
        // Array order is tab order: index 0 home, 1 interaction, 2 travel, 3 service. MainFragment
        // relies on index 1 when it calls switchFragment(1).
        tabItems = new TabItem[]{
                new TabItem("首页", AppCompatResources.getDrawable(getApplication(),
                        R.drawable.selector_index_main), MainFragment.class),
                new TabItem("政民互动", AppCompatResources.getDrawable(getApplication(),
                        R.drawable.selector_index_interaction), InteractionFragment.class),
                new TabItem(getResources().getString(R.string.travelinformation), AppCompatResources.getDrawable(getApplication(),
                        R.drawable.selector_index_travel), TravelAdvisoryFragment.class),
                new TabItem("服务资讯", AppCompatResources.getDrawable(getApplication(),
                        R.drawable.selector_index_foreign_service), ForeignServiceFragment.class),
        };
    }

    /**
     * 初始化视图
     */
    protected void initView() {
        mFragmentManager = getSupportFragmentManager();
        for (TabItem tabItem : tabItems) {
            // The tag carries the fragment class, so onTabSelected can show the right fragment
            // without a lookup table.
            TabLayout.Tab tab = bottomNavigation.newTab()
                    .setTag(tabItem.fragmentClass)
                    .setCustomView(R.layout.bottom_navi_tab_item);
            View customView = tab.getCustomView();
            TextView textView = customView.findViewById(R.id.tabName);
            ImageView imageView = customView.findViewById(R.id.tabIcon);
            textView.setText(tabItem.text);
            // Hides the label view when a tab has no text, leaving only the icon.
            if (TextUtils.isEmpty(tabItem.text)) {
                textView.setVisibility(View.GONE);
            }
            imageView.setImageDrawable(tabItem.icon);
            bottomNavigation.addTab(tab);
        }
        bottomNavigation.addOnTabSelectedListener(this);
        // Adding the first tab to an empty TabLayout selects it before the listener is registered,
        // so onTabSelected never fires for tab 0; the first fragment is therefore shown directly
        // here.
        showFragment((Class<? extends Fragment>) bottomNavigation.getTabAt(0).getTag(), 0);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();

        showFragment((Class<? extends Fragment>) tab.getTag(), position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void showFragment(Class<? extends Fragment> fragmentClass, int index) {
        currentFragment = FragmentSwitcher.switchFragment(this, mFragmentManager,
                currentFragment, R.id.container, fragmentClass, index);
    }

    /**
     * Selecting a tab fires onTabSelected only if that tab was not already selected; a reselect
     * goes to the empty onTabReselected and does nothing. getTabAt returns null for an index
     * outside 0..3, so callers must stay in that range.
     */
    public void switchFragment(int index) {
        bottomNavigation.getTabAt(index).select();
    }

    /**
     * 重写onBackPressed方法,双击back键返回桌面
     */
    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the hint and stores 10000. A second press at 11500 (a
        // gap of 1500, not above 2000) calls super and leaves. A second press at 12500 would
        // instead show the hint again and restart the window.
        if (lastBackPressTime == 0 || (System.currentTimeMillis() - lastBackPressTime) > 2000) {
            Toast.makeText(MainActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    private class TabItem {
        public String text;
        public Drawable icon;
        public Class<? extends Fragment> fragmentClass;

        public TabItem(String text, Drawable icon, Class<? extends Fragment> fragmentClass) {
            this.text = text;
            this.icon = icon;
            this.fragmentClass = fragmentClass;
        }
    }
}
