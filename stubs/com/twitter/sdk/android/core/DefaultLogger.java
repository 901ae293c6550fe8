// Stand-in for Twitter Kit's DefaultLogger: logs at and above the given level.
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger {
    public final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    public void i(String tag, String text) {
        if (logLevel <= Log.INFO) {
            Log.println(Log.INFO, tag, text);
        }
    }
}
