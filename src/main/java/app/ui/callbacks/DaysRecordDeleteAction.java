/*
 * Dialog callback that, on confirm, deletes the record at index from the database by id, removes
 * it from the activity's list, refreshes the adapter and sets the changed flag.
 */
package app.ui.callbacks;

import app.calendar.data.MakeLoveRecord;
import app.calendar.data.MakeLoveRecordDao;
import app.calendar.dialog.DialogCallback;

import com.example.calendar.ui.DaysMakeLoveRecordsActivity;

public class DaysRecordDeleteAction implements DialogCallback {
    public final DaysMakeLoveRecordsActivity activity;
    public final int index;

    public DaysRecordDeleteAction(DaysMakeLoveRecordsActivity daysRecordsActivity, int index) {
        this.activity=daysRecordsActivity;
        this.index=index;
    }

    @Override
    public void onConfirm() {
        // The record is fetched before removal because its id is needed for the delete; index must
        // still address it when confirm runs.
        MakeLoveRecord record = DaysMakeLoveRecordsActivity.getRecords(activity).get(index);
        MakeLoveRecordDao.deleteMakeLoveRecord(activity, record.id);
        DaysMakeLoveRecordsActivity.getRecords(activity).remove(index);
        DaysMakeLoveRecordsActivity.getAdapter(activity).setItems(DaysMakeLoveRecordsActivity.getRecords(activity));
        DaysMakeLoveRecordsActivity.setChanged(activity, true);
    }

    @Override
    public void onCancel() {

    }
}
