// Part of the alarm library stand-in (com.android.alarm): receives the platform alarm and fires the interval.
package com.android.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmManager.fire(context, intent.getIntExtra(AlarmManager.EXTRA_ID, -1));
    }
}
