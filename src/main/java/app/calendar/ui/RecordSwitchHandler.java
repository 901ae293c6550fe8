/*
 * Reacts to the wheel dialog tied to the make-love switch for RecordFragment2's current day
 * record. Choosing an item inserts a MakeLoveRecord for that day, reloads all of the day's rows
 * into the record, sets the flag, then refreshes the view and saves. Cancelling turns the switch
 * off, empties the in-memory list, deletes the day's rows, and then refreshes and saves in the
 * same way. Date selection does nothing here.
 */
package app.calendar.ui;

import android.util.Log;

import app.calendar.data.MakeLoveRecord;
import app.calendar.data.MakeLoveRecordDao;
import app.calendar.dialog.WheelSelectionCallback;

import com.example.calendar.fragment.RecordFragment2;

public class RecordSwitchHandler implements WheelSelectionCallback {

    public final RecordFragment2 fragment;

    public RecordSwitchHandler(RecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        MakeLoveRecord makeLoveRecord = new MakeLoveRecord();
        makeLoveRecord.dateTime = RecordFragment2.getDayRecord(this.fragment).dateTime;
        // The wheel position is stored as the state unchanged; picking the third item saves state
        // 2.
        makeLoveRecord.setState(position);
        MakeLoveRecordDao.insertMakeLoveRecord(this.fragment.getContext(), makeLoveRecord);
        // Re-reading by dateTime replaces the in-memory list with what the table now holds: rows
        // added earlier for the same day plus the one just inserted.
        RecordFragment2.getDayRecord(this.fragment).makeLoveRecords = MakeLoveRecordDao.queryMakeLoveRecords(
            this.fragment.getContext(), "dateTime=?", new String[]{makeLoveRecord.dateTime}, null, null);
        Log.e("chfq", "==position==" + position);
        RecordFragment2.getDayRecord(this.fragment).hasMakeLove = true;
        RecordFragment2.callUpdateMakeLoveView(this.fragment);
        // Saving comes after hasMakeLove is set and the list is reloaded, so the save runs on the
        // updated day record.
        RecordFragment2.callSaveRecord(this.fragment);
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // no-op
    }

    @Override
    public void cancel() {
        // Cancel removes every row with this dateTime, not only the latest one, and clears the
        // in-memory list so the two still agree.
        RecordFragment2.getDayRecord(this.fragment).hasMakeLove = false;
        this.fragment.switchView2.setSwitch(false);
        RecordFragment2.getDayRecord(this.fragment).makeLoveRecords.clear();
        MakeLoveRecordDao.deleteMakeLoveRecordsWhere(
            this.fragment.getContext(),
            "dateTime=?",
            new String[]{RecordFragment2.getDayRecord(this.fragment).dateTime}
        );
        RecordFragment2.callUpdateMakeLoveView(this.fragment);
        RecordFragment2.callSaveRecord(this.fragment);
    }
}
