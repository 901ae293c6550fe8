/*
 * Runs the page for adding or editing one custom reminder. newIntent picks mode 1 (add) or mode 2
 * (edit), and onCreate fills the shared record alarmData with defaults or with the passed record.
 * Clicks, the repeat-day result and the time and confirm dialogs all change that record. Callback
 * classes reach it through getAlarmData. The start button saves a new reminder, while edit mode
 * saves from onBackPressed and only if isChanged finds a difference from the originalAlarm
 * snapshot.
 */
package com.example.calendar.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.ui.callbacks.CustomRemindCancelAction;
import app.ui.callbacks.CustomRemindSaveAction;
import app.ui.callbacks.CustomRemindTimePicker;
import app.calendar.data.MenstruationRecord;
import app.calendar.data.MenstruationRecordBuilder;
import app.calendar.data.ReminderDao;
import app.calendar.data.SharedMenstruationRecord;
import app.calendar.dialog.ExitConfirmDialog;
import app.calendar.dialog.TimePickerDialog;
import app.calendar.util.ReminderAlarmHelper;

import game.jiujiuliuliu.yule.R;

import java.util.Calendar;

// 自定义提醒页面
public class CustomRemindActivity extends MyBaseActivity implements View.OnClickListener {
    // 1-添加自定义提醒  2-修改自定义提醒
    public int mode;
    /**
     * Copy of alarmData taken right after loading in mode 2, and the baseline isChanged compares
     * against. It is set only in mode 2, so it stays null when adding.
     */
    public MenstruationRecord originalAlarm;
    public SharedMenstruationRecord alarmData;
    /**
     * Holds {hour, minute} in 24-hour form and is filled only in mode 1.
     */
    public int[] currentTime;
    /**
     * Seven day labels in Sunday-to-Saturday order, each ending in a comma that updateRepeatText
     * joins on and then trims.
     */
    public String[] weekNames;
    public ImageView title_left;
    public TextView title_name;
    public ImageView title_right;
    public EditText editText;
    public LinearLayout time_ll;
    public TextView time;
    public LinearLayout repeat;
    public TextView never;
    public TextView start;

    // 供回调类访问当前提醒数据
    public static SharedMenstruationRecord getAlarmData(CustomRemindActivity activity) {
        return activity.alarmData;
    }

    /**
     * type selects the mode: 1 adds a reminder, 2 edits one. Mode 2 reads alarmClock back with
     * getSerializableExtra and needs a non-null record whose title is non-null.
     */
    public static Intent newIntent(Context context, int type, MenstruationRecord alarmClock) {
        Intent intent = new Intent(context, CustomRemindActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("alarm_clock", alarmClock);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_customremind);
        // A missing extra gives 0, and then neither mode branch runs. onBackPressed then does
        // nothing, so the back key cannot close the page.
        mode = getIntent().getIntExtra("type", 0);
        alarmData = new MenstruationRecordBuilder().buildShared(0);
        if (mode == 1) {
            currentTime = getCurrentHourMinute();
            alarmData.setEnabled(true);
            // hour and minute hold the time. The time text and the time
            // picker both read them in that order.
            alarmData.setHour(currentTime[0]);
            alarmData.setMinute(currentTime[1]);
            alarmData.setRepeat("Only once");
            // In mode 2, the setters from setSunday to setSaturday receive the
            // Sunday-to-Saturday repeat flags. Here each is set to false.
            alarmData.setSunday(false);
            alarmData.setMonday(false);
            alarmData.setTuesday(false);
            alarmData.setWednesday(false);
            alarmData.setThursday(false);
            alarmData.setFriday(false);
            alarmData.setSaturday(false);
            alarmData.setRingPosition(0);
            alarmData.setRing("Sweet morning");
            alarmData.setVolume(7);
            alarmData.setVibrate(false);
            alarmData.setRemind(3);
        } else if (mode == 2) {
            // Edit mode hides the start button, so its mode 2 save path is not reachable by
            // tapping. Edits are saved from onBackPressed instead.
            start.setVisibility(View.GONE);
            title_right.setVisibility(View.VISIBLE);
            title_right.setImageResource(R.mipmap.title_delete);
            // Only edit mode wires the delete icon, and initViews never sets a listener on it.
            title_right.setOnClickListener(this::onClick);
            MenstruationRecord reminder = (MenstruationRecord) getIntent().getSerializableExtra("alarm_clock");
            // Each field is copied one by one from the record read from the intent, so a field
            // left out here would keep the builder's value.
            alarmData = new MenstruationRecordBuilder().buildShared(0);
            alarmData.setRecordId(reminder.recordId);
            alarmData.setName(reminder.name);
            alarmData.setTitle(reminder.title);
            alarmData.setEnabled(reminder.enabled);
            alarmData.setHour(reminder.hour);
            alarmData.setMinute(reminder.minute);
            alarmData.setRepeat(reminder.repeat);
            alarmData.setSunday(reminder.sunday);
            alarmData.setMonday(reminder.monday);
            alarmData.setTuesday(reminder.tuesday);
            alarmData.setWednesday(reminder.wednesday);
            alarmData.setThursday(reminder.thursday);
            alarmData.setFriday(reminder.friday);
            alarmData.setSaturday(reminder.saturday);
            alarmData.setRingPosition(reminder.ringPosition);
            alarmData.setRing(reminder.ring);
            alarmData.setVolume(reminder.volume);
            alarmData.setVibrate(reminder.vibrate);
            alarmData.setRemind(reminder.remind);
            time.setText(String.format(getString(com.deb.jump.R.style.Base_Theme_AppCompat_Dialog_FixedSize), alarmData.hour, alarmData.minute));
            editText.setText(reminder.title);
            // Puts the cursor at the end of the loaded title.
            editText.setSelection(reminder.title.length());
            // The snapshot is taken after every field is copied, so isChanged starts out false.
            originalAlarm = MenstruationRecord.copy(alarmData);
        }
        // Runs after the mode branch, so listeners are attached in both modes.
        initViews();

        // Must be built before updateRepeatText, which indexes it, and before any repeat result
        // arrives.
        weekNames = new String[]{
                getString(R.string.sun) + ",",
                getString(com.deb.jump.R.style.Widget_AppCompat_ImageButton) + ",",
                getString(R.string.tue) + ",",
                getString(R.string.wed) + ",",
                getString(R.string.thu) + ",",
                getString(com.deb.jump.R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small) + ",",
                getString(R.string.sat) + ","
        };
        // Fills the repeat text and sets repeat from the current day flags. In mode 1, with no day
        // set, this gives "Only once".
        updateRepeatText();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.repeat: // 重复周期
                // Sunday-first order, matching the indexes 0 to 6 read back in onActivityResult.
                boolean[] daysSelected = new boolean[]{
                        alarmData.sunday,
                        alarmData.monday,
                        alarmData.tuesday,
                        alarmData.wednesday,
                        alarmData.thursday,
                        alarmData.friday,
                        alarmData.saturday
                };
                Intent intent = RepeatActivity.newIntent(this, daysSelected);
                // Request code 1000 is the one onActivityResult checks for.
                startActivityForResult(intent, 1000);
                break;

            case androidx.browser.R.id.start: // 创建提醒
                // Saving needs both a title and a chosen time. Otherwise a toast is shown and the
                // page stays open.
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(this, com.deb.jump.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Header, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (time.getText().toString().isEmpty()) {
                    Toast.makeText(this, R.string.select_time, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The title is only read from the text field here and in onBackPressed. Typing
                // alone does not change alarmData.
                alarmData.title = editText.getText().toString();
                if (mode == 1) {
                    // nextTime is worked out before the insert, so the stored row carries it.
                    alarmData.nextTime = ReminderAlarmHelper.nextAlarmTime(this, alarmData);
                    ReminderDao.insertReminder(this, alarmData);
                    // The record scheduled is element 0 of getAllReminders, not alarmData itself.
                    // An empty list would make get(0) throw.
                    MenstruationRecord reminder = ReminderDao.getAllReminders(this).get(0);
                    if (reminder.enabled) {
                        ReminderAlarmHelper.scheduleAlarm(getApplicationContext(), reminder);
                    }
                } else if (mode == 2) {
                    alarmData.nextTime = ReminderAlarmHelper.nextAlarmTime(this, alarmData);
                    ReminderDao.updateReminder(this, alarmData);
                    if (alarmData.enabled) {
                        ReminderAlarmHelper.scheduleAlarm(getApplicationContext(), alarmData);
                    }
                }
                // RESULT_OK tells the caller that the stored reminders changed.
                setResult(Activity.RESULT_OK);
                finish();
                break;

            case R.id.time_ll: // 选择时间
                showTimeDialog();
                break;

            case R.id.title_left: // 返回
                onBackPressed();
                break;

            case R.id.title_right: // 删除提醒
                ExitConfirmDialog dialog = new ExitConfirmDialog(this, R.string.tip, com.deb.jump.R.style.Base_Widget_AppCompat_SearchView);
                // The confirm callback is a CustomRemindSaveAction bound to this activity. What
                // runs on confirm is decided there.
                dialog.setCallback(new CustomRemindSaveAction(this));
                dialog.show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mode == 1) { // 取消创建
            // A blank title leaves nothing to lose, so the page closes at once. Otherwise the user
            // must confirm first.
            if (!editText.getText().toString().isEmpty()) {
                // The cancel confirm runs CustomRemindCancelAction. The page stays open until that
                // callback acts.
                ExitConfirmDialog dialog = new ExitConfirmDialog(this, R.string.tip, com.deb.jump.R.style.Base_Widget_AppCompat_ListView);
                dialog.setCallback(new CustomRemindCancelAction(this));
                dialog.show();
            } else {
                finish();
            }
        } else if (mode == 2) { // 保存修改后退出
            // An empty title blocks leaving edit mode. The toast shows and the page stays open.
            if (editText.getText().toString().isEmpty()) {
                Toast.makeText(this, com.deb.jump.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Header, Toast.LENGTH_SHORT).show();
            } else {
                // Saves only when something differs from originalAlarm. If nothing changed, the
                // page closes without setting a result.
                // The title is read first, so a new title alone counts as a change.
                alarmData.title = editText.getText().toString();
                if (isChanged()) {
                    alarmData.nextTime = ReminderAlarmHelper.nextAlarmTime(this, alarmData);
                    // Saving an edit through the back key always re-enables the reminder and
                    // schedules it, unlike the start path, which checks enabled.
                    alarmData.enabled = true;
                    ReminderDao.updateReminder(this, alarmData);
                    ReminderAlarmHelper.scheduleAlarm(getApplicationContext(), alarmData);
                    setResult(Activity.RESULT_OK);
                }
                finish();
            }
        }
    }

    /**
     * Sets the back icon and title, and routes the back, time, repeat and start views to onClick.
     */
    public final void initViews() {
        title_left.setImageResource(R.mipmap.title_back);
        title_name.setText(com.deb.jump.R.style.Base_Widget_AppCompat_ListView_DropDown);
        title_left.setOnClickListener(this::onClick);
        time_ll.setOnClickListener(this::onClick);
        repeat.setOnClickListener(this::onClick);
        start.setOnClickListener(this::onClick);
    }

    // 判断提醒信息是否有修改
    public final boolean isChanged() {
        // Compares the seven repeat days, the hour, the minute and the title. TextUtils.equals
        // treats two nulls as equal.
        return originalAlarm.sunday != alarmData.sunday || originalAlarm.monday != alarmData.monday || originalAlarm.tuesday != alarmData.tuesday || originalAlarm.wednesday != alarmData.wednesday || originalAlarm.thursday != alarmData.thursday || originalAlarm.friday != alarmData.friday || originalAlarm.saturday != alarmData.saturday || originalAlarm.hour != alarmData.hour || originalAlarm.minute != alarmData.minute || !TextUtils.equals(originalAlarm.title, alarmData.title);
    }

    /**
     * The picker opens at the current alarmData hour and minute. The picked time comes back
     * through CustomRemindTimePicker, which is given this activity.
     */
    public final void showTimeDialog() {
        TimePickerDialog dialog = new TimePickerDialog(this, R.string.time, getString(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Small), getString(com.deb.jump.R.style.Widget_AppCompat_DropDownItem_Spinner), alarmData.hour, alarmData.minute);
        dialog.setCallback(new CustomRemindTimePicker(this));
        dialog.show();
    }

    // 获取当前24小时制的时间
    public final int[] getCurrentHourMinute() {
        // HOUR_OF_DAY is 0 to 23, so 2:05 in the afternoon gives {14, 5}.
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any result with data for request 1000 is applied.
        if (requestCode == 1000 && data != null) {
            boolean[] selected = data.getBooleanArrayExtra("weeks");
            // An array of any length other than seven leaves the days and the text unchanged.
            if (selected.length == 7) {
                alarmData.sunday = selected[0];
                alarmData.monday = selected[1];
                alarmData.tuesday = selected[2];
                alarmData.wednesday = selected[3];
                alarmData.thursday = selected[4];
                alarmData.friday = selected[5];
                alarmData.saturday = selected[6];
                updateRepeatText();
            }
        }
    }

    // 更新重复周期文本
    public final void updateRepeatText() {
        // Chosen labels are joined in Sunday-to-Saturday order. For example, labels A and B give
        // "A,B," and then "A,B" once the last comma is dropped.
        StringBuilder builder = new StringBuilder();
        builder.append(alarmData.sunday ? weekNames[0] : "");
        builder.append(alarmData.monday ? weekNames[1] : "");
        builder.append(alarmData.tuesday ? weekNames[2] : "");
        builder.append(alarmData.wednesday ? weekNames[3] : "");
        builder.append(alarmData.thursday ? weekNames[4] : "");
        builder.append(alarmData.friday ? weekNames[5] : "");
        builder.append(alarmData.saturday ? weekNames[6] : "");
        // With no day selected repeat becomes "Only once". Otherwise it becomes "Customize".
        if (TextUtils.isEmpty(builder)) {
            never.setText(com.deb.jump.R.style.Widget_AppCompat_Light_ActionMode_Inverse);
            alarmData.setRepeat("Only once");
        } else {
            alarmData.setRepeat("Customize");
            // Drops the trailing comma that the last chosen label added.
            builder.delete(builder.length() - 1, builder.length());
            never.setText(String.format(getString(R.string.weekly), builder.toString()));
        }
    }
}
