/*
 * Wheel callback for RecordFragment's temperature. Confirm joins the two wheel values into degrees
 * and cancel stores -1 for no reading, then both update the temperature view and save.
 */
package app.calendar.ui;

import app.calendar.dialog.WheelSelectionCallback;

import com.example.calendar.fragment.RecordFragment;

public class RecordTemperatureListener implements WheelSelectionCallback {
    public final RecordFragment fragment;

    public RecordTemperatureListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // The year argument is unused and day is hundredths, so 37 and 20 give about 37.2 as a
        // float.
        RecordFragment.getRecord(fragment).temperature = month + (float) day / 100;
        RecordFragment.invokeUpdateTemperature(fragment);
        RecordFragment.saveRecordTask(fragment);
    }

    @Override
    public void cancel() {
        RecordFragment.getRecord(fragment).temperature = -1f;
        RecordFragment.invokeUpdateTemperature(fragment);
        RecordFragment.saveRecordTask(fragment);
    }

    @Override
    public void onItemSelected(int position) {

    }
}
