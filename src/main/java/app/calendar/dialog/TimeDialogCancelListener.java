/*
 * Cancel button for TimePickerDialog: it notifies the callback, when one is set, and then
 * dismisses the dialog.
 */
package app.calendar.dialog;

import android.view.View;

public class TimeDialogCancelListener implements View.OnClickListener {
    public final TimePickerDialog dialog;

    public TimeDialogCancelListener(TimePickerDialog dialog) {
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
