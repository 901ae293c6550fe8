/*
 * Passes the month frame the selected day's zero-based cell index and the number of seven-day
 * rows. For 31 days with 3 leading and 1 trailing, the 35 cells give 5 rows, and day 1 maps to 3.
 */
package app.calendar.ui;

import com.example.calendar.fragment.RecordFragment;

public class RecordScrollRunnable implements Runnable {
    public final RecordFragment fragment;

    public RecordScrollRunnable(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.myframelayot.updateMonthState(RecordFragment.getSelectedDay(fragment) + RecordFragment.getLeadingDays(fragment) - 1, (RecordFragment.getDaysInMonth(fragment) + RecordFragment.getLeadingDays(fragment) + RecordFragment.getTrailingDays(fragment)) / 7, RecordFragment.getLeadingDays(fragment), true);
    }
}
