/*
 * Wheel callback that copies a picked time into the activity's alarm data and shows it in the time
 * field; year is ignored and the other callbacks are empty.
 */
package app.ui.callbacks;

import app.calendar.dialog.WheelSelectionCallback;

import com.deb.jump.R;
import com.example.calendar.ui.CustomRemindActivity;

public class CustomRemindTimePicker implements WheelSelectionCallback {
    public final CustomRemindActivity activity;

    public CustomRemindTimePicker(CustomRemindActivity customRemindActivity) {
        this.activity=customRemindActivity;
    }

    @Override
    public void onItemSelected(int position) {

    }

    /**
     * The zero-based wheel values become one-based hour and minute; both are then
     * written into the time text.
     */
    @Override
    public void onDateSelected(int year, int hour, int minute) {
        // E.g. wheel hour 6 and minute 14 are stored as 7 and 15, and those stored values, not the
        // raw wheel values, are formatted into the text.
        CustomRemindActivity.getAlarmData(activity).hour=hour+1;
        CustomRemindActivity.getAlarmData(activity).minute=minute+1;
        activity.time.setText(String.format(activity.getString(R.style.Base_Theme_AppCompat_Dialog_FixedSize), CustomRemindActivity.getAlarmData(activity).hour, CustomRemindActivity.getAlarmData(activity).minute));
    }

    @Override
    public void cancel() {

    }
}
