// Stand-in for Twitter Kit's logger (obfuscated b.d.a.a.a.d): logs at and above the given level.
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger {
    public final int level;

    public DefaultLogger(int level) {
        this.level = level;
    }

    public void a(String message) {
        if (level <= Log.INFO) {
            Log.println(Log.INFO, "Twitter", message);
        }
    }
}
