/*
 * Keeps TimePickerDialog.selectedHour equal to the hour shown in the middle row of the looping
 * hour wheel.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HourScrollListener extends RecyclerView.OnScrollListener {
    public final TimePickerDialog dialog;

    public HourScrollListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Looping positions run far past 24, so the centre is reduced modulo 24. From a start of
        // 1073741814, the last visible row is 1073741818; minus 2 gives 1073741816, which is 8 mod
        // 24.
        dialog.selectedHour = (TimePickerDialog.getHourManager(dialog).findLastVisibleItemPosition() - 2) % 24;
        // Only a change of hour reaches the adapter.
        if (dialog.selectedHour >= 0 && TimePickerDialog.getLastHour(dialog) != dialog.selectedHour) {
            TimePickerDialog.setLastHour(dialog, dialog.selectedHour);
            Log.e("chfq", "==selectMonth==" + dialog.selectedHour);
            TimePickerDialog.getHourAdapter(dialog).setSelectedValue(dialog.selectedHour);
        }
    }
}
