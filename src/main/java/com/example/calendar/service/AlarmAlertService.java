/*
 * Every onStartCommand starts a fresh thread running an AlarmServiceTask for this service. The
 * static accessors let other classes set and read the reminders list, and startService starts
 * whatever service class it is given.
 */
package com.example.calendar.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import alarm.service.AlarmServiceTask;

import app.calendar.data.MenstruationRecord;

import java.util.List;

/**
 * Re-arms the alarm of every enabled reminder (AlarmServiceTask) each time it is started.
 */
public class AlarmAlertService extends Service {
    /**
     * Null until setReminders is called.
     */
    public List<MenstruationRecord> reminders;

    public static void setReminders(AlarmAlertService service, List<MenstruationRecord> reminders) {
        service.reminders = reminders;
    }

    public static List<MenstruationRecord> getReminders(AlarmAlertService service) {
        return service.reminders;
    }

    /**
     * The app ships no native keep-alive daemon (file name in its directory dir), so there is
     * nothing to launch.
     */
    public static void launchDaemon(Context context, String dir, String name) {
        Log.d("AlarmAlertService", "no daemon " + dir + "/" + name);
    }

    public static void startService(Context context, Class serviceClass, int requestCode) {
        context.startService(new Intent(context, serviceClass));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start runs a new task on a new thread, so the work does not hold the main thread.
        new Thread(new AlarmServiceTask(this)).start();
        // START_STICKY asks the system to recreate the service after killing it, possibly with a
        // null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
