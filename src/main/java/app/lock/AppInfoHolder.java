/*
 * Keeps one shared record of the locked app's package name, label and icon, and serves as the lock
 * screen's verifier. init fills the singleton, loads the label and icon through the PackageManager
 * and installs the singleton as LockState.verifier. verify checks input against LockSettings and
 * notifies the unlock activity on success, and reset drops the context and icon.
 */
package app.lock;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.ralrazo.applock.App;
import com.ralrazo.applock.SecurityPatternActivity2;

import app.lock.state.LockState;
import app.lock.verify.LockVerifier;
import app.lock.state.LockSettings;

public class AppInfoHolder
implements LockVerifier {
    public Context context;
    public Object[] cache;
    public Drawable icon;
    /**
     * Written only by loadAppIcon, as either the package's own label or this app's name, and
     * handed out unchanged by getHint.
     */
    public CharSequence label;
    public String packageName;
    public boolean needRestart;
    public boolean useRandom;
    public boolean enabled;

    /**
     * Shared by init, reset and LockState.verifier, so a change made through any one of them is
     * seen by the others.
     */
    public static final AppInfoHolder instance = new AppInfoHolder();

    public AppInfoHolder() {
        cache = new Object[4];
    }

    /**
     * A null packageName falls back to this app's own package. context must be set before
     * loadAppIcon runs, because that method reads this.context.
     */
    public static void init(Context context, boolean useRandom, boolean enabled, String packageName) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        AppInfoHolder.instance.useRandom = useRandom;
        AppInfoHolder.instance.context = context;
        AppInfoHolder.instance.packageName = packageName;
        AppInfoHolder.instance.icon = AppInfoHolder.instance.loadAppIcon(packageName);
        // From this point LockState.verifier routes verification and hint requests to this
        // instance.
        LockState.verifier = AppInfoHolder.instance;
        AppInfoHolder.instance.enabled = enabled;
    }

    public static void reset() {
        // Only context and icon are cleared; label, packageName and the verifier registration keep
        // their values.
        AppInfoHolder.instance.context = null;
        AppInfoHolder.instance.icon = null;
    }

    @Override
    public boolean shouldShuffle() {
        return App.getPrefs().getBoolean("random", false);
    }

    /**
     * Sets label as a side effect, so getHint is only meaningful after this has run.
     */
    public Drawable loadAppIcon(String packageName) {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            // GET_UNINSTALLED_PACKAGES lets the lookup also match packages that were removed with
            // their data kept; an unknown name throws and reaches the catch.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            this.label = packageInfo.applicationInfo.loadLabel(packageManager);
            return packageInfo.applicationInfo.loadIcon(packageManager);
        }
        catch (Exception e) {
            // Fall back to this app's own name and launcher icon
            this.label = this.context.getResources().getString(StringIds.app_name);
            return this.context.getResources().getDrawable(DrawableIds.ic_launcher);
        }
    }

    @Override
    public CharSequence getHint() {
        return this.label;
    }

    @Override
    public boolean verify(String password, boolean numeric) {
        if (LockSettings.verify(password, numeric)) {
            // On success the lock activity is told, with needRestart passed along. true is
            // returned whether or not context is an Activity; false comes only when LockSettings
            // rejects the input.
            if (this.context instanceof Activity) {
                ((SecurityPatternActivity2)this.context).onUnlockSuccess(this.needRestart);
            }
        } else {
            return false;
        }
        return true;
    }
}
