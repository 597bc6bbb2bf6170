package com.garnonia.mycity;

import android.app.Application;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.pingan.baselibs.ApplicationHolder;
import com.pingan.baselibs.ContextHolder;

/**
 * 应用入口：在任何界面运行之前初始化日志和全局上下文
 */
public class CityApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // BaseFragment 和旅游 BaseActivity 通过 XLog 打日志
        XLog.init(LogLevel.ALL);
        // NetworkUtils 和 ResponseTransformer 通过它们取得上下文
        ContextHolder.init(this);
        ApplicationHolder.init(this);
    }
}
