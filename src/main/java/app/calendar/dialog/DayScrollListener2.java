/*
 * Scroll listener for TemperatureDialog's decimal wheel. It turns the scroll position into
 * decimalIndex and, when the value changes, stores it and highlights it in that wheel's adapter.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DayScrollListener2 extends RecyclerView.OnScrollListener {
    public final TemperatureDialog owner;

    public DayScrollListener2(TemperatureDialog dialog) {

        owner = dialog;
    }

    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Subtracts 2 from the last visible position, then folds by 100; position 1005 gives 1003
        // % 100 = 3.
        owner.decimalIndex = (TemperatureDialog.getDecimalManager(owner).findLastVisibleItemPosition() - 2) % 100;
        if (owner.decimalIndex >= 0 &&TemperatureDialog.getDecimalPosition(owner) != owner.decimalIndex) {
            TemperatureDialog.setDecimalPosition(owner,owner.decimalIndex);

            Log.e("chfq","==selectDay=="+owner.decimalIndex);

            TemperatureDialog.getDecimalAdapter(owner).setSelectedValue(owner.decimalIndex);

        }
    }
}
