/*
 * Dialog callback that, on confirm, removes the reminder at index from the alarm helper, the
 * database and the activity's list, then refreshes the adapter; cancel does nothing.
 */
package app.ui.callbacks;

import app.calendar.data.MenstruationRecord;
import app.calendar.data.ReminderDao;
import app.calendar.dialog.DialogCallback;
import app.calendar.util.ReminderAlarmHelper;

import com.example.calendar.ui.ChangingRemindActivity;

public class ChangingRemindDeleteAction implements DialogCallback {
    public final ChangingRemindActivity activity;
    public final int index;

    public ChangingRemindDeleteAction(ChangingRemindActivity changingRemindActivity, int index) {
        this.activity=changingRemindActivity;
        this.index=index;
    }

    @Override
    public void onConfirm() {
        // The reminder is read before remove(index) because its recordId is needed for cancelAlarm
        // and deleteReminder; index must still point at the same item when confirm runs.
        MenstruationRecord reminder = ChangingRemindActivity.getReminders(activity).get(index);
        ReminderAlarmHelper.cancelAlarm(activity, reminder.recordId);
        ReminderDao.deleteReminder(activity, reminder.recordId);
        ChangingRemindActivity.getReminders(activity).remove(index);
        ChangingRemindActivity.getAdapter(activity).setItems(ChangingRemindActivity.getReminders(activity));
    }

    @Override
    public void onCancel() {

    }
}
