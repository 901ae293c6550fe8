/*
 * Handler that, on message 0 from AllRemindLoader, pushes the activity's current reminder list
 * into its adapter.
 */
package app.ui.callbacks;

import android.os.Message;

import com.example.calendar.ui.AllRemindActivity;

public class AllRemindHandler extends android.os.Handler{
    public final AllRemindActivity activity;

    public AllRemindHandler(AllRemindActivity allRemindActivity) {
        this.activity=allRemindActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other what value is ignored.
        switch (msg.what) {
            case 0:
                AllRemindActivity.getAdapter(activity).setReminders(AllRemindActivity.getReminders(activity));
                break;
        }
    }
}
