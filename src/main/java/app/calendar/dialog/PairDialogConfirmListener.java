/*
 * Confirm button for PairPickerDialog that reports both wheels' selections to the callback, when
 * set, before dismissing.
 */
package app.calendar.dialog;

import android.view.View;

public class PairDialogConfirmListener implements View.OnClickListener {
    public final PairPickerDialog dialog;

    public PairDialogConfirmListener(PairPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancelOnDismiss = false;
        if (dialog.callback != null) {
            // Each stored centre position minus 2 is passed, second wheel first; first position 5
            // and second position 9 give 7 and 3.
            dialog.callback.onDateSelected(0, PairPickerDialog.getSecondSelected(dialog) - 2, PairPickerDialog.getFirstSelected(dialog) - 2);
        }
        dialog.dismiss();
    }
}
