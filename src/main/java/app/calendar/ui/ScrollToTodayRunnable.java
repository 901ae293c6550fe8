/*
 * Moves RecordFragment2's month frame to the selected day by passing its grid cell, the month's
 * row count and the leading-day count to updateMonthState.
 */
package app.calendar.ui;

import com.example.calendar.fragment.RecordFragment2;

public class ScrollToTodayRunnable implements Runnable {

    public final RecordFragment2 fragment;

    public ScrollToTodayRunnable(RecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Cell index = selectedDay + leadingDays - 1, and rows = (daysInMonth + leadingDays +
        // trailingDays) / 7. Example: a 31-day month with 3 leading and 1 trailing days has 35
        // cells, so 5 rows, and day 10 sits at cell 12.
        fragment.myframelayot.updateMonthState(
            RecordFragment2.getSelectedDay(fragment) + RecordFragment2.getLeadingDays(fragment) - 1,
            (RecordFragment2.getDaysInMonth(fragment) + RecordFragment2.getLeadingDays(fragment) + RecordFragment2.getTrailingDays(fragment)) / 7,
            RecordFragment2.getLeadingDays(fragment),
            true
        );
    }
}
