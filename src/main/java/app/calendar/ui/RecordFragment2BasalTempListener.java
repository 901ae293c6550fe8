/*
 * Same weight handling as the RecordFragment version, but on RecordFragment2's day record. Confirm
 * stores the joined wheel values and cancel stores -1, then both update the weight view and save.
 */
package app.calendar.ui;

import app.calendar.dialog.WheelSelectionCallback;

import com.example.calendar.fragment.RecordFragment2;

public class RecordFragment2BasalTempListener implements WheelSelectionCallback {
    public final RecordFragment2 fragment;

    public RecordFragment2BasalTempListener(RecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // The year argument is unused. month gives the whole part and day the tenths, for example
        // 62 and 7 give 62.7.
        RecordFragment2.getDayRecord(fragment).weight = month + (float) day / 10;
        RecordFragment2.callUpdateWeightView(fragment);
        RecordFragment2.callSaveRecord(fragment);
    }

    @Override
    public void cancel() {
        RecordFragment2.getDayRecord(fragment).weight = -1f;
        RecordFragment2.callUpdateWeightView(fragment);
        RecordFragment2.callSaveRecord(fragment);
    }

    @Override
    public void onItemSelected(int position) {

    }
}
