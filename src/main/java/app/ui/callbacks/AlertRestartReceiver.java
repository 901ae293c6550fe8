/*
 * Broadcast receiver bound to one AlertAlarmActivity: on each broadcast it sets the screen-lock
 * flag, starts the alarm activity again, schedules the timeout task and, when the current reminder
 * asks for it, starts vibration.
 */
package app.ui.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.calendar.ui.AlertAlarmActivity;

public class AlertRestartReceiver extends BroadcastReceiver {
    public final AlertAlarmActivity activity;

    public AlertRestartReceiver(AlertAlarmActivity alarmActivity) {
        this.activity=alarmActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AlertAlarmActivity.setScreenLock(activity, true);
        // The Intent is built from the receiver's context but started through the held activity.
        activity.startActivity(new Intent(context, AlertAlarmActivity.class));
        //设置一次性延时任务
        AlertAlarmActivity.startTimeout(activity);
        // Vibration starts only for reminders with vibrate set.
        if (AlertAlarmActivity.getReminder(activity).vibrate) {
            //开始振动
            AlertAlarmActivity.triggerVibration(activity);
        }
    }
}
