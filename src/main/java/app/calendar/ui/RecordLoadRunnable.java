/*
 * Refreshes RecordFragment2's month data. It first updates the selected day. Only if the fragment
 * has an adapter does it then reload the menstrual-days and cycle-days settings, update the
 * selected day again, and hand the day records with both lengths to the adapter.
 */
package app.calendar.ui;

import android.util.Log;

import app.calendar.util.PrefsUtil;

import com.example.calendar.fragment.RecordFragment2;

/**
 * 刷新记录数据并更新适配器。
 */
public class RecordLoadRunnable implements Runnable {

    public final RecordFragment2 fragment;

    public RecordLoadRunnable(RecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RecordFragment2.callUpdateSelectedDay(fragment);
        if (RecordFragment2.getAdapter(fragment) != null) {
            Log.e("chfq", "==arrayMap==" + RecordFragment2.getDayRecords(fragment).size());
            // 5 and 28 are the fallback values passed to PrefsUtil for the "menstrualDays" and
            // "intervalDays" keys.
            RecordFragment2.setMenstrualDays(fragment, PrefsUtil.getInt(fragment.getContext(), "menstrualDays", 5));
            RecordFragment2.setCycleDays(fragment, PrefsUtil.getInt(fragment.getContext(), "intervalDays", 28));
            RecordFragment2.callUpdateSelectedDay(fragment);
            // The adapter gets the fragment's day record map together with the two lengths just
            // stored on the fragment.
            RecordFragment2.getAdapter(fragment).setMonthData(RecordFragment2.getDayRecords(fragment),
                    RecordFragment2.getMenstrualDays(fragment), RecordFragment2.getCycleDays(fragment));
        }
    }
}
