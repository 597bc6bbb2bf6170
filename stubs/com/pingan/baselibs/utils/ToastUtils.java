/* Stand-in for pingan baselibs' utils.ToastUtils (not served here): written from this app's callers. */
package com.pingan.baselibs.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pingan.baselibs.ContextHolder;

/** Shows a short toast with the application context, from any thread. */
public class ToastUtils {

    public static void show(final CharSequence message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(message);
                }
            });
            return;
        }
        Toast.makeText(ContextHolder.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
