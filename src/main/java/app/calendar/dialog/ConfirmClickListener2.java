/*
 * Handles a confirm tap on the date picker. It reports the selection to the dialog's callback, if
 * one is set, and then always dismisses the dialog.
 */
package app.calendar.dialog;

import android.view.View;

public class ConfirmClickListener2 implements View.OnClickListener {
    public final DatePickerDialog dialog;

    public ConfirmClickListener2(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            // The year index gets the same offset the scroll listener passes to updateMaxMonth,
            // while month and day are each passed one lower than stored.
            dialog.callback.onDateSelected(dialog.selectedYear+1990-2, dialog.selectedMonth-1, dialog.selectedDay-1);
        }
        dialog.dismiss();
    }
}
