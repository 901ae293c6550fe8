/*
 * Wheel callback for RecordFragment2's temperature. Confirm joins the two wheel values into
 * degrees and cancel stores -1 for no reading, then both update the temperature view and save.
 */
package app.calendar.ui;

import app.calendar.dialog.WheelSelectionCallback;

import com.example.calendar.fragment.RecordFragment2;

public class RecordFragment2TemperatureListener implements WheelSelectionCallback {
    public final RecordFragment2 fragment;

    public RecordFragment2TemperatureListener(RecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // The year argument is unused and day is hundredths, so 36 and 55 give about 36.55. This
        // matches TemperatureDialog's split of a temperature into whole degrees and rounded
        // hundredths.
        RecordFragment2.getDayRecord(fragment).temperature = month + (float) day / 100;
        RecordFragment2.callUpdateTemperatureView(fragment);
        RecordFragment2.callSaveRecord(fragment);
    }

    @Override
    public void cancel() {
        RecordFragment2.getDayRecord(fragment).temperature = -1f;
        RecordFragment2.callUpdateTemperatureView(fragment);
        RecordFragment2.callSaveRecord(fragment);
    }

    @Override
    public void onItemSelected(int position) {

    }
}
