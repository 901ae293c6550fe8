/*
 * Handler that, on message 0 from ChangingRemindLoader, sorts the loaded reminders with a
 * ReminderTimeComparator and hands the sorted list to the adapter.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;

import app.calendar.data.ReminderTimeComparator;

import com.example.calendar.ui.ChangingRemindActivity;

import java.util.Collections;

public class ChangingRemindHandler extends Handler {
    public final ChangingRemindActivity activity;

    public ChangingRemindHandler(ChangingRemindActivity changingRemindActivity) {
        this.activity=changingRemindActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // The comparator is stored on the activity so ChangingRemindPickListener can reuse
                // it when it sorts after an insert.
                ChangingRemindActivity.setComparator(activity, new ReminderTimeComparator());
                Collections.sort(ChangingRemindActivity.getReminders(activity), ChangingRemindActivity.getComparator(activity));
                ChangingRemindActivity.getAdapter(activity).setItems(ChangingRemindActivity.getReminders(activity));
                break;
        }
    }
}
