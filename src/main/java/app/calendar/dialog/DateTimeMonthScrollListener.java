/*
 * Keeps the hour wheel of DateTimeWheelDialog in step: each scroll takes the last visible position
 * minus two, the middle of five rows, modulo 24 into hourValue, which equals the hour.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DateTimeMonthScrollListener extends RecyclerView.OnScrollListener {
    private final DateTimeWheelDialog dialog;

    public DateTimeMonthScrollListener(DateTimeWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int first = DateTimeWheelDialog.getHourLayoutManager(dialog).findLastVisibleItemPosition();
        dialog.hourValue = (first - 2) % ((23 - 0 + 1));
        // Negative results from positions below 2 are skipped, and the adapter is told only when
        // the hour differs from hourIndex.
        if (dialog.hourValue >= 0 && dialog.hourIndex != dialog.hourValue) {
            dialog.hourIndex = dialog.hourValue;
            Log.e("chfq", "==selectMonth==" + dialog.hourValue);
            DateTimeWheelDialog.getHourAdapter(dialog).setSelectedValue(dialog.hourValue);
        }
    }
}
