/* Stand-in for pingan baselibs' ContextHolder (not served here): written from this app's callers. */
package com.pingan.baselibs;

import android.content.Context;

/** Holds the application context, set once at start-up (CityApplication). */
public class ContextHolder {

    private static Context context;

    public static void init(Context context) {
        ContextHolder.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
