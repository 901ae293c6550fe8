/*
 * Dialog callback whose confirm closes the given MainActivity by calling finish, while cancel does
 * nothing and leaves it open.
 */
package app.ui.callbacks;

import app.calendar.dialog.DialogCallback;

import com.example.calendar.ui.MainActivity;

public class FinishCallback implements DialogCallback {
    public final MainActivity activity;

    public FinishCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
