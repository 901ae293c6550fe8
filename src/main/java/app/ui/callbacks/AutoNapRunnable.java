/*
 * Runnable that closes the alarm screen and settles the reminder: a repeating reminder gets its
 * next alarm time computed, saved and scheduled, while a one-time reminder is disabled, its alarm
 * cancelled and the change saved. It then dismisses the activity and stops vibration when the
 * reminder vibrates.
 */
package app.ui.callbacks;

import android.util.Log;

import app.calendar.data.ReminderDao;
import app.calendar.util.ReminderAlarmHelper;

import com.example.calendar.ui.AlertAlarmActivity;

public class AutoNapRunnable implements Runnable {
    public final AlertAlarmActivity activity;

    public AutoNapRunnable(AlertAlarmActivity alarmActivity) {
        this.activity=alarmActivity;
    }

    @Override
    public void run() {
        Log.d("TAG","autoNap");
        if (AlertAlarmActivity.getReminder(activity)!=null){
            Log.d("TAG","=="+"repeat"+"=="+ AlertAlarmActivity.getReminder(activity).repeat);
            // Any repeat value other than the exact string "Only once" is handled as repeating.
            if (!AlertAlarmActivity.getReminder(activity).repeat.equals("Only once"))
            {

                // The nextTime must be set before updateReminder so the stored row holds the new
                // time.
                AlertAlarmActivity.getReminder(activity).nextTime= ReminderAlarmHelper.nextAlarmTime(activity, AlertAlarmActivity.getReminder(activity));
                ReminderDao.updateReminder(activity, AlertAlarmActivity.getReminder(activity));
                ReminderAlarmHelper.scheduleAlarm(activity, AlertAlarmActivity.getReminder(activity));
            }
            else{
                // enabled is cleared before updateReminder so the stored row is disabled as well;
                // cancelAlarm drops the pending alarm by recordId.
                AlertAlarmActivity.getReminder(activity).enabled=false;
                ReminderAlarmHelper.cancelAlarm(activity, AlertAlarmActivity.getReminder(activity).recordId);
                ReminderDao.updateReminder(activity, AlertAlarmActivity.getReminder(activity));
            }
        }

        AlertAlarmActivity.dismiss(activity);
        if (AlertAlarmActivity.getReminder(activity).vibrate) {
            //停止振动
            AlertAlarmActivity.stopVibration(activity);
        }
    }
}
