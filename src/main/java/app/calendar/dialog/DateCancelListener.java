/*
 * Cancel-button handler for TemperatureDialog: it reports cancel to the callback when one is set,
 * then dismisses. The null check covers a dialog shown without a callback.
 */
package app.calendar.dialog;

import android.view.View;

public class DateCancelListener implements View.OnClickListener {
    public final TemperatureDialog owner;


    public DateCancelListener(TemperatureDialog dialog) {
        owner = dialog;
    }

    public void onClick(View view) {
        WheelSelectionCallback calendarDialogListener = owner.callback;
        if (calendarDialogListener != null) {
            calendarDialogListener.cancel();
        }
        owner.dismiss();
    }
}
