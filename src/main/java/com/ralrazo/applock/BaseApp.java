/*
 * Application base that tells the main process from secondary ones and, only in the main process,
 * stores the application context and initialises SafeDB2.
 */
package com.ralrazo.applock;

import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import java.util.List;

public class BaseApp extends MultiDexApplication {
    public static Context appContext;

    /**
     * Finds the name by matching this pid against the running app processes; returns null when the
     * activity service is absent or no entry matches.
     */
    public final String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process != null && process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    // Secondary processes carry a ":" suffix in their process name.
    public boolean isSubProcess() {
        String processName = getProcessName(this);
        return (processName != null && processName.contains(":"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (isSubProcess()) {
            return;
        }
        // Left unset in secondary processes, so getAppContext returns null there.
        appContext = getApplicationContext();
        SafeDB2.init();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
