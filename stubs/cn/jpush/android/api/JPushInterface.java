// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface): no push service here.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debug;

    /**
     * Logs only; JPush starts push service here.
     */
    public static void init(Context context) {
        if (debug) {
            Log.d("JPush", "init");
        }
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }
}
