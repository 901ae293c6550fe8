/*
 * Application class that records itself statically and, only in the main process, initialises lock
 * preferences after the base setup.
 */
package com.ralrazo.applock;

import android.content.Context;
import android.content.SharedPreferences;

import app.lock.prefs.LockPrefs;

public class App extends BaseApp {
   public static Context appContext2;

    /**
     * Valid only after BaseApp has stored the application context in the main process.
     */
    public static SharedPreferences getPrefs() {
        return BaseApp.getAppContext().getSharedPreferences("cf",Context.MODE_MULTI_PROCESS);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext2 = this;
        if (isSubProcess()) {
            return;
        }
        LockPrefs.init(this);
    }

}
