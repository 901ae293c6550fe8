/*
 * Static fields holding shared lock state; NumberFragment.createView reads verifier and context
 * here.
 */
package app.lock.state;

import android.content.Context;

import app.lock.verify.LockVerifier;

public class LockState {
    public static boolean isLocked;
    public static Context context;
    public static boolean isReady;
    public static LockVerifier verifier;
}
