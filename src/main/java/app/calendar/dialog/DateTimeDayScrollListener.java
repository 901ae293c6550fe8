/*
 * Keeps the minute wheel of DateTimeWheelDialog in step: on every scroll it takes the last visible
 * position, steps back two to the middle of five rows, and reduces it modulo 60 into minuteValue.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DateTimeDayScrollListener extends RecyclerView.OnScrollListener {
    private final DateTimeWheelDialog dialog;

    public DateTimeDayScrollListener(DateTimeWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int first = DateTimeWheelDialog.getMinuteLayoutManager(dialog).findLastVisibleItemPosition();
        dialog.minuteValue = (first - 2) % ((59 - 0 + 1));

        // Positions below 2 give negative remainders and are skipped; comparing with minuteIndex
        // updates the adapter only when the middle minute changes.
        if (dialog.minuteValue>= 0 && dialog.minuteIndex != dialog.minuteValue) {
            dialog.minuteIndex = dialog.minuteValue;
            Log.e("chfq", "==selectDay==" + dialog.minuteValue);
            DateTimeWheelDialog.getMinuteAdapter(dialog).setSelectedValue(dialog.minuteValue);
        }
    }
}
