/*
 * On dismissal, drops every pending callback and message from RotateDialog's handler, so no queued
 * countdown tick runs after the dialog closes; a null handler is skipped.
 */
package app.calendar.dialog;

import android.content.DialogInterface;

public class CountdownDismissListener implements DialogInterface.OnDismissListener {
    private final RotateDialog dialog;

    public CountdownDismissListener(RotateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (RotateDialog.getHandler(dialog) != null) {
            RotateDialog.getHandler(dialog).removeCallbacksAndMessages(null);
        }
    }
}
