/*
 * Runnable that queries only the reminders with the fixed title, stores them on
 * ChangingRemindActivity and sends message 0 so the handler sorts and shows them.
 */
package app.ui.callbacks;

import android.os.Message;
import android.util.Log;

import app.calendar.data.ReminderDao;

import com.example.calendar.ui.ChangingRemindActivity;

public class ChangingRemindLoader implements Runnable{
    public final ChangingRemindActivity activity;

    public ChangingRemindLoader(ChangingRemindActivity changingRemindActivity) {
        this.activity=changingRemindActivity;
    }

    @Override
    public void run() {
        // The title matches the one ChangingRemindPickListener passes to createReminder, so
        // reminders created there are the ones loaded here.
        ChangingRemindActivity.setReminders(activity, ReminderDao.queryReminders(activity, "title=?",new String[]{"换卫生巾提醒"},null,null));
        Log.e("chfq","=="+"list"+"=="+ChangingRemindActivity.getReminders(activity).size());

        Message msg = ChangingRemindActivity.getHandler(activity).obtainMessage();
        msg.what = 0;
        ChangingRemindActivity.getHandler(activity).sendMessage(msg);
    }
}
