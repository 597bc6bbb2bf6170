/*
 * Binds LinkItem data to the cards of the horizontal recommendation lists, setting the icon and
 * name, and pads each card's wrapper so the row has wider margins at its two ends than between
 * cards.
 */
package com.garnonia.mycity.traveladvisory.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnonia.mycity.interaction.util.DensityUtils;
import com.garnonia.mycity.traveladvisory.data.LinkItem;
import com.garnonia.mycity.yangzhou.R;

import java.util.List;

public class RecommendRvAdapter extends BaseQuickAdapter<LinkItem, BaseViewHolder> {

    public RecommendRvAdapter(List<LinkItem> data) {
        super(R.layout.item_impression_rv_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkItem item) {
        helper.setImageResource(R.id.iv_icon, item.resId)
                .setText(R.id.iv_name, item.name);
        // indexOf returns the first equal element, and equal duplicate items get that first index.
        // With three items the paddings come out as 12dp left for index 0, 5dp left for index 1,
        // and 5dp left plus 12dp right for index 2; a single item gets 12dp on both sides.
        final int index = mData.indexOf(item);
        // 首项左侧、末项右侧留出额外边距
        helper.getView(R.id.ll_wrapper).setPadding(DensityUtils.dpToPx(index == 0 ? 12 : 5),
                0, DensityUtils.dpToPx(index == mData.size() - 1 ? 12 : 0), 0
                );
    }
}
