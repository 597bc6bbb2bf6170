/*
 * Full-screen pager on black that shows one image url per page and hides itself when any image is
 * tapped. setPhotos replaces the url list that the adapter reads for its page count and its urls,
 * tells the adapter, then jumps to the chosen page. Pages are built only when the pager asks for
 * them.
 */
package com.garnonia.mycity.interaction.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pingan.baselibs.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页图片浏览：左右滑动查看，点击图片关闭
 */
public class PhotoViewPager extends ViewPager {

    private final List<String> photos = new ArrayList<>();

    public PhotoViewPager(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissCurrent();
                    }
                });
                // The page's url is read from the shared list at the moment the page is built, so
                // it matches the list of the latest setPhotos.
                ImageLoader.loadImageFromUrl(photos.get(position), imageView, 1);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // On notifyDataSetChanged, POSITION_NONE marks every existing page as stale, so
                // all of them are destroyed and rebuilt from the new list.
                return POSITION_NONE;
            }
        });
    }

    /**
     * 展示图片，从第 index 张开始
     */
    public void setPhotos(List<String> urls, int index) {
        photos.clear();
        photos.addAll(urls);
        // The pager must learn the new count before setCurrentItem, which clamps the index to it
        // (index 9 with 3 urls shows the last page). false jumps without a scroll animation.
        getAdapter().notifyDataSetChanged();
        setCurrentItem(index, false);
    }

    public void dismissCurrent() {
        setVisibility(GONE);
    }
}
