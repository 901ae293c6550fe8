/*
 * Cancel button of ExitConfirmDialog: calls the callback's onCancel, if a callback is set, and
 * then dismisses the dialog.
 */
package app.calendar.dialog;

import android.view.View;

public class ExitCancelListener implements View.OnClickListener {
    private final ExitConfirmDialog dialog;

    public ExitCancelListener(ExitConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onCancel();
        }
        dialog.dismiss();
    }
}
