/*
 * Dialog callback whose cancel opens the page for this app's package through AppUtils.openAppPage,
 * using the application context; confirm does nothing.
 */
package app.ui.callbacks;

import app.calendar.dialog.DialogCallback;
import app.lock.AppUtils;

import com.example.calendar.ui.MainActivity;

public class MainActivityCallback implements DialogCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCancel() {
        AppUtils.openAppPage(activity.getApplicationContext(), activity.getPackageName());
    }

    @Override
    public void onConfirm() {
    }
}
