/*
 * Confirm button of ExitConfirmDialog: calls the callback's onConfirm, if a callback is set, and
 * then dismisses the dialog.
 */
package app.calendar.dialog;

import android.view.View;

public class ExitConfirmListener implements View.OnClickListener {
    private final ExitConfirmDialog dialog;

    public ExitConfirmListener(ExitConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
        dialog.dismiss();
    }
}
