/*
 * Sets the window's status bar to a color, optionally darkened, on API 21 and above. Below that
 * level both overloads return without changing anything.
 */
package com.garnonia.mycity.foreignservice.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色工具
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, 0);
    }

    /**
     * Sets the status bar to color darkened by a black layer of the given alpha (0: color as is,
     * 255: black).
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // Window.setStatusBarColor only exists from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar ignores the color, and the window must draw system bar
        // backgrounds for setStatusBarColor to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // keep scales each channel, and the added 0.5 rounds it. Example: alpha 128 gives keep
        // 127/255, so a channel of 249 becomes (int)(124.0 + 0.5) = 124.
        float keep = 1 - alpha / 255f;
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f)));
    }
}
