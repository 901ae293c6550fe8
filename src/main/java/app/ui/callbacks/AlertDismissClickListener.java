/*
 * Click handler that ends a shown alert and returns to the app. It cancels the alert's pending
 * timeout task, dismisses the alert, and stops vibration when the reminder vibrates. It then
 * starts LoadingActivity and finishes the alert screen.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.example.calendar.ui.AlertAlarmActivity;
import com.example.calendar.ui.LoadingActivity;

public class AlertDismissClickListener implements View.OnClickListener {
    public final AlertAlarmActivity activity;

    public AlertDismissClickListener(AlertAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Removing the timeout task first keeps it from running after the user has closed the
        // screen.
        if (AlertAlarmActivity.getHandler(activity) != null && AlertAlarmActivity.getTimeoutTask(activity) != null) {
            AlertAlarmActivity.getHandler(activity).removeCallbacks(AlertAlarmActivity.getTimeoutTask(activity));
        }

        AlertAlarmActivity.dismiss(activity);
        if (AlertAlarmActivity.getReminder(activity).vibrate) {
            AlertAlarmActivity.stopVibration(activity);
        }

        activity.startActivity(new Intent(activity, LoadingActivity.class));
        activity.finish();
    }
}
