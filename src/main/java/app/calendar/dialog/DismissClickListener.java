/*
 * Dismiss-button handler for FeedbackDialog. Both modes simply close the dialog, and
 * BaseDialog.dismiss drops the callback without calling it.
 */
package app.calendar.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final FeedbackDialog owner;


    public DismissClickListener(FeedbackDialog dialog) {
       owner = dialog;
    }

    public void onClick(View view) {
        if (FeedbackDialog.isPraiseMode(owner)) {
            owner.dismiss();
        } else {
            owner.dismiss();
        }
    }
}
