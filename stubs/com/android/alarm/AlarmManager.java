// Stand-in for the alarm library (com.android.alarm.AlarmManager), built on the platform's
// android.app.AlarmManager: startInterval fires IntervalListener.onInterval(context, id) after the delay.
package com.android.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import app.screenlock.ScreenStateReceiver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AlarmManager {
    public interface IntervalListener {
        void onInterval(Context context, int id);
    }

    public interface WorkerStateListener {
        void onWorkerStateChanged(boolean locked);
    }

    static final String EXTRA_ID = "com.android.alarm.id";
    private static final List<IntervalListener> alarmListeners = new CopyOnWriteArrayList<>();
    private static final List<WorkerStateListener> foregroundListeners = new CopyOnWriteArrayList<>();
    private static Context serviceContext;

    public static void startInterval(Context context, int id, long delayMs) {
        android.app.AlarmManager am = platform(context);
        long at = SystemClock.elapsedRealtime() + Math.max(0, delayMs);
        if (Build.VERSION.SDK_INT >= 31 && !am.canScheduleExactAlarms()) {
            am.set(android.app.AlarmManager.ELAPSED_REALTIME_WAKEUP, at, pendingIntent(context, id));
        } else {
            am.setExact(android.app.AlarmManager.ELAPSED_REALTIME_WAKEUP, at, pendingIntent(context, id));
        }
        log("startInterval " + id + " in " + delayMs + " ms");
    }

    public static void stopInterval(Context context, int id) {
        platform(context).cancel(pendingIntent(context, id));
        log("stopInterval " + id);
    }

    /** Called by AlarmReceiver when an interval is due. */
    static void fire(Context context, int id) {
        log("interval " + id);
        for (IntervalListener listener : alarmListeners) {
            listener.onInterval(context, id);
        }
    }

    /** Starts watching the screen: the app's ScreenStateReceiver hears screen on, screen off and unlock. */
    public static synchronized void startAlarmService(Context context) {
        Context app = context.getApplicationContext();
        if (serviceContext == app) {
            return;
        }
        serviceContext = app;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        app.registerReceiver(new ScreenStateReceiver(), filter);
    }

    public static void addForegroundListener(WorkerStateListener listener) {
        if (!foregroundListeners.contains(listener)) {
            foregroundListeners.add(listener);
        }
    }

    /** A listener replaces an earlier one of its class, so one alarm reaches one LoadingActivity. */
    public static void addAlarmListener(IntervalListener listener) {
        alarmListeners.removeIf(l -> l.getClass() == listener.getClass());
        alarmListeners.add(listener);
    }

    public static List<WorkerStateListener> getForegroundListeners() {
        return foregroundListeners;
    }

    /** The library's lock-screen alarm view; nothing to show here. */
    public static void showAlarm(Context context) {
        log("showAlarm");
    }

    public static void dismissAlarm(Context context) {
        log("dismissAlarm");
    }

    public static void log(String message) {
        Log.d("AlarmManager", message);
    }

    private static android.app.AlarmManager platform(Context context) {
        return (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent pendingIntent(Context context, int id) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra(EXTRA_ID, id);
        return PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
