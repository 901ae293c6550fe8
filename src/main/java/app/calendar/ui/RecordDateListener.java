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
     * The year argument is ignored. month carries the year and day the month of the target
     * page.
     */
    @Override
    public void onDateSelected(int year, int month, int day) {
        Log.e("chfq","==month==" + month  + "==day==" + day);
        // Only the month counts in computeRange, and a selected 31st would not exist in a shorter
        // month, so the first day stands in for it.
        org.joda.time.LocalDate targetDate = new org.joda.time.LocalDate(month + "-" + day + "-1");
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
