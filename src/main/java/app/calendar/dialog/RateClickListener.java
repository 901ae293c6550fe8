/*
 * Confirm-button handler for FeedbackDialog. In praise mode it notifies the DialogCallback,
 * dismisses and calls AndroidSdk.rateUs; in feedback mode it dismisses and then calls
 * sendFeedback.
 */
package app.calendar.dialog;

import android.view.View;

import com.android.client.AndroidSdk;

/**
 * 反馈
 */
public class RateClickListener implements View.OnClickListener {
    public final FeedbackDialog owner;


    public RateClickListener(FeedbackDialog dialog) {
        owner = dialog;
    }

    public void onClick(View view) {
        if (FeedbackDialog.isPraiseMode(owner)) {
            // Read before dismiss, because dismiss sets the callback to null.
            DialogCallback callback = owner.callback;
            if (callback != null) {
                callback.onConfirm();
            }
            owner.dismiss();

            AndroidSdk.rateUs();
        } else {
            owner.dismiss();
            owner.sendFeedback();
        }
    }
}
