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
        RecordFragment2 f = fragment;
        RecordFragment2.callUpdateSelectedDay(f);
        // Until the adapter exists, only the selected day is refreshed, and the prefs are not
        // read.
        if (RecordFragment2.getAdapter(f) != null) {
            Log.e("chfq", "==arrayMap==" + RecordFragment2.getDayRecords(f).size());
            // A missing pref falls back to 5 menstrual days and a 28 day cycle.
            RecordFragment2.setMenstrualDays(f, PrefsUtil.getInt(f.getContext(), "menstrualDays", 5));
            RecordFragment2.setCycleDays(f, PrefsUtil.getInt(f.getContext(), "intervalDays", 28));
            // The selected day is refreshed again after the new lengths are stored and before they
            // reach the adapter.
            RecordFragment2.callUpdateSelectedDay(f);
            RecordFragment2.getAdapter(f).setMonthData(RecordFragment2.getDayRecords(f),
                    RecordFragment2.getMenstrualDays(f), RecordFragment2.getCycleDays(f));
        }
    }
}
