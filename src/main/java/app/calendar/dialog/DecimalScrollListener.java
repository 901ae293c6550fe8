/*
 * Keeps the tenths wheel of HeightPickerDialog in step: each scroll takes the last visible
 * position minus two, the middle of five rows, modulo 10 into decimalValue, which is the digit
 * itself.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DecimalScrollListener extends RecyclerView.OnScrollListener {
    private final HeightPickerDialog dialog;

    public DecimalScrollListener(HeightPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int first = HeightPickerDialog.getDecimalLayoutManager(dialog).findLastVisibleItemPosition();
        dialog.decimalValue = (first - 2) % ((9 - 0 + 1));
        // Negative remainders from positions below 2 are skipped, and the adapter is updated only
        // when the digit differs from decimalIndex.
        if (dialog.decimalValue >= 0 && dialog.decimalIndex != dialog.decimalValue) {
            dialog.decimalIndex = dialog.decimalValue;
            Log.e("chfq", "==selectDay==" + dialog.decimalValue);
            HeightPickerDialog.getDecimalAdapter(dialog).setSelectedValue(dialog.decimalValue);
        }
    }
}
