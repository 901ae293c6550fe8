/*
 * Wheel callback that writes the picked hours and state into one record and saves it: a position
 * at or past the end of the list inserts a new row, a smaller position replaces that list item and
 * updates its row. The list is then re-sorted with the activity's comparator, pushed to the
 * adapter, and the changed flag set.
 */
package app.ui.callbacks;

import android.util.Log;

import app.calendar.data.MakeLoveRecord;
import app.calendar.data.MakeLoveRecordDao;
import app.calendar.dialog.WheelSelectionCallback;

import com.example.calendar.ui.DaysMakeLoveRecordsActivity;

import java.util.Collections;
import java.util.List;

public class DaysRecordPickListener implements WheelSelectionCallback {
    public final DaysMakeLoveRecordsActivity activity;
    public final MakeLoveRecord record;
    public final int position;

    public DaysRecordPickListener(DaysMakeLoveRecordsActivity daysRecordsActivity, MakeLoveRecord makeLoveRecord, int position) {
        this.activity=daysRecordsActivity;
        this.record=makeLoveRecord;
        this.position=position;
    }

    @Override
    public void onItemSelected(int position) {

    }

    /**
     * The hour and protection values come from the wheels; protection is stored in state.
     */
    @Override
    public void onDateSelected(int year, int hour, int protection) {
        Log.e("chfq","=="+"month"+"=="+hour+"=="+"day"+"=="+protection);
        int hours=hour;
        // hour 0 is stored as 24
        if (hour==0)
            hours=24;
        record.hours=hours;
        record.state=protection;
        // E.g. with 3 records, position 3 inserts while position 1 replaces index 1.
        if (position>= DaysMakeLoveRecordsActivity.getRecords(activity).size()) {
            MakeLoveRecordDao.insertMakeLoveRecord(activity, record);
            // After the insert the newest row by id, limited to one, is added to the list instead
            // of the passed record; if the query returns nothing the list is left as is.
            List<MakeLoveRecord> daysRecords = MakeLoveRecordDao.queryMakeLoveRecords(activity, null, null, "id desc", "0,1");
            if (daysRecords.size()>0)
                DaysMakeLoveRecordsActivity.getRecords(activity).add(daysRecords.get(0));
        }
        else {
            DaysMakeLoveRecordsActivity.getRecords(activity).set(position, record);
            MakeLoveRecordDao.updateMakeLoveRecord(activity, record);
        }
        Collections.sort(DaysMakeLoveRecordsActivity.getRecords(activity), DaysMakeLoveRecordsActivity.getComparator(activity));
        DaysMakeLoveRecordsActivity.getAdapter(activity).setItems(DaysMakeLoveRecordsActivity.getRecords(activity));
        DaysMakeLoveRecordsActivity.setChanged(activity, true);
    }

    @Override
    public void cancel() {

    }
}
