/*
 * Every read and write opens the same private file through prefs, and put picks the typed setter
 * from the value's class.
 */
package app.calendar.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for every setting of the app; put stores by the value's runtime type.
 */
public final class PrefsUtil {
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("calendar_prefs", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its text, so a Double 1.5 becomes "1.5"; null goes to
            // putString as null, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply saves in the background, but the next get already sees the change.
        editor.apply();
    }

    /**
     * A missing key returns defValue, and a key that put stored as a Long, Float or String makes
     * this throw ClassCastException.
     */
    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
