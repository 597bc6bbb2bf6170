/*
 * Grid adapter that renders each MenuItem as one item_main row: a text label with its icon drawn
 * on the start side.
 */
package com.garnonia.mycity;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnonia.mycity.yangzhou.R;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<MainAdapter.MenuItem,BaseViewHolder> {
    public MainAdapter(List<MenuItem> data) {
        super(R.layout.item_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItem item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.content);
        // iconId must be a drawable resource id. The icon keeps its intrinsic size and sits before
        // the text, which is on the left in left-to-right layouts.
        tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(item.iconId),null,null,null);
    }

    public static class MenuItem{
        public String content;
        public int iconId;

        public MenuItem(String content, int iconId) {

            this.content = content;
            this.iconId = iconId;
        }
    }
}
