/*
 * Confirm-button handler for SinglePickerDialog: it turns off cancelOnDismiss so dismiss will not
 * also call cancel, reports the selection, then dismisses, which clears the callback.
 */
package app.calendar.dialog;

import android.view.View;

public class BottomConfirmListener implements View.OnClickListener {
    public final SinglePickerDialog owner;


    public BottomConfirmListener(SinglePickerDialog dialog) {
        owner = dialog;
    }

    public void onClick(View view) {
        owner.cancelOnDismiss = false;//关闭自动取消模式
        WheelSelectionCallback bottomDialogListener = owner.callback;
        if (bottomDialogListener != null) {
            // Reports selectedIndex less 2, so a selectedIndex of 5 is reported as 3.
            bottomDialogListener.onItemSelected(owner.selectedIndex -2 );
        }
        owner.dismiss();
    }
}
