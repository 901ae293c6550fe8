/*
 * Click handler that tracks the "reminder_ later" event and cancels the alert's pending timeout
 * task. It then dismisses the alert, stops vibration if the reminder vibrates, and finishes the
 * screen without opening another one.
 */
package app.ui.callbacks;

import android.view.View;

import com.android.client.AndroidSdk;
import com.example.calendar.ui.AlertAlarmActivity;

public class AlertSnoozeClickListener implements View.OnClickListener {
    public final AlertAlarmActivity activity;

    public AlertSnoozeClickListener(AlertAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AndroidSdk.track( "reminder_ later");
        if (AlertAlarmActivity.getHandler(activity) != null && AlertAlarmActivity.getTimeoutTask(activity) != null) {
            AlertAlarmActivity.getHandler(activity).removeCallbacks(AlertAlarmActivity.getTimeoutTask(activity));
        }
        AlertAlarmActivity.dismiss(activity);
        if (AlertAlarmActivity.getReminder(activity).vibrate) {
            AlertAlarmActivity.stopVibration(activity);
        }
        activity.finish();
    }
}
