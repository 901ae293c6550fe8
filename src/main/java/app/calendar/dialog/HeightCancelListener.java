/*
 * Cancel button of HeightPickerDialog: calls the callback's cancel(), if one is set, then
 * dismisses without reporting either wheel value.
 */
package app.calendar.dialog;

import android.view.View;

public class HeightCancelListener implements View.OnClickListener {
    private final HeightPickerDialog dialog;

    public HeightCancelListener(HeightPickerDialog dialog) {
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
