/*
 * Drives reminders from storage to the ringing screen under Robolectric. Rows are stored through
 * RemindRows, scheduled with ReminderAlarmHelper and fired by advancing the main looper, while the
 * shadow alarm, notification and vibrator services show what the app did. ring builds the same
 * intent the alarm path builds and starts AlertAlarmActivity directly, so each way of ending it
 * (button, notification action, timeout) can be checked on one live activity. Tests that re-arm
 * after a boot or from the service poll the shadow alarm list, because that scheduling can finish
 * after the looper has run.
 */
package com.example.calendar.ui;

import static com.example.calendar.ui.RemindRows.PAD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import app.calendar.data.MenstruationRecord;
import app.calendar.util.ReminderAlarmHelper;
import app.screenlock.ScreenStateReceiver;

import com.example.calendar.receiver.BootReceiver;
import com.example.calendar.service.AlarmAlertService;

import game.jiujiuliuliu.yule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Job 5: a due reminder fires through the alarm library, the alert screen rings and ends by its
 * buttons, its notification or its timeout, and a reboot re-arms the enabled reminders.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindAlertTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Shadow of the application's alarm service; its scheduled-alarm list is what the re-arm tests
     * count.
     */
    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** A custom reminder due in a few minutes (hour and minute of the device clock). */
    private MenstruationRecord dueSoon(String tag) {
        Calendar in = Calendar.getInstance();
        in.add(Calendar.MINUTE, 3);
        // Only hour and minute are kept, so seconds are dropped: at 10:00:59 the reminder is
        // stored for 10:03, about two minutes ahead, which is why the first test still sees
        // nothing after one minute.
        return RemindRows.add(context, "Drink water", true, in.get(Calendar.HOUR_OF_DAY), in.get(Calendar.MINUTE), tag);
    }

    private AlertAlarmActivity ring(MenstruationRecord reminder) {
        // Uses the intent the alarm library would deliver, and setup() takes the activity through
        // create, start and resume, so it is already ringing when returned.
        Intent intent = ReminderAlarmHelper.buildAlertIntent(context, reminder);
        return Robolectric.buildActivity(AlertAlarmActivity.class, intent).setup().get();
    }

    private Notification notification(MenstruationRecord reminder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the reminder's record id, so null here means the
        // alert's notification was cancelled or never posted.
        return shadowOf(manager).getNotification(reminder.recordId);
    }

    /** The AlertAlarmActivity intent among the activities started so far, or null. */
    private Intent startedAlert() {
        Intent alert = null;
        // Drains the queue of started activities, so each call sees only launches made since the
        // previous call; other screens in the queue are skipped.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (AlertAlarmActivity.class.getName().equals(next.getComponent().getClassName())) {
                assertNull(alert); // one alarm, one alert
                alert = next;
            }
        }
        return alert;
    }

    private void waitForAlarms(int count) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps (about five seconds) without idling the
        // looper, then asserts, so a timeout fails showing the real count.
        for (int i = 0; i < 500 && alarms().getScheduledAlarms().size() != count; i++) {
            Thread.sleep(10);
        }
        assertEquals(count, alarms().getScheduledAlarms().size());
    }

    @Test
    public void dueReminderOpensItsAlertThroughLoadingActivity() {
        // With auto-schedule on, an alarm's pending intent fires once the idled looper clock
        // passes its trigger time.
        ShadowAlarmManager.setAutoSchedule(true);
        // the launch screen listens to the alarm library, however often it was created
        for (int i = 0; i < 3; i++) {
            Robolectric.buildActivity(LoadingActivity.class).setup();
        }
        // a launch starts the alarm service and registers the screen receiver (screen on/off, unlock)
        assertEquals(AlarmAlertService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_USER_PRESENT)).get(0) instanceof ScreenStateReceiver);
        MenstruationRecord reminder = dueSoon("Only once");

        ReminderAlarmHelper.scheduleAlarm(context, reminder);
        // After one minute the reminder is still about two minutes off, so no alert; four more
        // minutes put the clock past it.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertNull(startedAlert());
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        // startedAlert's own null check means the three LoadingActivity instances still produce a
        // single alert.
        Intent alert = startedAlert();
        // The alert carries the reminder's id and title as extras; 0 is only the default for a
        // missing id.
        assertEquals(reminder.recordId, alert.getIntExtra("id", 0));
        assertEquals("Drink water", alert.getStringExtra("title"));
    }

    @Test
    public void alertRingsAndDismissGoesBackToTheApp() {
        MenstruationRecord reminder = dueSoon("Only once");
        AlertAlarmActivity activity = ring(reminder);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals("Drink water", ((TextView) activity.findViewById(R.id.alert_title)).getText().toString());
        // Setup alone starts vibration and posts a notification with two actions; the later tests
        // use index 0 to close and index 1 to snooze.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(2, notification(reminder).actions.length);

        // Dismiss finishes the alert, stops vibration, cancels the notification and returns to
        // LoadingActivity, all checked below.
        activity.findViewById(R.id.alert_dismiss).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertNull(notification(reminder));
        assertEquals(LoadingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void snoozeOnlyClosesTheAlert() {
        MenstruationRecord reminder = dueSoon("Only once");
        AlertAlarmActivity activity = ring(reminder);
        // Snooze finishes the alert but starts no screen and leaves the reminder enabled.
        activity.findViewById(R.id.alert_snooze).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(RemindRows.byId(context, reminder.recordId).enabled);
    }

    @Test
    public void timeoutSwitchesOffAOneTimeReminder() {
        MenstruationRecord reminder = dueSoon("Only once");
        AlertAlarmActivity activity = ring(reminder);
        // Advancing the looper by exactly TIMEOUT milliseconds is enough for the timeout path to
        // finish the alert and switch off this one-time reminder.
        ShadowLooper.idleMainLooper(AlertAlarmActivity.TIMEOUT, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertFalse(RemindRows.byId(context, reminder.recordId).enabled);
    }

    @Test
    public void notificationCloseArmsARepeatingReminderAgain() throws Exception {
        // A PAD row tagged Customize counts as repeating here: closing it must move nextTime into
        // the future and leave exactly one alarm scheduled.
        MenstruationRecord reminder = RemindRows.add(context, PAD, true, 7, 30, "Customize");
        AlertAlarmActivity activity = ring(reminder);
        // send() goes through the shadow pending intent; idling the looper lets the resulting work
        // run before the checks.
        notification(reminder).actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertTrue(RemindRows.byId(context, reminder.recordId).nextTime > System.currentTimeMillis());
        assertEquals(1, alarms().getScheduledAlarms().size());
    }

    @Test
    public void notificationSnoozeStopsTheTimeout() throws Exception {
        MenstruationRecord reminder = dueSoon("Only once");
        AlertAlarmActivity activity = ring(reminder);
        // After the notification's snooze, letting TIMEOUT pass leaves the activity open and the
        // reminder enabled, so the snooze cancelled the timeout.
        notification(reminder).actions[1].actionIntent.send();
        ShadowLooper.idleMainLooper(AlertAlarmActivity.TIMEOUT, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
        assertTrue(RemindRows.byId(context, reminder.recordId).enabled);
    }

    @Test
    public void bootRearmsTheEnabledReminders() throws Exception {
        // One enabled and one disabled row: only the enabled one gets an alarm, so the count
        // waited for is 1.
        RemindRows.add(context, PAD, true, 7, 30, "Customize");
        RemindRows.add(context, PAD, false, 11, 0, "Customize");
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(context, BootReceiver.class));
        ShadowLooper.idleMainLooper();
        waitForAlarms(1);
    }

    @Test
    public void alarmServiceRearmsTheEnabledReminders() throws Exception {
        RemindRows.add(context, PAD, true, 7, 30, "Customize");
        RemindRows.add(context, PAD, true, 11, 0, "Customize");
        RemindRows.add(context, PAD, false, 14, 30, "Customize");
        // startCommand(0, 1) passes no flags and start id 1; two of the three rows are enabled,
        // hence two alarms.
        Robolectric.buildService(AlarmAlertService.class).create().startCommand(0, 1);
        waitForAlarms(2);
    }
}
