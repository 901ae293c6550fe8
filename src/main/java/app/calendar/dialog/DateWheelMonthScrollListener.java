/*
 * Scroll listener that tracks the centre row of DateWheelDialog's year wheel and stores it as
 * selectedYear, informing the year adapter when it changes.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DateWheelMonthScrollListener extends RecyclerView.OnScrollListener {
    public final DateWheelDialog dialog;

    public DateWheelMonthScrollListener(DateWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The last visible position minus 2 is the middle of five visible rows; with rows 30 to 34
        // showing, it stores 32.
        dialog.selectedYear = DateWheelDialog.getYearLayoutManager(dialog).findLastVisibleItemPosition() - 2;
        // Negative results are skipped, and setSelected runs only when the centre differs from the
        // stored year index.
        if (dialog.selectedYear >= 0 && DateWheelDialog.getYearIndex(dialog) != dialog.selectedYear) {
            DateWheelDialog.setYearIndex(dialog, dialog.selectedYear);
            Log.e("chfq", "==selectMonth==" + dialog.selectedYear);
            DateWheelDialog.getYearAdapter(dialog).setSelected(dialog.selectedYear);
        }
    }
}
