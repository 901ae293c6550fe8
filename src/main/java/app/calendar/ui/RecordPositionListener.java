/*
 * Item wheel callback that keeps MakeLoveRecord rows in step with RecordFragment's current record.
 * onItemSelected inserts a row with the chosen state and the record's dateTime, reloads that day's
 * rows into the record, sets hasMakeLove and updates the text. cancel turns the switch off, clears
 * the list and deletes the day's rows. Both paths end by saving the record.
 */
package app.calendar.ui;

import android.util.Log;

import app.calendar.dialog.WheelSelectionCallback;
import app.calendar.data.MakeLoveRecord;
import app.calendar.data.MakeLoveRecordDao;

import com.example.calendar.fragment.RecordFragment;

public class RecordPositionListener implements WheelSelectionCallback {
    public final RecordFragment fragment;

    public RecordPositionListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {

    }

    @Override
    public void onItemSelected(int position) {
        MakeLoveRecord makeLoveRecord = new MakeLoveRecord();
        makeLoveRecord.dateTime = RecordFragment.getRecord(fragment).dateTime;
        makeLoveRecord.setState(position);
        MakeLoveRecordDao.insertMakeLoveRecord(fragment.getContext(),makeLoveRecord);
        // Reading back every row with the same dateTime, rather than appending the new one, makes
        // the in-memory list match storage, including rows added earlier for that day.
        RecordFragment.getRecord(fragment).makeLoveRecords = MakeLoveRecordDao.queryMakeLoveRecords(fragment.getContext(),"dateTime=?",new String[]{makeLoveRecord.dateTime},null,null);
        Log.e("chfq","==position==" + position);
        RecordFragment.getRecord(fragment).hasMakeLove = true;
        RecordFragment.invokeUpdateMakeLoveText(fragment);
        RecordFragment.saveRecordTask(fragment);
    }

    @Override
    public void cancel() {
        RecordFragment.getRecord(fragment).hasMakeLove = false;
        fragment.switchView2.setSwitch(false);
        // The in-memory list and the stored rows are cleared by the same dateTime key, so both
        // stay in step.
        RecordFragment.getRecord(fragment).makeLoveRecords.clear();
        MakeLoveRecordDao.deleteMakeLoveRecordsWhere(fragment.getContext(), "dateTime=?", new String[]{RecordFragment.getRecord(fragment).dateTime});
        RecordFragment.invokeUpdateMakeLoveText(fragment);
        RecordFragment.saveRecordTask(fragment);
    }
}
