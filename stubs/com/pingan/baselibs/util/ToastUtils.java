/* Stand-in for pingan baselibs' util.ToastUtils (not served here): written from this app's callers. */
package com.pingan.baselibs.util;

/** The same short toast as com.pingan.baselibs.utils.ToastUtils. */
public class ToastUtils {

    public static void show(CharSequence message) {
        com.pingan.baselibs.utils.ToastUtils.show(message);
    }
}
