/*
 * Base activity for the lock screens: onCreate installs a crash handler stamped with the app's
 * version name, then initialises 1080×1920 scaling and has the subclass build its views through
 * setupView. The crash handler passes each crash on to the default handler that existed when this
 * class was initialised.
 */
package com.ralrazo.applock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.lock.ViewStyler;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class SecurityAbsActivity2 extends BaseActivity {
    /**
     * Captured at class initialisation, before any onCreate replaces the default, so the crash
     * handler delegates to the earlier default rather than to itself.
     */
    public static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    public SecurityAbsActivity2 activity;
    public CrashHandler handler = new CrashHandler();

    public void adaptScreen() {
        ViewStyler.initScale(this, 1080, 1920);
        setupView();
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void handleBundle(Bundle bundle) {
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(),0).versionName;
            handler.setVersion(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Replaces the process-wide default on every creation of a subclass activity.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        try {
            // Only Error is caught; exceptions from setupView still propagate out of onCreate.
            adaptScreen();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        this.activity = null;
        super.onDestroy();
    }

    @Override 
    public void onPostResume() {
        super.onPostResume();
    }

    @Override 
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public abstract void setupView();

    static class CrashHandler implements Thread.UncaughtExceptionHandler {
        public boolean handlingCrash = false;
        public String versionName;

        public CrashHandler() {
        }

        public void setVersion(String version) {
            this.versionName = version;
        }

        @Override 
        public void uncaughtException(Thread t, Throwable e) {
            try {
                // Re-entry guard: after the first crash, this handler returns without delegating
                // again.
                if (this.handlingCrash) {
                    return;
                }
                this.handlingCrash = true;
                StringWriter fullStackTrace = new StringWriter();
                fullStackTrace.append(t.toString());
                PrintWriter pw = new PrintWriter(fullStackTrace);
                e.printStackTrace(pw);
                // Hands the crash on to the handler captured at class load.
                defaultHandler.uncaughtException(t, e);
            } catch (Exception eh) {
                eh.printStackTrace();
            }
        }
    }
}
