package app.ui.callbacks;

import android.util.Log;

import app.calendar.data.MenstruationRecord;
import app.calendar.data.ReminderDao;
import app.calendar.util.ReminderAlarmHelper;

import com.example.calendar.ui.MainActivity;

import java.util.List;

/**
 * Reads all reminders on a worker thread and schedules an alarm only for records whose
 * enabled flag is set; others are skipped.
 */
public class AlarmAlertThread extends Thread {
    public final MainActivity activity;

    public AlarmAlertThread(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void run() {
        Log.e("chfq", "AlarmAlertThread");
        List<MenstruationRecord> allReminders = ReminderDao.getAllReminders(activity);
        for (MenstruationRecord record : allReminders) {
            if (record.enabled) {
                ReminderAlarmHelper.scheduleAlarm(activity, record);
            }
        }
    }
}
