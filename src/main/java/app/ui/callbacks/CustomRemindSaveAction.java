/*
 * Dialog callback that, on confirm, cancels the alarm and deletes the reminder held as the
 * activity's alarm data, then finishes with RESULT_OK; cancel does nothing.
 */
package app.ui.callbacks;

import android.app.Activity;

import app.calendar.data.ReminderDao;
import app.calendar.dialog.DialogCallback;
import app.calendar.util.ReminderAlarmHelper;

import com.example.calendar.ui.CustomRemindActivity;

public class CustomRemindSaveAction implements DialogCallback {
    public final CustomRemindActivity activity;

    public CustomRemindSaveAction(CustomRemindActivity customRemindActivity) {
        this.activity=customRemindActivity;
    }

    @Override
    public void onConfirm() {
        // The alarm is cancelled before the row is deleted, both keyed by the same recordId.
        ReminderAlarmHelper.cancelAlarm(activity, CustomRemindActivity.getAlarmData(activity).recordId);
        ReminderDao.deleteReminder(activity, CustomRemindActivity.getAlarmData(activity).recordId);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
