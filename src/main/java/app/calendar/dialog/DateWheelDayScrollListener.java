/*
 * Scroll listener that tracks the centre row of DateWheelDialog's month wheel and stores it as
 * selectedMonth, informing the month adapter when it changes.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DateWheelDayScrollListener extends RecyclerView.OnScrollListener {
    public final DateWheelDialog dialog;

    public DateWheelDayScrollListener(DateWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The last visible position minus 2 is the middle of five visible rows; when no row is
        // visible the result is -3.
        dialog.selectedMonth = DateWheelDialog.getMonthLayoutManager(dialog).findLastVisibleItemPosition() - 2;
        // Negative positions are ignored, and the adapter is told only when the centre differs
        // from the stored month index.
        if (dialog.selectedMonth >= 0 && DateWheelDialog.getMonthIndex(dialog) != dialog.selectedMonth) {
            DateWheelDialog.setMonthIndex(dialog, dialog.selectedMonth);
            Log.e("chfq", "==selectDay==" + dialog.selectedMonth);
            DateWheelDialog.getMonthAdapter(dialog).setSelected(dialog.selectedMonth);
        }
    }
}
