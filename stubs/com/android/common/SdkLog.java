// Stand-in for the SDK's logger (com.android.common.SdkLog): writes to logcat.
package com.android.common;

import android.util.Log;

public class SdkLog {
    public static void log(String message) {
        Log.d("SdkLog", message);
    }
}
