/*
 * Builds the pages of a ViewPager in which each page is a horizontal RecyclerView of
 * recommendation cards. The titles list fixes how many pages exist and what each tab is called.
 * The cards for each page come from createRecommendList, chosen by the page index. A tap on a card
 * goes to the ItemClickListener with the page index, the card index and the LinkItem. Pages are
 * built on demand in instantiateItem and removed in destroyItem, and the inflated root view also
 * serves as the page's key object.
 */
package com.garnonia.mycity.traveladvisory.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnonia.mycity.traveladvisory.data.LinkItem;
import com.garnonia.mycity.yangzhou.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendPagerAdapter extends PagerAdapter {

    /**
     * Supplies both the page count and the tab titles, so its size decides how many pages exist
     * even though createRecommendList fills only indexes 0 and 1.
     */
    private List<String> titles;
    /**
     * Receives every card tap from every page and is called without a null check, so it must be
     * set before any card is tapped.
     */
    private ItemClickListener listener;

    public RecommendPagerAdapter(List<String> titles, ItemClickListener listener) {
        this.titles = titles;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key, so an identity comparison is
        // enough to match a view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated with no parent and then added to the container by hand further down, which is
        // the step destroyItem undoes with removeView.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_impression_vp_recommend, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.rv_recommend);
        LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each page gets its own adapter, and the page position picks the data; for example,
        // position 1 yields the four-item list and position 2 an empty one.
        RecommendRvAdapter adapter = new RecommendRvAdapter(createRecommendList(position));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                // position is the captured page index and itemPosition the card index within that
                // page; the cast holds because this adapter is built only from LinkItem lists.
                listener.onRecommendItemClick(position, itemPosition, (LinkItem) adapter.getItem(itemPosition));
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem; object is the same view that was returned there.
        container.removeView((View) object);
    }

    public interface ItemClickListener {
        void onRecommendItemClick(int pagePosition, int itemPosition, LinkItem linkItem);
    }

    /**
     * Builds a new list on each call, so a page that is destroyed and recreated gets new LinkItem
     * instances, and any category other than 0 or 1 gets an empty list. Each item carries an icon
     * resource, a display name, a link and an address, and the address is empty in category 1.
     */
    private List<LinkItem> createRecommendList(int category) {
        List<LinkItem> linkItems = new ArrayList<>();
        if (category == 0) {
            linkItems.add(new LinkItem(R.mipmap.ic_scene_1, "东部华侨城",
                    "https://smt-web-stg.example:48443/smt/recommend/scenic/1", "深圳市盐田区大梅沙东部华侨城"));
            linkItems.add(new LinkItem(R.mipmap.ic_scene_2, "世界之窗",
                    "https://smt-web-stg.example:48443/smt/recommend/scenic/2", "深圳市南上区深南大道9037号"));
            linkItems.add(new LinkItem(R.mipmap.ic_scene_3, "西涌",
                    "https://smt-web-stg.example:48443/smt/recommend/scenic/3", "深圳市龙岗区西冲海滩"));
            linkItems.add(new LinkItem(R.mipmap.ic_scene_4, "欢乐谷",
                    "https://smt-web-stg.example:48443/smt/recommend/scenic/4", "深圳市南山区桥城西街1号"));
            linkItems.add(new LinkItem(R.mipmap.ic_scene_5, "莲花山公园",
                    "https://smt-web-stg.example:48443/smt/recommend/scenic/5", "深圳市福田区红荔路6030号"));
        } else if (category == 1) {
            linkItems.add(new LinkItem(R.mipmap.ic_food_1, "沙井鲜蚝",
                    "https://smt-web-stg.example:48443/smt/recommend/food/1", ""));
            linkItems.add(new LinkItem(R.mipmap.ic_food_2, "南山荔枝",
                    "https://smt-web-stg.example:48443/smt/recommend/food/2", ""));
            linkItems.add(new LinkItem(R.mipmap.ic_food_3, "西乡基围虾",
                    "https://smt-web-stg.example:48443/smt/recommend/food/3", ""));
            linkItems.add(new LinkItem(R.mipmap.ic_food_4, "福永乌头鱼",
                    "https://smt-web-stg.example:48443/smt/recommend/food/4", ""));
        }
        return linkItems;
    }
}
