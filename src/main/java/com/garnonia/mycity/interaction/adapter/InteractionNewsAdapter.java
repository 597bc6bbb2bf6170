/*
 * Binds news items to a multi-layout list with five registered row types. Each row's view type
 * chooses both its layout, set in the constructor, and its branch in convertNews. That branch
 * fills in the title and a publish line built from source and date. It then loads no image, one
 * image or up to three images from a comma-separated link string, and shows the divider on every
 * row except the last. The data list must hold only InteractionNewsBean objects, because convert
 * casts every item to that type.
 */
package com.garnonia.mycity.interaction.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsBean;
import com.garnonia.mycity.yangzhou.R;
import com.pingan.baselibs.utils.ImageLoader;

import java.util.List;

public class InteractionNewsAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Types 1 and 4 share the normal layout and differ only in the tag view: type 1 shows it, and
     * the default branch, which handles type 4, removes it. Types 3 and 5 bind the same way but
     * use different layouts.
     */
    public InteractionNewsAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_news_type_normal);
        addItemType(2, R.layout.item_news_type_02);
        addItemType(3, R.layout.item_news_type_03);
        addItemType(4, R.layout.item_news_type_normal);
        addItemType(5, R.layout.item_news_type_01);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertNews(helper, (InteractionNewsBean) item);
    }

    /**
     * The publish line joins the source and the date with two spaces, dropping any empty part. For
     * example, origin "Daily" with issueDate "d1" gives "Daily  d1", and a null origin with the
     * same date gives just "d1".
     */
    protected void convertNews(BaseViewHolder helper, InteractionNewsBean item) {

        String publish = "";

        if (item != null) {
            publish = (TextUtils.isEmpty(item.origin) ? "" : item.origin + "  ")
                    + (TextUtils.isEmpty(item.issueDate) ? "" : item.issueDate);
        }

        // The position is the index of the first element equal to the item. Comparing it with the
        // list size finds the last row: in a list of 10 items, only index 9 hides its divider.
        int position = getData().indexOf(item);

        // Type 4 and any unregistered type fall to default. Case 5 still matches type 5 even
        // though it follows default, because a Java switch jumps to a matching label wherever it
        // appears.
        switch (helper.getItemViewType()) {
            case 1://带标签布局

                // The tag is set visible here because the same normal layout is bound by the
                // default branch, which removes the tag.
                if (item != null) {
                    helper.setText(R.id.tv_title, item.title)
                            .setVisible(R.id.rtv_tag,true)
                            .setText(R.id.tv_publish,publish);

                    // Every branch repeats this rule, so the divider appears between rows but
                    // never under the last one.
                    if (position != (getData().size() - 1)) {
                        helper.setVisible(R.id.v_divider, true);
                    } else {
                        helper.setVisible(R.id.v_divider, false);
                    }
                }
                break;
            case 2://三图模式
                if (item != null) {
                    helper.setText(R.id.tv_title, item.title).setText(R.id.tv_publish,publish);
                    String[] image = splitResourceLinks(item.resourceLinks);
                    // A recycled row drops its earlier pictures; slots without a link stay empty.
                    ((ImageView) helper.getView(R.id.iv_01)).setImageDrawable(null);
                    ((ImageView) helper.getView(R.id.iv_02)).setImageDrawable(null);
                    ((ImageView) helper.getView(R.id.iv_03)).setImageDrawable(null);
                    // Only the first three links are loaded; any further links are ignored. With
                    // fewer than three, the remaining slots keep the cleared state set above.
                    if (image != null) {
                        for (int i = 0; i < image.length; i++) {
                            if (i == 0){
                                ImageLoader.loadImageFromUrl(image[i], helper.getView(R.id.iv_01), 2);
                            }else if (i == 1){
                                ImageLoader.loadImageFromUrl(image[i], helper.getView(R.id.iv_02), 2);
                            }else if (i == 2){
                                ImageLoader.loadImageFromUrl(image[i], helper.getView(R.id.iv_03), 2);
                            }
                        }
                    }

                    if (position != (getData().size() - 1)) {
                        helper.setVisible(R.id.v_divider, true);
                    } else {
                        helper.setVisible(R.id.v_divider, false);
                    }
                }
                break;
            case 3://单图模式

                if (item != null) {
                    helper.setText(R.id.tv_title, item.title).setText(R.id.tv_publish,publish);
                    // Only the first link is used for the single-image layout; the row is bound
                    // without an image when the link string is null.
                    String[] image = splitResourceLinks(item.resourceLinks);
                    if (image != null && image.length > 0) {
                        ImageLoader.loadImageFromUrl(image[0], helper.getView(R.id.iv_icon), 2);
                    }

                    if (position != (getData().size() - 1)) {
                        helper.setVisible(R.id.v_divider, true);
                    } else {
                        helper.setVisible(R.id.v_divider, false);
                    }
                }
                break;
            default://无图模式

                if (item != null) {
                    // setGone with false hides the tag so that it takes no space in the layout.
                    helper.setText(R.id.tv_title, item.title).setGone(R.id.rtv_tag,false).setText(R.id.tv_publish,publish);
                    if (position != (getData().size() - 1)) {
                        helper.setVisible(R.id.v_divider, true);
                    } else {
                        helper.setVisible(R.id.v_divider, false);
                    }
                }
                break;
            // Binds exactly like case 3, but into the layout registered for type 5.
            case 5:
                if (item != null) {
                    helper.setText(R.id.tv_title, item.title).setText(R.id.tv_publish,publish);
                    String[] image = splitResourceLinks(item.resourceLinks);
                    if (image != null && image.length > 0) {
                        ImageLoader.loadImageFromUrl(image[0], helper.getView(R.id.iv_icon), 2);
                    }
                    if (position != (getData().size() - 1)) {
                        helper.setVisible(R.id.v_divider, true);
                    } else {
                        helper.setVisible(R.id.v_divider, false);
                    }
                }
                break;
        }
    }

    /**
     * Returns null for a null string, which every caller checks for before using the result.
     * Otherwise the string is split on commas, so "a,b,c" gives three links.
     */
    private String[] splitResourceLinks(String resourceLinks) {
        if (resourceLinks != null) {
            return resourceLinks.split(",");
        }
        return null;
    }
}
