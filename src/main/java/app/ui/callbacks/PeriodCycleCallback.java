package app.ui.callbacks;

import app.calendar.dialog.WheelSelectionCallback;

import com.deb.jump.R;
import com.example.calendar.ui.PeriodRemindActivity;

public class PeriodCycleCallback implements WheelSelectionCallback {
    public final PeriodRemindActivity activity;

    public PeriodCycleCallback(PeriodRemindActivity periodRemindActivity) {
        this.activity = periodRemindActivity;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onItemSelected(int index) {
    }

    /**
     * The year value is ignored. Only the alarm clock object and the label change; nothing is
     * persisted here. Example: indexes 0 and 4 give 01:05.
     */
    @Override
    public void onDateSelected(int year, int hour, int minute) {
        // Wheel positions are zero-based
        PeriodRemindActivity.getAlarmClock(this.activity).hour = hour + 1;
        PeriodRemindActivity.getAlarmClock(this.activity).minute = minute + 1;
        activity.advance_time.setText(String.format(activity.getString(R.style.Base_Theme_AppCompat_Dialog_FixedSize), PeriodRemindActivity.getAlarmClock(this.activity).hour, PeriodRemindActivity.getAlarmClock(this.activity).minute));
    }
}
