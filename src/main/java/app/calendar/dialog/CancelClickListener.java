/*
 * Cancel-button handler for HourPickerDialog: it calls cancel on the callback if one is set, then
 * dismisses. HourPickerDialog leaves cancelOnDismiss false, so dismiss does not call cancel again.
 */
package app.calendar.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final HourPickerDialog owner;


    public CancelClickListener(HourPickerDialog dialog) {
        owner = dialog;
    }

    public void onClick(View view) {
        WheelSelectionCallback bottomDialogListener = owner.callback;
        if (bottomDialogListener != null) {
            bottomDialogListener.cancel();
        }
        owner.dismiss();
    }
}
