/*
 * One lazily created instance caches the three stored values, and the static checks read that
 * cache, reloading it only through refresh or isSet(true), so a value written elsewhere shows up
 * only after a reload. The setters change only the cache, until save or commit writes all three
 * fields back.
 */
package app.lock.state;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ralrazo.applock.SafeDB2;

/**
 * The lock's settings, kept in SafeDB2: the password (a PIN, or a pattern in PatternCodec form),
 * its kind, and whether the user closed the lock. The setters change this instance; save or commit
 * stores it.
 */
public class LockSettings {
    /**
     * Created and loaded on the first getInstance call; SafeDB2.init must have run by then, since
     * load reads SafeDB2.db.
     */
    public static LockSettings instance;
    public String password = "";
    /** true for a numeric PIN, false for a pattern. */
    public boolean numeric;
    public boolean closed;

    public static LockSettings getInstance() {
        if (instance == null) {
            instance = new LockSettings();
            instance.load();
        }
        return instance;
    }

    /** Reads the stored settings again. */
    public static void refresh() {
        getInstance().load();
    }

    public void load() {
        password = SafeDB2.db.getString("password", "");
        // The numeric flag is kept under the key patternMode, so true there means a PIN.
        numeric = SafeDB2.db.getBoolean("patternMode", false);
        closed = SafeDB2.db.getBoolean("closed", false);
    }

    /** Whether a PIN or pattern is stored; reload reads the store first. */
    public static boolean isSet(boolean reload) {
        if (reload) {
            refresh();
        }
        // An empty password means no lock, whatever the kind or closed flag says.
        return !getInstance().password.isEmpty();
    }

    public static boolean isLockEnabled(boolean reload) {
        return isSet(reload) && !getInstance().closed;
    }

    /** true when the stored lock is a numeric PIN. */
    public static boolean isNumeric() {
        return getInstance().numeric;
    }

    /** true when the stored lock is a pattern. */
    public static boolean isPatternSet() {
        return isSet(false) && !isNumeric();
    }

    /** numeric tells a PIN from a pattern; it must match the stored kind. */
    public static boolean verify(String input, boolean numeric) {
        // Example: with the PIN "1234" stored, verify("1234", true) is true, while verify("1234",
        // false) is false because the kind differs.
        return isSet(false) && numeric == isNumeric() && getInstance().password.equals(input);
    }

    public static boolean hasNavigationBar() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the platform has no such resource, and the answer is then
        // false.
        return id > 0 && resources.getBoolean(id);
    }

    /** A new password opens the lock again. */
    public void savePassword(String password, boolean numeric) {
        // Only the cache changes; save or commit must follow for the values to be stored.
        this.password = password;
        this.numeric = numeric;
        this.closed = false;
    }

    public void setNumeric(boolean numeric) {
        this.numeric = numeric;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * The editor already holds all three fields, so a caller can add more before applying it.
     */
    public SharedPreferences.Editor edit() {
        return SafeDB2.db.edit().putString("password", password)
                .putBoolean("patternMode", numeric).putBoolean("closed", closed);
    }

    public void save() {
        // Writes in the background; the cache already holds the new values.
        edit().apply();
    }

    public void commit() {
        // Writes before returning; the success result of commit is not passed on.
        edit().commit();
    }
}
