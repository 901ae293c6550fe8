/*
 * Launch screen that tracks the app launch and hands off to the next screen after 500 ms through
 * `LoadingRedirectTask`. It also starts the alarm service and `AlarmAlertService`, and registers
 * itself as both foreground and alarm listener. When an alarm interval fires, it looks up the
 * reminder whose id equals the alarm key and opens its alert.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import alarm.service.ServiceLauncher;

import app.calendar.data.MenstruationRecord;
import app.calendar.data.ReminderDao;
import app.calendar.util.ReminderAlarmHelper;
import app.ui.callbacks.LoadingRedirectTask;

import com.android.alarm.AlarmManager;
import com.android.client.AndroidSdk;
import com.android.common.SdkLog;
import com.example.calendar.service.AlarmAlertService;

import game.jiujiuliuliu.yule.R;

import java.util.List;

public class LoadingActivity extends MyBaseActivity implements AlarmManager.WorkerStateListener,
        AlarmManager.IntervalListener {
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.getInstance().finishAll(this);
        setContentView(R.layout.activity_loading);
        AndroidSdk.track("period_app_launch");
        handler = new Handler();
        // Back cancels this pending redirect through `handler`, so the handler must exist before
        // any back press.
        handler.postDelayed(new LoadingRedirectTask(LoadingActivity.this), 500);

        AlarmManager.startAlarmService(this);
        new ServiceLauncher(this, AlarmAlertService.class, 0).run();
        AlarmManager.addForegroundListener(this);
        AlarmManager.addAlarmListener(this);
    }

    @Override
    public void onBackPressed() {
        // cancel the pending redirect
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, so the
            // redirect never fires after the user leaves.
            handler.removeCallbacksAndMessages(null);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The alarm listener stays (the library keeps one per class), so a due reminder still
        // opens its alert after this screen has closed.
        AlarmManager.getForegroundListeners().remove(this);
    }

    @Override
    public void onWorkerStateChanged(boolean locked) {
        SdkLog.log("isScreenLocked = " + locked);
    }

    @Override
    public void onInterval(Context context, int alarmKey) {
        SdkLog.log("alarmKey = " + alarmKey);
        // The reminder is looked up by id equal to `alarmKey`, and only the first match is used.
        List<MenstruationRecord> recordList = ReminderDao.queryReminders(context, "id=?",
                new String[]{String.valueOf(alarmKey)}, null, null);
        // A null or empty result opens nothing.
        if (recordList != null && recordList.size() > 0) {
            Intent intent = ReminderAlarmHelper.buildAlertIntent(context, recordList.get(0));
            // the context may not be an Activity
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
