/*
 * Wheel callback that sets the weight of RecordFragment's current record. Confirming stores the
 * combined wheel values and cancelling stores -1. Each path then refreshes the weight view and
 * saves.
 */
package app.calendar.ui;

import app.calendar.dialog.WheelSelectionCallback;

import com.example.calendar.fragment.RecordFragment;

public class RecordBasalTempListener implements WheelSelectionCallback {
    public final RecordFragment fragment;

    public RecordBasalTempListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // The year argument is unused. month is the whole part and day the tenths, so 58 and 3
        // give 58.3.
        RecordFragment.getRecord(fragment).weight = month + (float) day / 10;
        RecordFragment.invokeUpdateWeight(fragment);
        RecordFragment.saveRecordTask(fragment);
    }

    @Override
    public void cancel() {
        RecordFragment.getRecord(fragment).weight = -1f;
        RecordFragment.invokeUpdateWeight(fragment);
        RecordFragment.saveRecordTask(fragment);
    }

    @Override
    public void onItemSelected(int position) {

    }
}
