// Stand-in for the SDK's key-value cache (com.android.common.SdkCache), kept in SharedPreferences.
package com.android.common;

import android.content.SharedPreferences;

public class SdkCache {
    private final SharedPreferences prefs;

    private SdkCache(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SdkCache cache() {
        return new SdkCache(SdkEnv.getContext().getSharedPreferences(SdkEnv.cacheName, 0));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void saveObject(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
