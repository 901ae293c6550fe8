/*
 * Holds one shared preferences file in a static field, opened once by init.
 */
package com.ralrazo.applock;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store of the lock settings (app.lock.state.LockSettings). init runs in BaseApp.onCreate,
 * once the application context is set.
 */
public class SafeDB2 {
    /**
     * Null until init runs, so any read before that throws NullPointerException.
     */
    public static SharedPreferences db;

    public static void init() {
        db = BaseApp.getAppContext().getSharedPreferences("safe_db2", Context.MODE_PRIVATE);
    }
}
