/*
 * Stores itself as the static instance on create, then hands its context to AppInfo and ToastUtil;
 * getInstance returns null until onCreate has run.
 */
package com.yx.elves.wifi;

import android.app.Application;

import common.app.util.info.AppInfo;
import common.widget.toast.util.ToastUtil;

public final class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInfo.init(this);
        ToastUtil.init(this);
    }
}
