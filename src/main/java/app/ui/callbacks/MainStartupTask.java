/*
 * Startup task for MainActivity that schedules reminders only when no reminder count is stored,
 * then always starts the worker.
 */
package app.ui.callbacks;

import app.calendar.util.PrefsUtil;

import com.example.calendar.ui.MainActivity;

public class MainStartupTask implements Runnable {
    public final MainActivity activity;

    public MainStartupTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        // A missing key reads as 0, so a fresh install also takes the scheduling branch.
        int reminderCount = PrefsUtil.getInt(activity, "reminderCount", 0);
        if (reminderCount == 0) {
            MainActivity.scheduleReminders(activity);
        }
        MainActivity.startWorker(activity);
    }
}
