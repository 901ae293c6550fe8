// Stand-in for the SDK's app lifecycle tracker (com.support.google.tracker.AppLifecycleTracker):
// SdkEnv already follows the activities; this only logs the start.
package com.support.google.tracker;

import android.content.Context;

import com.android.common.SdkLog;

public class AppLifecycleTracker {
    private static final AppLifecycleTracker instance = new AppLifecycleTracker();

    public static AppLifecycleTracker getInstance() {
        return instance;
    }

    public void start(Context context) {
        SdkLog.log("AppLifecycleTracker#start " + context.getPackageName());
    }
}
