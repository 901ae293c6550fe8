/*
 * Cancel button of DateTimeWheelDialog: calls the callback's cancel(), if a callback is set,
 * before dismissing, so no wheel values are reported.
 */
package app.calendar.dialog;

import android.view.View;

public class DateTimeCancelListener implements View.OnClickListener {
    private final DateTimeWheelDialog dialog;

    public DateTimeCancelListener(DateTimeWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.cancel();
        }
        dialog.dismiss();
    }
}
