/*
 * Keeps the days wheel of DateTimeWheelDialog in step: each scroll takes the last visible position
 * minus two, the middle of five rows, modulo 7 into daysValue.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DateTimeYearScrollListener extends RecyclerView.OnScrollListener {
    private final DateTimeWheelDialog dialog;

    public DateTimeYearScrollListener(DateTimeWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int first = DateTimeWheelDialog.getDaysLayoutManager(dialog).findLastVisibleItemPosition();
        // This is the zero-based row, 0–6 for 1–7 days, and DateTimeConfirmListener adds 1;
        // negative remainders from positions below 2 fail the check below.
        dialog.daysValue = (first - 2) % ((7 - 1 + 1));
        if (dialog.daysValue >= 0 && dialog.daysIndex != dialog.daysValue) {
            dialog.daysIndex = dialog.daysValue;
            Log.e("chfq", "==selectYear==" + dialog.daysValue);
            DateTimeWheelDialog.getDaysAdapter(dialog).setSelectedValue(dialog.daysValue);
        }
    }
}
