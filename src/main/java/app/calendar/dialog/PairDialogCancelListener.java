/*
 * Cancel button for PairPickerDialog: it clears cancelOnDismiss, which initViews sets, tells the
 * callback when one is present, then dismisses.
 */
package app.calendar.dialog;

import android.view.View;

public class PairDialogCancelListener implements View.OnClickListener {
    public final PairPickerDialog dialog;

    public PairDialogCancelListener(PairPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancelOnDismiss = false;
        if (dialog.callback != null) {
            dialog.callback.cancel();
        }
        dialog.dismiss();
    }
}
