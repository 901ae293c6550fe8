/*
 * Broadcast receiver that removes the activity's pending timeout task from its handler and reports
 * one click through AndroidSdk.track.
 */
package app.ui.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.client.AndroidSdk;
import com.example.calendar.ui.AlertAlarmActivity;

public class SnoozeClickReceiver extends BroadcastReceiver {
    public final AlertAlarmActivity activity;

    public SnoozeClickReceiver(AlertAlarmActivity alarmActivity) {
        this.activity=alarmActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //停止延时任务
        if (AlertAlarmActivity.getHandler(activity) != null &&
                AlertAlarmActivity.getTimeoutTask(activity) != null) {
            // Removal is skipped when either the handler or the task is null; tracking runs in
            // both cases.
            AlertAlarmActivity.getHandler(activity).removeCallbacks(AlertAlarmActivity.getTimeoutTask(activity));
        }
        AndroidSdk.track("状态栏稍后提醒按钮", "点击次数", "", 1);
    }
}
