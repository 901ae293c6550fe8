package app.lock.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class LockPrefs {

    public static SharedPreferences prefs;

    public static void init(Context context) {
        // init must run before any getter, or prefs is null.
        prefs = context.getSharedPreferences("_c_f_", Context.MODE_MULTI_PROCESS);
    }

    public static int getIntruderCount() {
        // Returns 0 when no value is stored.
        return prefs.getInt("_intruder_sl_", 0);
    }
}
