/*
 * Converts dp to pixels with the system display density, rounding to the nearest: 2 dp at density
 * 2.75 gives (int)(5.5 + 0.5) = 6.
 */
package com.garnonia.mycity.interaction.util;

import android.content.res.Resources;

/**
 * 对DP的一些操作的封装类
 */
public final class DensityUtils {


    /**
     * dp转px
     *
     * @param dpValue 指定dp值
     * @return 对应像素值
     */
    public static int dpToPx(final float dpValue) {

        final float scale = Resources.getSystem().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);

    }

}
