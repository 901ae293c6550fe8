/*
 * Test helpers that write reminder rows through ReminderDao the way the app does, and wait for
 * screens whose lists load off the main thread. add and addDefaults fill the store, byId reads one
 * row back, and waitForRows together with row let a test click a laid-out list item.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.data.MenstruationRecord;
import app.calendar.data.MenstruationRecordBuilder;
import app.calendar.data.ReminderDao;

import org.robolectric.shadows.ShadowLooper;

/**
 * Stored reminder rows for the reminder tests, and waiting for the screens' loader threads.
 */
public final class RemindRows {
    public static final String PERIOD_START = "经期开始提醒";
    public static final String PERIOD_END = "经期结束提醒";
    public static final String PAD = "换卫生巾提醒";
    public static final String FERTILE = "易孕期提醒";
    public static final String SAFE = "安全期提醒";
    public static final String OVULATION = "排卵日提醒";

    /** Stores a reminder as the app does and returns it as read back (with its id). */
    public static MenstruationRecord add(Context context, String note, boolean on, int hour, int minute, String tag) {
        // Every row gets the same volume, vibrate and remind values; only title, switch, time and
        // repeat tag vary per call.
        ReminderDao.insertReminder(context, new MenstruationRecordBuilder().setTitle(note).setEnabled(on)
                .setHour(hour).setMinute(minute).setRepeat(tag).setVolume(7).setVibrate(true)
                .setRemind(3).build(0));
        // Returns element 0 of the full list, which callers treat as the row just stored; byId
        // lookups rely on the id read back here.
        return ReminderDao.getAllReminders(context).get(0);
    }

    /** The ten reminders the app stores on first start. */
    public static void addDefaults(Context context) {
        // Five PAD rows (07:30, 11:00, 14:30, 18:00, 21:30) plus five single rows; the list screen
        // shows the PAD rows as one, giving 6 rows.
        add(context, OVULATION, true, 8, 30, "Customize");
        add(context, SAFE, true, 8, 30, "Customize");
        add(context, FERTILE, true, 8, 30, "Customize");
        add(context, PAD, true, 7, 30, "Customize");
        add(context, PAD, true, 11, 0, "Customize");
        add(context, PAD, true, 14, 30, "Customize");
        add(context, PAD, true, 18, 0, "Customize");
        add(context, PAD, true, 21, 30, "Customize");
        add(context, PERIOD_END, true, 9, 0, "Customize");
        add(context, PERIOD_START, true, 20, 0, "Customize");
    }

    public static MenstruationRecord byId(Context context, int id) {
        // The id is bound as a selection argument; get(0) throws if no row matches, so a deleted
        // id fails loudly.
        return ReminderDao.queryReminders(context, "id=?", new String[]{String.valueOf(id)}, null, null).get(0);
    }

    /** Runs the main looper until the list shows count rows (its loader runs on another thread), laid out. */
    public static void waitForRows(RecyclerView list, int count) throws InterruptedException {
        // Sleeps and idles in turns so that results posted back from the loader thread are
        // delivered; after about five seconds it stops without asserting, leaving the count check
        // to the caller.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // A fixed 1080 by 1920 measure and layout pass creates the view holders, without which row
        // would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // call waitForRows first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
