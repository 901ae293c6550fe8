/*
 * Keeps TimePickerDialog.selectedMinute equal to the minute shown in the middle row of the looping
 * minute wheel.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MinuteScrollListener extends RecyclerView.OnScrollListener {
    public final TimePickerDialog dialog;

    public MinuteScrollListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Positions are reduced modulo 60. For selection 30, the start is 1073741848 and the last
        // visible row 1073741852; minus 2 gives 1073741850, which is 30 mod 60.
        dialog.selectedMinute = (TimePickerDialog.getMinuteManager(dialog).findLastVisibleItemPosition() - 2) % 60;
        // The adapter is told only when the minute changes.
        if (dialog.selectedMinute >= 0 && TimePickerDialog.getLastMinute(dialog) != dialog.selectedMinute) {
            TimePickerDialog.setLastMinute(dialog, dialog.selectedMinute);
            Log.e("chfq", "==selectDay==" + dialog.selectedMinute);
            TimePickerDialog.getMinuteAdapter(dialog).setSelectedValue(dialog.selectedMinute);
        }
    }
}
