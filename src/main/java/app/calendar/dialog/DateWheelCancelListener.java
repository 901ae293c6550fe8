/*
 * Cancel button handler for DateWheelDialog: it tells the callback, when one is set, that the
 * choice was cancelled, then dismisses the dialog.
 */
package app.calendar.dialog;

import android.view.View;

public class DateWheelCancelListener implements View.OnClickListener {
    public final DateWheelDialog dialog;

    public DateWheelCancelListener(DateWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.cancel();
        }
        dialog.dismiss();
    }
}
