/*
 * Keeps DatePickerDialog.selectedDay equal to the centre position of the day wheel while it
 * scrolls.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DayScrollListener extends RecyclerView.OnScrollListener {
    public final DatePickerDialog dialog;

    public DayScrollListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // With rows 10 to 14 visible this stores 12, which replaces the 1-based day given to the
        // constructor.
        dialog.selectedDay = DatePickerDialog.getDayManager(dialog).findLastVisibleItemPosition() - 2;
        // lastDay keeps setSelected from running on every scrolled pixel; a negative result, such
        // as -3 when no row is visible, is skipped.
        if (dialog.selectedDay >= 0 && DatePickerDialog.getLastDay(dialog) != dialog.selectedDay) {
            DatePickerDialog.setLastDay(dialog, dialog.selectedDay);
            Log.e("chfq", "==selectDay==" + dialog.selectedDay);
            DatePickerDialog.getDayAdapter(dialog).setSelected(dialog.selectedDay);
        }
    }
}
