/*
 * Confirm button for TimePickerDialog that hands the current hour and minute to the callback, when
 * set, before dismissing.
 */
package app.calendar.dialog;

import android.view.View;

public class TimeDialogConfirmListener implements View.OnClickListener {
    public final TimePickerDialog dialog;

    public TimeDialogConfirmListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            // Reads the values the hour and minute scroll listeners last computed, each passed
            // reduced by one.
            dialog.callback.onDateSelected(0, dialog.selectedHour - 1, dialog.selectedMinute - 1);
        }
        dialog.dismiss();
    }
}
