/* Stand-in for pingan baselibs' ApplicationHolder (not served here): written from this app's callers. */
package com.pingan.baselibs;

import android.app.Application;

/** Holds the Application, set once at start-up (CityApplication). */
public class ApplicationHolder {

    private static Application application;

    public static void init(Application application) {
        ApplicationHolder.application = application;
    }

    public static Application getApplication() {
        return application;
    }
}
