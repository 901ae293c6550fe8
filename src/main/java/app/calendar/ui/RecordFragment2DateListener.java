/*
 * Date dialog callback for RecordFragment2 that moves the month list to the chosen month. It
 * builds a target date and stores the position that DateRangeUtil.computeRange returns for the
 * start date and that target as the current position. It then scrolls the list there and refreshes
 * the month header and selected day. Item selection and cancel do nothing.
 */
package app.calendar.ui;

import android.util.Log;

import app.calendar.dialog.WheelSelectionCallback;
import app.calendar.util.DateRangeUtil;

import com.example.calendar.fragment.RecordFragment2;

public class RecordFragment2DateListener implements WheelSelectionCallback {
    public final RecordFragment2 fragment;

    public RecordFragment2DateListener(RecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        Log.e("chfq", "==month==" + month + "==day==" + day);
        // The string is read as year-month-day, so month becomes the year, day the month, and the
        // fragment's selected day the day of that month.
        org.joda.time.LocalDate targetDate = new org.joda.time.LocalDate(month + "-" + day + "-" + RecordFragment2.getSelectedDay(fragment));
        RecordFragment2.setCurrentPosition(fragment, DateRangeUtil.computeRange(RecordFragment2.getStartDate(fragment), targetDate));
        fragment.recyclerView.scrollToPosition(RecordFragment2.getCurrentPosition(fragment));
        RecordFragment2.callUpdateMonthHeader(fragment);
        RecordFragment2.callUpdateSelectedDay(fragment);
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void cancel() {

    }
}
