/*
 * Shows all stored reminders in a RecyclerView, opens a matching editor when one is tapped, and
 * switches reminders on or off from their toggle. onCreate binds the title bar, builds the list
 * and adapter over one shared reminders list, and registers a time receiver. Only then does it
 * create an AllRemindHandler and start an AllRemindLoader on a new thread. The handler and loader
 * work through the static accessors, so reminders, adapter and handler are shared between that
 * thread and the activity. Any editor returning RESULT_OK triggers the same load again, and every
 * toggle ends by sending message 0 to the handler.
 */
package com.example.calendar.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.ReminderAdapter;
import app.calendar.data.MenstruationRecord;
import app.calendar.data.ReminderDao;
import app.ui.callbacks.AllRemindHandler;
import app.ui.callbacks.AllRemindLoader;
import app.calendar.util.ReminderAlarmHelper;

import com.android.client.AndroidSdk;

import game.jiujiuliuliu.yule.R;

import java.util.ArrayList;
import java.util.List;

public class AllRemindActivity extends MyBaseActivity implements View.OnClickListener, ReminderAdapter.OnReminderActionListener {
    public ImageView title_left;
    public ImageView title_right;
    public TextView title_name;
    public RecyclerView recyclerView;
    /**
     * Rows shown by the adapter; click and toggle positions index straight into it, so its order
     * must match the adapter's.
     */
    public List<MenstruationRecord> reminders;
    /**
     * Stored rows whose title matches the one that opens ChangingRemindActivity; null until the
     * first toggle of that entry, then re-queried on every toggle.
     */
    public List<MenstruationRecord> sanitaryReminders;
    public ReminderAdapter adapter;
    /**
     * Replaced by each loadReminders call; onSwitchToggled posts to whichever instance is current.
     */
    public Handler handler;
    public TimeTickReceiver timeTickReceiver;

    // Accessors used by the handler and loader classes.
    public static List<MenstruationRecord> getReminders(AllRemindActivity activity) {
        return activity.reminders;
    }

    public static ReminderAdapter getAdapter(AllRemindActivity activity) {
        return activity.adapter;
    }

    public static Handler getHandler(AllRemindActivity activity) {
        return activity.handler;
    }

    /**
     * Returns the list it stored so a caller can assign and use it in one expression.
     */
    public static List<MenstruationRecord> setReminders(AllRemindActivity activity, List<MenstruationRecord> reminders) {
        activity.reminders = reminders;
        return reminders;
    }

    /**
     * The list and adapter must exist before loadReminders starts the loader thread, which is why
     * initRecyclerView runs first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        initTitleBar();
        initRecyclerView();
        loadReminders();
    }

    public final void initTitleBar() {
        title_left.setImageResource(R.mipmap.title_back);
        title_right.setImageResource(com.deb.jump.R.string.abc_font_family_display_1_material);
        title_name.setText(R.string.remind);
        title_left.setOnClickListener(this);
        title_right.setOnClickListener(this);
    }

    /**
     * The handler is assigned before the thread starts, so the loader can reach it through
     * getHandler.
     */
    public final void loadReminders() {
        handler = new AllRemindHandler(this);
        new Thread(new AllRemindLoader(this)).start();
    }

    public final void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        reminders = new ArrayList<>();
        adapter = new ReminderAdapter(this, reminders);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        // Clock and time-zone changes also reach the receiver, but onReceive acts only on
        // ACTION_TIME_TICK, which the system sends once a minute.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeTickReceiver = new TimeTickReceiver();
        registerReceiver(timeTickReceiver, intentFilter);
    }

    /**
     * Matches the registration in initRecyclerView; unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(timeTickReceiver);
    }

    /**
     * Inner class so it can read the activity's adapter and reminders.
     */
    class TimeTickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_TIME_TICK:
                    // Gives the adapter the same list again once a minute; nothing is reloaded
                    // from the database here.
                    adapter.setReminders(reminders);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.title_right:
                AndroidSdk.track("custom_reminder_click");
                // Mode 1 with no record, whereas a tapped custom reminder opens with mode 2 and
                // its record under the same request code 2000.
                Intent intent = CustomRemindActivity.newIntent(this, 1, null);
                startActivityForResult(intent, 2000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any editor started here (1000-1040, 2000, 3000) reloads the list, so a
        // reopened editor gets the stored record.
        if ((requestCode == 1000 || requestCode == 1010 || requestCode == 1020 || requestCode == 1030
                || requestCode == 1040 || requestCode == 2000 || requestCode == 3000) && resultCode == RESULT_OK) {
            loadReminders();
        }
    }

    @Override
    public void onReminderClicked(int position) {
        MenstruationRecord reminder = reminders.get(position);
        String title = reminder.title;
        // The reminder kind is chosen by exact match of title against fixed strings. Each kind has
        // its own type argument and request code, and any unmatched title is opened as a custom
        // reminder in mode 2.
        if (TextUtils.equals(title, "\u7ecf\u671f\u5f00\u59cb\u63d0\u9192")) {
            AndroidSdk.track("menstruation_start");
            // Type and request code advance together across the PeriodRemindActivity branches,
            // from type 1 with 1000 up to type 5 with 1040.
            Intent intent = PeriodRemindActivity.newIntent(this, 1, title, reminder);
            startActivityForResult(intent, 1000);
        }
        else if (TextUtils.equals(title, "\u7ecf\u671f\u7ed3\u675f\u63d0\u9192")) {
            AndroidSdk.track("menstruation_finish");
            Intent intent = PeriodRemindActivity.newIntent(this, 2, title, reminder);
            startActivityForResult(intent, 1010);
        }
        else if (TextUtils.equals(title, "\u6362\u536b\u751f\u5dfe\u63d0\u9192")) {
            AndroidSdk.track("sanitary_napkin");
            // This editor receives neither the title nor the record, unlike the
            // PeriodRemindActivity branches.
            Intent intent = ChangingRemindActivity.newIntent(this);
            startActivityForResult(intent, 3000);
        }
        else if (TextUtils.equals(title, "\u6613\u5b55\u671f\u63d0\u9192")) {
            AndroidSdk.track("pregnancy_prone_period");
            Intent intent = PeriodRemindActivity.newIntent(this, 3, title, reminder);
            startActivityForResult(intent, 1020);
        }
        else if (TextUtils.equals(title, "\u5b89\u5168\u671f\u63d0\u9192")) {
            AndroidSdk.track("safe_period");
            Intent intent = PeriodRemindActivity.newIntent(this, 4, title, reminder);
            startActivityForResult(intent, 1030);
        }
        else if (TextUtils.equals(title, "\u6392\u5375\u65e5\u63d0\u9192")) {
            AndroidSdk.track("ovulation_day");
            Intent intent = PeriodRemindActivity.newIntent(this, 5, title, reminder);
            startActivityForResult(intent, 1040);
        }
        else {
            Intent intent = CustomRemindActivity.newIntent(this, 2, reminder);
            startActivityForResult(intent, 2000);
        }
    }

    @Override
    public void onSwitchToggled(int position) {
        MenstruationRecord reminder = reminders.get(position);
        String title = reminder.title;
        // The entry with this title stands for every stored row sharing it: all are re-queried and
        // switched together, each with its own alarm, while the shown record's flag is changed
        // only in memory.
        if (TextUtils.equals(title, "\u6362\u536b\u751f\u5dfe\u63d0\u9192")) {
            if (sanitaryReminders == null) {
                sanitaryReminders = ReminderDao.queryReminders(this, "title=?", new String[]{"\u6362\u536b\u751f\u5dfe\u63d0\u9192"}, null, null);
            } else {
                sanitaryReminders.clear();
                sanitaryReminders = ReminderDao.queryReminders(this, "title=?", new String[]{"\u6362\u536b\u751f\u5dfe\u63d0\u9192"}, null, null);
            }
            // The new state is the opposite of the shown record's flag, not of each row's own
            // flag, so rows that disagreed all end in the same state.
            if (reminder.enabled) {
                reminder.enabled = false;
                for (MenstruationRecord sanitaryReminder : sanitaryReminders) {
                    sanitaryReminder.enabled = false;
                    ReminderDao.updateReminder(this, sanitaryReminder);
                    ReminderAlarmHelper.cancelAlarm(this, sanitaryReminder.recordId);
                }
            } else {
                reminder.enabled = true;
                for (MenstruationRecord sanitaryReminder : sanitaryReminders) {
                    sanitaryReminder.enabled = true;
                    ReminderDao.updateReminder(this, sanitaryReminder);
                    ReminderAlarmHelper.scheduleAlarm(this, sanitaryReminder);
                }
            }
        } else {
            // Any other entry is one row: its flag is written through ReminderDao, then its alarm
            // is cancelled by recordId or scheduled from the updated record.
            if (reminder.enabled) {
                reminder.enabled = false;
                ReminderDao.updateReminder(this, reminder);
                ReminderAlarmHelper.cancelAlarm(this, reminder.recordId);
            } else {
                reminder.enabled = true;
                ReminderDao.updateReminder(this, reminder);
                ReminderAlarmHelper.scheduleAlarm(this, reminder);
            }
        }
        // Sent only after every database write and alarm change above, so the message is queued
        // once the final state is stored.
        Message msg = handler.obtainMessage();
        msg.what = 0;
        handler.sendMessage(msg);
    }

}
