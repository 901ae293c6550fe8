package alarm.thread;

import android.content.Context;
import android.util.Log;

import app.calendar.data.MenstruationRecord;
import app.calendar.data.ReminderDao;
import app.calendar.util.ReminderAlarmHelper;

import com.example.calendar.receiver.BootReceiver;

import java.util.List;

/**
 * Re-arms the alarm of every stored reminder whose enabled flag is set; reminders without
 * it are skipped and get no alarm.
 */
public class AlarmRestoreThread extends Thread{
    public final BootReceiver receiver;
    public final Context context;

    public AlarmRestoreThread(BootReceiver bootReceiver, Context context) {
        this.receiver=bootReceiver;
        this.context=context;
    }

    @Override
    public void run() {
        Log.e("chfq","AlarmAlertThread");
        List<MenstruationRecord> reminders = ReminderDao.getAllReminders(context);
        for (MenstruationRecord r : reminders) {
            if (!r.enabled) continue;
            ReminderAlarmHelper.scheduleAlarm(context, r);
        }
    }
}
