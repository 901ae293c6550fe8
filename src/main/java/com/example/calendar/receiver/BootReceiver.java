/*
 * onReceive only starts an AlarmRestoreThread with this receiver and the context, so the re-arming
 * runs outside onReceive.
 */
package com.example.calendar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alarm.thread.AlarmRestoreThread;

/**
 * After a reboot the platform has forgotten every alarm: re-arm the enabled reminders.
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new AlarmRestoreThread(this, context).start();
    }
}
