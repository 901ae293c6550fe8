/*
 * Cancel-button handler for SinglePickerDialog: it clears cancelOnDismiss so the following dismiss
 * does not report cancel a second time, calls cancel on the callback if one is set, then
 * dismisses.
 */
package app.calendar.dialog;

import android.view.View;

public class BottomCancelListener implements View.OnClickListener {
    public final SinglePickerDialog owner;


    public BottomCancelListener(SinglePickerDialog dialog) {
        owner = dialog;
    }

    public void onClick(View view) {

        owner.cancelOnDismiss = false;//关闭自动取消模式
        WheelSelectionCallback bottomDialogListener = owner.callback;
        if (bottomDialogListener != null) {
            bottomDialogListener.cancel();
        }
        owner.dismiss();
    }
}
