/*
 * Month wheel listener for DatePickerDialog. While the wheel scrolls it tracks the centre row.
 * When scrolling stops it recomputes maxDay for the selected year and month and resets the day
 * wheel's range if its length no longer matches.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MonthScrollListener extends RecyclerView.OnScrollListener {
    public final DatePickerDialog dialog;

    public MonthScrollListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Once the wheel settles, fit the day wheel to the length of the selected month
            dialog.updateMaxDay(dialog.selectedYear + 1990 - 2, dialog.selectedMonth - 1);
            // The day adapter is assigned in initViews; an idle event with no adapter yet does
            // nothing.
            if (DatePickerDialog.getDayAdapter(dialog) != null) {
                Log.e("chfq", "==selectDay==" + dialog.selectedDay + "==maxDay==" + DatePickerDialog.getMaxDay(dialog));
                // The range is reset only when the item count differs from maxDay + 4, so settling
                // on a month of the same length leaves the day wheel alone.
                if (DatePickerDialog.getMaxDay(dialog) + 4 != DatePickerDialog.getDayAdapter(dialog).getItemCount()) {
                    // Branches on whether the stored day position still fits the new day count.
                    // With position 31 after moving to a 30-day month, the else branch runs and
                    // the wheel jumps to position 30.
                    if (dialog.selectedDay <= DatePickerDialog.getMaxDay(dialog)) {
                        DatePickerDialog.getDayAdapter(dialog).setRange(dialog.selectedDay, DatePickerDialog.getMaxDay(dialog));
                        DatePickerDialog.getDayView(dialog).scrollToPosition(dialog.selectedDay - 1);
                    } else {
                        DatePickerDialog.getDayAdapter(dialog).setRange(DatePickerDialog.getMaxDay(dialog) + 1, DatePickerDialog.getMaxDay(dialog));
                        DatePickerDialog.getDayView(dialog).scrollToPosition(DatePickerDialog.getMaxDay(dialog));
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Centre position of the month wheel, computed as in the other wheel listeners; lastMonth
        // stops repeated setSelected calls for the same row.
        dialog.selectedMonth = DatePickerDialog.getMonthManager(dialog).findLastVisibleItemPosition() - 2;
        if (dialog.selectedMonth >= 0 && DatePickerDialog.getLastMonth(dialog) != dialog.selectedMonth) {
            DatePickerDialog.setLastMonth(dialog, dialog.selectedMonth);
            Log.e("chfq", "==selectMonth==" + dialog.selectedMonth);
            DatePickerDialog.getMonthAdapter(dialog).setSelected(dialog.selectedMonth);
        }
    }
}
