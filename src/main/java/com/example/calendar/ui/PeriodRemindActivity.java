/*
 * Edits one reminder chosen by a type from 1 to 5, given with a title and a MenstruationRecord in
 * the launching intent. getIntentData copies the record into a SharedMenstruationRecord, and
 * setupByType fills the title, time and tip texts for the type. Tapping the time row opens an
 * advance-day dialog for type 1 or a time picker otherwise, each with a callback that holds this
 * activity. Leaving through back recomputes the next fire time, writes the record through
 * ReminderDao, schedules the alarm when enabled and finishes with RESULT_OK.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.PeriodAdvanceCallback;
import app.ui.callbacks.PeriodCycleCallback;
import app.calendar.data.MenstruationRecord;
import app.calendar.data.MenstruationRecordBuilder;
import app.calendar.data.ReminderDao;
import app.calendar.data.SharedMenstruationRecord;
import app.calendar.dialog.DateTimeWheelDialog;
import app.calendar.dialog.TimePickerDialog;
import app.calendar.util.PrefsUtil;
import app.calendar.util.ReminderAlarmHelper;

import game.jiujiuliuliu.yule.R;

/**
 * 月经  排卵期  危险期  安全期 提醒设置
 */
public class PeriodRemindActivity extends MyBaseActivity implements  View.OnClickListener{

    public String title;
    /**
     * Read from the "type" extra. It is 0 when the extra is absent, which matches no case in
     * setupByType.
     */
    public int reminderType;
    public TextView period_tip;
    public TextView title_name;
    public ImageView title_left;
    public TextView advance_time;
    public FrameLayout advance_time_ll;

    /**
     * hour and minute come from alarmClock.hour and alarmClock.minute, which hold the
     * reminder time.
     */
    public int hour;
    public int minute;
    /**
     * Copy of the intent's record; it is the object saved and scheduled on back.
     */
    public SharedMenstruationRecord alarmClock;
    /**
     * Days ahead for the type 1 reminder, kept in preferences under menstrualStartAdvance with a
     * default of 1.
     */
    public int advanceDays;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periodremind);
        // getIntentData must run before setupByType, which reads alarmClock, and both must run
        // after setContentView, which binds the views.
        getIntentData();
        setupByType();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.advance_time_ll:

                // Type 1 picks days ahead plus a time; every other type, including 0, picks only a
                // time.
                if (reminderType == 1) {
                    showAdvanceDialog();
                } else {
                    showTimeDialog();
                }
                break;

        }

    }

    @Override
    public void onBackPressed() {
        // Leaving always saves and returns RESULT_OK. The next fire time for the type is
        // recomputed from hour and minute. Any other type, including 0 when the "type"
        // extra is absent, keeps the old nextTime but is still written.
        switch (reminderType) {
            case 1:
                // Only type 1 saves advanceDays to preferences.
                PrefsUtil.put(this, "menstrualStartAdvance", advanceDays);
                alarmClock.nextTime = ReminderAlarmHelper.nextMenstruationStartTime(this , alarmClock.hour , alarmClock.minute);
                break;
            case 2:
                alarmClock.nextTime = ReminderAlarmHelper.nextPeriodEndTime(this , alarmClock.hour , alarmClock.minute);
                break;
            case 3:
                alarmClock.nextTime = ReminderAlarmHelper.nextFertileTime(this , alarmClock.hour , alarmClock.minute);
                break;
            case 4:
                alarmClock.nextTime = ReminderAlarmHelper.nextSafePeriodTime(this , alarmClock.hour , alarmClock.minute);
                break;
            case 5:
                alarmClock.nextTime = ReminderAlarmHelper.nextOvulationTime(this , alarmClock.hour , alarmClock.minute);
                break;
        }
        ReminderDao.updateReminder(this , alarmClock);
        // The alarm is scheduled only when enabled is set. The record is updated either
        // way.
        if (alarmClock.enabled) {
            ReminderAlarmHelper.scheduleAlarm(getApplicationContext() , alarmClock);
        }

        setResult(RESULT_OK);
        finish();

    }

    private void getIntentData() {
        title = getIntent().getStringExtra("title");
        reminderType = getIntent().getIntExtra("type" , 0);
        // A missing alarm_clock extra gives null here, and the copy below then throws a
        // NullPointerException.
        MenstruationRecord reminder = (MenstruationRecord) getIntent().getSerializableExtra("alarm_clock");

        // A fresh record is filled field by field, so edits touch the copy, not the deserialized
        // one. Fields not set here, such as nextTime, keep whatever buildShared(0) gives them.
        SharedMenstruationRecord copy = new MenstruationRecordBuilder().buildShared(0);

        copy.setRecordId(reminder.recordId);
        copy.setName(reminder.name);
        copy.setTitle(reminder.title);
        copy.setEnabled(reminder.enabled);
        copy.setHour(reminder.hour);
        copy.setMinute(reminder.minute);
        copy.setRepeat(reminder.repeat);

        copy.setSunday(reminder.sunday);
        copy.setMonday(reminder.monday);
        copy.setTuesday(reminder.tuesday);
        copy.setWednesday(reminder.wednesday);
        copy.setThursday(reminder.thursday);
        copy.setFriday(reminder.friday);
        copy.setSaturday(reminder.saturday);
        copy.setRingPosition(reminder.ringPosition);
        copy.setRing(reminder.ring);
        copy.setVolume(reminder.volume);
        copy.setVibrate(reminder.vibrate);
        copy.setRemind(reminder.remind);

        alarmClock = copy;
    }

    public final void setupByType() {
        title_left.setImageResource(R.mipmap.title_back);
        // Taken from the record, so both dialogs open on the stored time.
        hour = alarmClock.hour;
        minute = alarmClock.minute;
        switch (reminderType) {
            case 1:
                // With no saved value advanceDays is 1, so for an 8:30 reminder the text is
                // formatted from 1, 8 and 30.
                advanceDays = PrefsUtil.getInt(this, "menstrualStartAdvance", 1);
                title_name.setText(com.deb.jump.R.style.Widget_AppCompat_ButtonBar_AlertDialog);
                advance_time.setText(String.format(getString(com.deb.jump.R.style.Base_Theme_AppCompat_Dialog_Alert), advanceDays, hour, minute));
                period_tip.setText(com.deb.jump.R.style.Widget_AppCompat_CompoundButton_CheckBox);
                break;
            case 2:
                updateTexts(com.deb.jump.R.style.Widget_AppCompat_ActionButton_Overflow , hour, minute, com.deb.jump.R.style.Widget_AppCompat_ActionMode);
                break;
            case 3:
                updateTexts(R.string.pregnancypronereminder, hour, minute , R.string.pregnancypronereminder_des);
                break;
            case 4:
                updateTexts(R.string.securityreminder, hour, minute , R.string.securityreminder_des);
                break;
            case 5:
                updateTexts(com.deb.jump.R.style.Widget_AppCompat_SearchView, hour, minute , com.deb.jump.R.style.Widget_AppCompat_SearchView_ActionBar);
                break;
        }

        // Listeners are attached for any type, even one that matched no case.
        title_left.setOnClickListener(this);
        advance_time_ll.setOnClickListener(this);
    }


    /**
     * titleId sets the title and tipId the tip. The time text is formatted from hour and minute.
     */
    public final void updateTexts( int titleId, int hour, int minute,  int tipId) {
        title_name.setText(titleId);
        // The hour and minute parameters, not the fields, fill the two-value format.
        advance_time.setText(String.format(getString(com.deb.jump.R.style.Base_Theme_AppCompat_Dialog_FixedSize) , hour , minute));
        period_tip.setText(tipId);
    }


    public final void showAdvanceDialog() {

        // The dialog opens on advanceDays, hour and minute, and its callback gets this activity to
        // write the choice back.
        DateTimeWheelDialog dialog = new DateTimeWheelDialog(this, R.string.time, getString(com.deb.jump.R.style.Base_Theme_AppCompat_Dialog), getString(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Small), getString(com.deb.jump.R.style.Widget_AppCompat_DropDownItem_Spinner),advanceDays, hour, minute);
        dialog.setCallback(new PeriodAdvanceCallback(PeriodRemindActivity.this));
        dialog.show();
    }

    public final void showTimeDialog() {

        // Opens on the stored time (hour and minute).
        TimePickerDialog dialog = new TimePickerDialog(this, R.string.time, getString(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Small), getString(com.deb.jump.R.style.Widget_AppCompat_DropDownItem_Spinner), alarmClock.hour, alarmClock.minute);
        dialog.setCallback(new PeriodCycleCallback(PeriodRemindActivity.this));
        dialog.show();
    }

    /**
     * Puts the three extras under the keys getIntentData reads; the record goes in as a
     * Serializable.
     */
    public static Intent newIntent(Context context,  int type ,String title,MenstruationRecord reminder) {
        Intent intent = new Intent(context, PeriodRemindActivity.class);
        intent.putExtra("title" , title);
        intent.putExtra("type" , type);
        intent.putExtra("alarm_clock" , reminder);
        return intent;
    }

    /**
     * These static accessors give other classes, through an activity reference, the fields the
     * dialogs change. Each setter returns the value it stored.
     */
    public static int setAdvanceDays(PeriodRemindActivity activity, int value) {
        activity.advanceDays = value;
        return activity.advanceDays;
    }

    public static int setHour(PeriodRemindActivity activity, int value) {
        activity.hour = value;
        return activity.hour;
    }

    public static int getAdvanceDays(PeriodRemindActivity activity) {
        return activity.advanceDays;
    }

    public static int getHour(PeriodRemindActivity activity) {
        return activity.hour;
    }

    /**
     * Returns the live record rather than a copy, so changes made through it are what
     * onBackPressed saves.
     */
    public static SharedMenstruationRecord getAlarmClock(PeriodRemindActivity activity) {
        return activity.alarmClock;
    }

}
