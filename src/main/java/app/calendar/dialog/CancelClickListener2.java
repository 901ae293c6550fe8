/*
 * Closes the date picker dialog on a cancel tap. It first calls cancel on the dialog's callback
 * when one is set, and it dismisses the dialog even when there is no callback.
 */
package app.calendar.dialog;

import android.view.View;

public class CancelClickListener2 implements View.OnClickListener {
    public final DatePickerDialog dialog;

    public CancelClickListener2(DatePickerDialog dialog) {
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
