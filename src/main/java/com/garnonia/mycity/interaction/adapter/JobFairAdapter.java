/*
 * Shows a list of business items, each using a single row layout that displays the item's title.
 */
package com.garnonia.mycity.interaction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnonia.mycity.yangzhou.R;

import java.util.List;

public class JobFairAdapter extends BaseQuickAdapter {

    public JobFairAdapter(List data) {
        super(R.layout.item_recommended_business, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertBusiness(helper, (BusinessItem) item);
    }

    /**
     * The item is cast from the list and read without a null check, so the data list must hold
     * only non-null BusinessItem objects.
     */
    protected void convertBusiness(BaseViewHolder helper, BusinessItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }


}
