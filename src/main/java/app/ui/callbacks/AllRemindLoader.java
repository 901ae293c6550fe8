/*
 * Runnable that loads the display reminders into AllRemindActivity and then sends message 0 to the
 * activity's handler, which does the adapter update.
 */
package app.ui.callbacks;

import android.os.Message;
import android.util.Log;

import app.calendar.data.ReminderDao;

import com.example.calendar.ui.AllRemindActivity;

public class AllRemindLoader implements Runnable{
    public final AllRemindActivity activity;

    public AllRemindLoader(AllRemindActivity allRemindActivity) {
        this.activity=allRemindActivity;
    }

    @Override
    public void run() {
        AllRemindActivity.setReminders(activity, ReminderDao.getRemindersForDisplay(activity));
        Log.e("chfq","=="+"list"+"=="+AllRemindActivity.getReminders(activity).size());

        // The message is sent only after setReminders, so the handler reads the list stored just
        // above.
        Message msg = AllRemindActivity.getHandler(activity).obtainMessage();
        msg.what = 0;
        AllRemindActivity.getHandler(activity).sendMessage(msg);
    }
}
