/*
 * The reminder arrives in the intent extras and is rebuilt in onCreate, which then shows it,
 * registers receivers for the two notification actions, posts the notification and starts the
 * ringtone, the timeout and, if set, vibration. The callback classes reach back through the static
 * helpers: dismiss stops the sound and removes the notification, and repeatAlarm runs the timeout
 * task at once. All of these rely on onCreate having set reminder, handler and timeoutTask first.
 */
package com.example.calendar.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import app.calendar.data.MenstruationRecord;
import app.ui.callbacks.AlertDismissClickListener;
import app.ui.callbacks.AlertSnoozeClickListener;
import app.ui.callbacks.AutoNapRunnable;
import app.ui.callbacks.CloseAlarmReceiver;
import app.ui.callbacks.SnoozeClickReceiver;

import game.jiujiuliuliu.yule.R;

/**
 * Shown when a reminder rings (the intent of ReminderAlarmHelper.buildAlertIntent). It rings, and
 * vibrates when the reminder's vibrate flag is set, until the dismiss or snooze button,
 * the Close or Snooze action of its notification, or the timeout (AutoNapRunnable) ends it.
 */
public class AlertAlarmActivity extends MyBaseActivity {
    /**
     * Both actions are sent only as broadcasts aimed at this package, built by actionIntent.
     */
    public static final String ACTION_CLOSE = "game.jiujiuliuliu.yule.action.CLOSE_ALARM";
    public static final String ACTION_SNOOZE = "game.jiujiuliuliu.yule.action.SNOOZE_ALARM";
    /**
     * 60 * 1000 ms gives one minute of ringing before the timeout task runs.
     */
    public static final long TIMEOUT = 60 * 1000;

    /**
     * Built by readReminder; its recordId serves both as the notification id and as the request
     * code of the action intents.
     */
    public MenstruationRecord reminder;
    public Handler handler;
    public Runnable timeoutTask;
    public Ringtone ringtone;
    public Vibrator vibrator;
    public CloseAlarmReceiver closeReceiver;
    public SnoozeClickReceiver snoozeReceiver;

    public static MenstruationRecord getReminder(AlertAlarmActivity activity) {
        return activity.reminder;
    }

    public static Handler getHandler(AlertAlarmActivity activity) {
        return activity.handler;
    }

    public static Runnable getTimeoutTask(AlertAlarmActivity activity) {
        return activity.timeoutTask;
    }

    public static void startTimeout(AlertAlarmActivity activity) {
        // handler and timeoutTask must already be set, as onCreate does before it calls this.
        activity.handler.postDelayed(activity.timeoutTask, TIMEOUT);
    }

    /**
     * Stops the ringing, takes the notification down and closes the screen.
     */
    public static void dismiss(AlertAlarmActivity activity) {
        // Null when no default alarm sound was found.
        if (activity.ringtone != null) {
            activity.ringtone.stop();
        }
        ((NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE)).cancel(activity.reminder.recordId);
        // finish leads to onDestroy, which unregisters the two receivers.
        activity.finish();
    }

    public static void triggerVibration(AlertAlarmActivity activity) {
        activity.vibrator = (Vibrator) activity.getSystemService(VIBRATOR_SERVICE);
        // The pattern waits 500 ms and vibrates 1000 ms, and repeat index 0 restarts it from the
        // beginning until cancel is called.
        activity.vibrator.vibrate(new long[]{500, 1000}, 0);
    }

    public static void stopVibration(AlertAlarmActivity activity) {
        // Null when vibration was never started.
        if (activity.vibrator != null) {
            activity.vibrator.cancel();
        }
    }

    /**
     * On: the screen shows over the lock screen, turns on and stays on.
     */
    public static void setScreenLock(AlertAlarmActivity activity, boolean on) {
        int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        if (on) {
            activity.getWindow().addFlags(flags);
        } else {
            activity.getWindow().clearFlags(flags);
        }
    }

    /**
     * Ends the alert as the timeout does: a repeating reminder is armed for its next time, a
     * one-time one is switched off.
     */
    public static void repeatAlarm(AlertAlarmActivity activity) {
        // The pending timeout is removed first, so the task does not run a second time a minute
        // later.
        activity.handler.removeCallbacks(activity.timeoutTask);
        activity.timeoutTask.run();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenLock(this, true);
        setContentView(R.layout.activity_alertalarm);
        // The reminder must be read before the time, the title and the notification use it.
        reminder = readReminder(getIntent());
        // Example: hour 7 and minute 5 show as "07:05".
        String time = String.format("%02d:%02d", reminder.hour, reminder.minute);
        ((TextView) findViewById(R.id.alert_time)).setText(time);
        ((TextView) findViewById(R.id.alert_title)).setText(reminder.title);
        findViewById(R.id.alert_dismiss).setOnClickListener(new AlertDismissClickListener(this));
        findViewById(R.id.alert_snooze).setOnClickListener(new AlertSnoozeClickListener(this));

        closeReceiver = new CloseAlarmReceiver(this);
        snoozeReceiver = new SnoozeClickReceiver(this);
        // The receivers are registered before the notification is posted, so its actions always
        // find them.
        register(closeReceiver, ACTION_CLOSE);
        register(snoozeReceiver, ACTION_SNOOZE);
        showNotification(time);

        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (ringtone != null) {
            // Ringtone.setVolume exists only from P on; before that the ringtone plays at its
            // default volume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // volume runs from 0 to 7, the steps of the alarm stream
                ringtone.setVolume(Math.min(1f, reminder.volume / 7f));
            }
            ringtone.play();
        }
        // The no-argument Handler posts to the looper of the creating thread, here the main
        // thread.
        handler = new Handler();
        // Must be set before startTimeout posts it and before repeatAlarm can run it.
        timeoutTask = new AutoNapRunnable(this);
        startTimeout(this);
        if (reminder.vibrate) {
            triggerVibration(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers were registered in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(closeReceiver);
        unregisterReceiver(snoozeReceiver);
    }

    public final void register(BroadcastReceiver receiver, String action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From TIRAMISU on, the not-exported flag keeps broadcasts from other apps away from
            // the receiver; earlier versions use the two-argument call.
            registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(action));
        }
    }

    public final void showNotification(String time) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from O on, and creating a channel that already exists does not
            // add a second one.
            manager.createNotificationChannel(new NotificationChannel("remind", getString(R.string.remind_alert_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        // The channel id "remind" must match the channel created above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "remind")
                .setSmallIcon(R.mipmap.reminder)
                .setContentTitle(reminder.title)
                .setContentText(time)
                .addAction(0, getString(R.string.remind_alert_close), actionIntent(ACTION_CLOSE))
                .addAction(0, getString(R.string.remind_alert_snooze), actionIntent(ACTION_SNOOZE));
        // A later notification with the same recordId replaces this one.
        manager.notify(reminder.recordId, builder.build());
    }

    public final PendingIntent actionIntent(String action) {
        // setPackage limits delivery to the receivers of this app.
        Intent intent = new Intent(action).setPackage(getPackageName());
        // Both actions share recordId as request code, but their different actions keep them
        // separate PendingIntents; FLAG_IMMUTABLE stops the receiver of the PendingIntent from
        // changing the intent.
        return PendingIntent.getBroadcast(this, reminder.recordId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The reminder as ReminderAlarmHelper.buildAlertIntent put it in the extras.
     */
    public static MenstruationRecord readReminder(Intent intent) {
        // A missing extra falls back to its default: 0, false or null, and nextTime to 0.
        MenstruationRecord reminder = new MenstruationRecord();
        reminder.recordId = intent.getIntExtra("id", 0);
        reminder.name = intent.getStringExtra("name");
        reminder.title = intent.getStringExtra("title");
        // The key is "enable", unlike the field name.
        reminder.enabled = intent.getBooleanExtra("enable", false);
        reminder.hour = intent.getIntExtra("hour", 0);
        reminder.minute = intent.getIntExtra("minute", 0);
        reminder.repeat = intent.getStringExtra("repeat");
        reminder.sunday = intent.getBooleanExtra("sunday", false);
        reminder.monday = intent.getBooleanExtra("monday", false);
        reminder.tuesday = intent.getBooleanExtra("tuesday", false);
        reminder.wednesday = intent.getBooleanExtra("wednesday", false);
        reminder.thursday = intent.getBooleanExtra("thursday", false);
        reminder.friday = intent.getBooleanExtra("friday", false);
        reminder.saturday = intent.getBooleanExtra("saturday", false);
        reminder.ringPosition = intent.getIntExtra("ringPosition", 0);
        reminder.ring = intent.getStringExtra("ring");
        reminder.volume = intent.getIntExtra("volume", 0);
        reminder.vibrate = intent.getBooleanExtra("vibrate", false);
        reminder.remind = intent.getIntExtra("remind", 0);
        reminder.nextTime = intent.getLongExtra("nextTime", 0);
        return reminder;
    }
}
