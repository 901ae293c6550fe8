package app.calendar.ui;

import android.util.Log;

import app.calendar.dialog.WheelSelectionCallback;
import app.calendar.util.DateRangeUtil;

import com.example.calendar.fragment.RecordFragment;

public class RecordDateListener implements WheelSelectionCallback {
    public final RecordFragment fragment;

    public RecordDateListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The year argument is ignored. The date string joins month, day and the fragment's selected
     * day.
     */
    @Override
    public void onDateSelected(int year, int month, int day) {
        Log.e("chfq","==month==" + month  + "==day==" + day);
        org.joda.time.LocalDate targetDate = new org.joda.time.LocalDate(month + "-" + day + "-" + RecordFragment.getSelectedDay(fragment));
        // The list position is the range from the start date to the target. The month and day
        // record reload after the scroll.
        RecordFragment.setCurrentPosition(fragment, DateRangeUtil.computeRange(RecordFragment.getStartDate(fragment), targetDate));
        fragment.recyclerView.scrollToPosition(RecordFragment.getCurrentPosition(fragment));
        RecordFragment.invokeUpdateMonth(fragment);
        RecordFragment.invokeLoadDayRecord(fragment);
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void cancel() {

    }
}
