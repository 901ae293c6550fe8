package app.calendar.dialog;

import android.view.View;

public class DateTimeConfirmListener implements View.OnClickListener {
    private final DateTimeWheelDialog dialog;

    public DateTimeConfirmListener(DateTimeWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            // The days wheel starts at 1, so row 0 is reported as 1. The hour and minute wheels
            // start at 0, so their rows are already the values.
            dialog.callback.onDateSelected(dialog.daysValue + 1, dialog.hourValue, dialog.minuteValue);
        }
        dialog.dismiss();
    }
}
