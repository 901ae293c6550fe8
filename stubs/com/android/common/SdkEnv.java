// Stand-in for the SDK's environment (com.android.common.SdkEnv): the app context, the resumed
// activity, a main-thread handler, the encryption key, share and toast.
package com.android.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;

public class SdkEnv {
    static String cacheName = ".cache";
    private static Context context;
    private static String appId;
    private static WeakReference<Activity> activity = new WeakReference<>(null);
    private static Application tracked;
    private static Handler handler;

    public static void onCreate(Context ctx, String platform, String cache) {
        context = ctx.getApplicationContext();
        cacheName = cache;
        if (ctx instanceof Activity) {
            setActivity((Activity) ctx);
        }
        if (context instanceof Application && tracked != context) {
            tracked = (Application) context;
            tracked.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    public static Context getContext() {
        return context;
    }

    public static void setActivity(Activity current) {
        activity = new WeakReference<>(current);
        if (context == null) {
            context = current.getApplicationContext();
        }
    }

    /** The activity last created or resumed, while it is not destroyed. */
    public static Activity getActivity() {
        return activity.get();
    }

    /** A key made once per install and kept in the SDK's preferences. */
    public static String getEncryptionKey() {
        SharedPreferences prefs = context.getSharedPreferences(cacheName, 0);
        String key = prefs.getString("__KEY__", null);
        if (key == null) {
            byte[] bytes = new byte[8];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            key = sb.toString();
            prefs.edit().putString("__KEY__", key).apply();
        }
        return key;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void share(String content) {
        Activity current = getActivity();
        if (current == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, content).setType("text/plain");
        current.startActivity(Intent.createChooser(send, null));
    }

    public static void post(Runnable runnable) {
        postDelay(runnable, 0);
    }

    public static synchronized void postDelay(Runnable runnable, long delayMs) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delayMs);
    }

    public static void toast(String text) {
        post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            setActivity(a);
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
            setActivity(a);
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (activity.get() == a) {
                activity.clear();
            }
        }
    }
}
