/*
 * Loads RecordFragment's day record. When the adapter exists, it also reads the menstrualDays and
 * intervalDays preferences, defaulting to 5 and 28, and hands them with the calendar data to the
 * adapter's setMonthData.
 */
package app.calendar.ui;

import android.util.Log;

import app.calendar.util.PrefsUtil;

import com.example.calendar.fragment.RecordFragment;

public class RecordInitRunnable implements Runnable {
    public final RecordFragment fragment;

    public RecordInitRunnable(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The day record loads even without an adapter. With one it is loaded again after the
        // preference values are set, just before setMonthData.
        RecordFragment.invokeLoadDayRecord(fragment);
        if (RecordFragment.getAdapter(fragment) != null) {
            RecordFragment.setMenstrualDays(fragment, PrefsUtil.getInt(fragment.getContext(), "menstrualDays",5));
            RecordFragment.setIntervalDays(fragment,PrefsUtil.getInt(fragment.getContext(),"intervalDays",28));
            RecordFragment.invokeLoadDayRecord(fragment);
            Log.e("chfq","==calendarMode==");
            RecordFragment.getAdapter(fragment).setMonthData(RecordFragment.getCalendarData(fragment),RecordFragment.getMenstrualDays(fragment),RecordFragment.getIntervalDays(fragment));
        }
    }
}
