/*
 * Takes the wheel picker's choice for the period-start reminder and writes it into
 * PeriodRemindActivity's fields, its alarm clock and its label, and into preferences. Only
 * onDateSelected acts; cancel and single-item selection are ignored.
 */
package app.ui.callbacks;

import app.calendar.dialog.WheelSelectionCallback;
import app.calendar.util.PrefsUtil;

import com.deb.jump.R;
import com.example.calendar.ui.PeriodRemindActivity;

public class PeriodAdvanceCallback implements WheelSelectionCallback {
    public final PeriodRemindActivity activity;
    /**
     * The last minute chosen. It is set only in onDateSelected and read back there for the label
     * and the stored value.
     */
    public int startMinute;

    public PeriodAdvanceCallback(PeriodRemindActivity periodRemindActivity) {
        this.activity = periodRemindActivity;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onItemSelected(int index) {
    }

    /**
     * The wheel's three values arrive as advance days, hour and minute. All three go to the
     * activity, the time also to its alarm clock, and all three are persisted, e.g. 2, 8, 30.
     */
    @Override
    public void onDateSelected(int advanceDays, int hour, int minute) {
        PeriodRemindActivity.setAdvanceDays(this.activity, advanceDays);
        PeriodRemindActivity.setHour(this.activity, hour);
        this.startMinute = minute;
        activity.minute = minute;
        PeriodRemindActivity.getAlarmClock(this.activity).hour = hour;
        PeriodRemindActivity.getAlarmClock(this.activity).minute = minute;
        // The format receives advance days, hour and minute, in that order, as integers.
        activity.advance_time.setText(String.format(activity.getString(R.style.Base_Theme_AppCompat_Dialog_Alert), PeriodRemindActivity.getAdvanceDays(this.activity), hour, startMinute));
        // Advance days and hour are read back through the activity's getters, so preferences hold
        // what the activity now stores.
        PrefsUtil.put(this.activity, "menstrualStartAdvance", PeriodRemindActivity.getAdvanceDays(this.activity));
        PrefsUtil.put(this.activity, "menstrualStartHour", PeriodRemindActivity.getHour(this.activity));
        PrefsUtil.put(this.activity, "menstrualStartMinute", startMinute);
    }
}
