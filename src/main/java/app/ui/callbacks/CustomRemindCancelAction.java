/*
 * Dialog callback whose confirm closes CustomRemindActivity with finish and no result set, writing
 * no data; cancel keeps the activity open.
 */
package app.ui.callbacks;

import app.calendar.dialog.DialogCallback;

import com.example.calendar.ui.CustomRemindActivity;

public class CustomRemindCancelAction implements DialogCallback {
    public final CustomRemindActivity activity;

    public CustomRemindCancelAction(CustomRemindActivity customRemindActivity) {
        this.activity=customRemindActivity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
