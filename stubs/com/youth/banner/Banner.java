/* Stand-in for the youth Banner library's Banner (not served here): written from this app's callers. */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: one page per image, each shown through the ImageLoader, with a row of dots
 * along the bottom. While started it moves to the next page every delay, wrapping to the first.
 */
public class Banner extends FrameLayout {

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private int delayTime = 2000;
    private int bannerStyle = 1;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        int padding = dp(8);
        indicator.setPadding(padding, padding, padding, padding);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /** Sets the auto-play delay in milliseconds. */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Sets the style: 0 shows no indicator, any other value shows the dots. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** Sets the android.view.Gravity of the dots along the bottom edge. */
    public Banner setIndicatorGravity(int gravity) {
        indicator.setGravity(Gravity.CENTER_VERTICAL | gravity);
        return this;
    }

    /** Sets the loader that puts each image into its page. */
    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Sets the images (anything the ImageLoader understands). */
    public Banner setImages(List<?> imageList) {
        images.clear();
        images.addAll(imageList);
        return this;
    }

    /** Builds the pages and dots, shows the first image and starts auto-play. */
    public Banner start() {
        final List<ImageView> pages = new ArrayList<>();
        indicator.removeAllViews();
        for (Object path : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), path, imageView);
            }
            pages.add(imageView);
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        indicator.setVisibility(bannerStyle != 0 && images.size() > 1 ? VISIBLE : GONE);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        selectDot(0);
        startAutoPlay();
        return this;
    }

    /** Starts (or restarts) auto-play: the next page shows after the delay. */
    public void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        handler.postDelayed(autoPlayTask, delayTime);
    }

    /** Stops auto-play. */
    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
