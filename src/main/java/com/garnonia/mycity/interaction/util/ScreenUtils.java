/*
 * Reads the screen width from the system display metrics and derives heights that keep a given
 * aspect ratio at that width.
 */
package com.garnonia.mycity.interaction.util;

import android.content.res.Resources;

/**
 * 对Screen的操作的封装类
 */
public final class ScreenUtils {

    /**
     * 获取屏幕的宽度
     *
     * @return 屏幕的可用宽度，像素单位
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取按照屏幕属性进行适配后的高度
     *
     * @param originalWidth  期望的原图宽度
     * @param originalHeight 期望的原图高度
     * @return 与期望的原图的宽高比例相同，但宽度按照屏幕的可用宽度进行拉升的高度
     */
    public static int getScaledHeight(int originalWidth, int originalHeight) {
        // A zero width returns 0 instead of dividing by zero. A zero height makes the ratio
        // infinite, which also gives 0.
        if (originalWidth == 0) {
            return 0;
        }
        return (int) (getScreenWidth() / ((float) originalWidth / originalHeight));
    }
}
