/*
 * Confirm-button handler for TemperatureDialog: it reports both wheel indexes through
 * onDateSelected, then dismisses the dialog.
 */
package app.calendar.dialog;

import android.view.View;

public class DateConfirmListener implements View.OnClickListener {
    public final TemperatureDialog owner;


    public DateConfirmListener(TemperatureDialog dialog) {
        owner = dialog;
    }

    public void onClick(View view) {
        WheelSelectionCallback calendarDialogListener = owner.callback;
        if (calendarDialogListener != null) {
            // The first argument is always 0 and integerIndex is offset by 35, so integerIndex 2
            // with decimalIndex 7 reports (0, 37, 7).
            calendarDialogListener.onDateSelected(0, owner.integerIndex+35, owner.decimalIndex);
        }
        owner.dismiss();
    }
}
