// Stand-in for Twitter Kit's logger (obfuscated b.d.a.a.a.d): logs at and above the given level.
package b.d.a.a.a;

import android.util.Log;

public class d_2 {
    public final int level;

    public d_2(int level) {
        this.level = level;
    }

    public void a(String message) {
        if (level <= Log.INFO) {
            Log.println(Log.INFO, "Twitter", message);
        }
    }
}
