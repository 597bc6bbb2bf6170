/*
 * Reports whether the system has an active network that is connected, asking through the context
 * that ContextHolder holds.
 */
package com.garnonia.mycity.interaction.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pingan.baselibs.ContextHolder;

/**
 * 网络工具类
 */

public class NetworkUtils {

    /**
     * @return 网络是否已连接.
     */
    public static boolean isNetworkConnected() {

        final ConnectivityManager manager =
                (ConnectivityManager) ContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo mActiveNetwork = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return mActiveNetwork != null && mActiveNetwork.isConnected();
    }
}
