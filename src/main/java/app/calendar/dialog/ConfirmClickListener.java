package app.calendar.dialog;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final HourPickerDialog owner;


    public ConfirmClickListener(HourPickerDialog dialog) {
        owner = dialog;
    }

    public void onClick(View view) {
        // Passes currentIndex: the wheel offset set by HourScrollListener2, or the constructor's
        // currentIndex if no scroll changed it. The callback is invoked before dismiss() clears it.
        WheelSelectionCallback bottomDialogListener =owner.callback;
        if (bottomDialogListener != null) {
            bottomDialogListener.onItemSelected(owner.currentIndex );
        }
        owner.dismiss();
    }
}
