/*
 * Time-picker callback for the fixed-title reminders: a picked time creates a new reminder unless
 * one with the same time is already in the activity's list, schedules its alarm when enabled, and
 * keeps the list sorted in the adapter. The other callbacks are empty.
 */
package app.ui.callbacks;

import app.calendar.data.MenstruationRecord;
import app.calendar.data.ReminderDao;
import app.calendar.data.ReminderTimeComparator;
import app.calendar.dialog.WheelSelectionCallback;
import app.calendar.util.ReminderAlarmHelper;

import com.example.calendar.ui.ChangingRemindActivity;

import java.util.Collections;

public class ChangingRemindPickListener implements WheelSelectionCallback {
    public final ChangingRemindActivity activity;

    public ChangingRemindPickListener(ChangingRemindActivity changingRemindActivity) {
        this.activity=changingRemindActivity;
    }

    @Override
    public void onItemSelected(int position) {

    }

    /**
     * Wheel values are zero-based; they are stored plus one in hour and minute.
     */
    @Override
    public void onDateSelected(int year, int hour, int minute) {
        // The duplicate check compares the stored one-based values, e.g. wheel hour 7 and minute
        // 29 match a reminder with hour 8 and minute 30; a match makes the selection a no-op.
        boolean isExist=false;
        for (MenstruationRecord r : ChangingRemindActivity.getReminders(activity)) {
            if (r.hour == hour+1 && r.minute == minute+1) {
                isExist=true;
                break;
            }
        }
        if (!isExist){
            ReminderDao.insertReminder(activity, ChangingRemindActivity.createReminder(activity, true, hour+1,minute+1,"换卫生巾提醒"));
            // The reminder scheduled and added to the list is element 0 of getAllReminders after
            // the insert, not the object passed to insertReminder.
            MenstruationRecord reminder = ReminderDao.getAllReminders(activity).get(0);
            // Only reminders with enabled set get an alarm.
            if (reminder.enabled) {
                ReminderAlarmHelper.scheduleAlarm(activity.getApplicationContext(), reminder);
            }
            ChangingRemindActivity.getReminders(activity).add(reminder);
            // The comparator is created here when the loader's handler has not set one yet.
            if (ChangingRemindActivity.getComparator(activity)==null)
                ChangingRemindActivity.setComparator(activity, new ReminderTimeComparator());
            Collections.sort(ChangingRemindActivity.getReminders(activity), ChangingRemindActivity.getComparator(activity));
            ChangingRemindActivity.getAdapter(activity).setItems(ChangingRemindActivity.getReminders(activity));
        }
    }

    @Override
    public void cancel() {

    }
}
