/*
 * Broadcast receiver that calls repeatAlarm on the held AlertAlarmActivity and then reports one
 * click through AndroidSdk.track.
 */
package app.ui.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.client.AndroidSdk;
import com.example.calendar.ui.AlertAlarmActivity;

public class CloseAlarmReceiver extends BroadcastReceiver {
    public final AlertAlarmActivity activity;

    public CloseAlarmReceiver(AlertAlarmActivity alarmActivity) {
        this.activity=alarmActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AlertAlarmActivity.repeatAlarm(activity);
        AndroidSdk.track("状态栏关闭闹钟按钮", "点击次数", "", 1);
    }
}
