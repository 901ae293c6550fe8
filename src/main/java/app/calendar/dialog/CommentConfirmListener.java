/*
 * Dismisses the RotateDialog after notifying its callback, then saves isHasComment as true through
 * PrefsUtil; CountdownConfirmListener saves the same flag after a selection, so both ways out set
 * it.
 */
package app.calendar.dialog;

import android.view.View;

import app.calendar.util.PrefsUtil;

public class CommentConfirmListener implements View.OnClickListener {
    private final RotateDialog dialog;

    public CommentConfirmListener(RotateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The cancel button reports onCancel to the callback.
        if (dialog.callback != null) {
            dialog.callback.onCancel();
        }
        dialog.dismiss();
        PrefsUtil.put(dialog.getContext(), "isHasComment", true);
    }
}
