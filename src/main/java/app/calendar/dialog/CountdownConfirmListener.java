package app.calendar.dialog;

import android.view.View;

import app.calendar.util.PrefsUtil;

public class CountdownConfirmListener implements View.OnClickListener {
    private final RotateDialog dialog;

    public CountdownConfirmListener(RotateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // -1 means nothing is selected. Restart the countdown instead of closing: reset the count,
        // drop pending posts so only one chain runs, and run sweepTask after 200 ms.
        if (RotateDialog.getSelectedIndex(dialog) == -1) {
            RotateDialog.setTickCount(dialog, -1);
            RotateDialog.getHandler(dialog).removeCallbacksAndMessages(null);
            RotateDialog.getHandler(dialog).postDelayed(dialog.sweepTask, 200);
            return;
        }
        // The feedback dialog gets true only when the selected index is 4. It is shown after this
        // dialog is dismissed.
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
        dialog.dismiss();

        new FeedbackDialog(dialog.getContext(), RotateDialog.getSelectedIndex(dialog) == 4).show();
        PrefsUtil.put(dialog.getContext(), "isHasComment", true);
    }
}
