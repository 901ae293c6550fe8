/*
 * Scroll listener for PairPickerDialog's second wheel. It stores the centre position as
 * secondSelected on every scroll step and passes it to the wheel's adapter only when it differs
 * from lastSecond.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.HourWheelAdapter;

public class SecondWheelScrollListener extends RecyclerView.OnScrollListener {
    public final PairPickerDialog dialog;
    public final LinearLayoutManager layoutManager;
    /**
     * The second wheel's adapter, told the new centre position through setSelected.
     */
    public final HourWheelAdapter adapter;

    public SecondWheelScrollListener(PairPickerDialog dialog, LinearLayoutManager layoutManager, HourWheelAdapter adapter) {
        this.dialog = dialog;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Centre of five visible rows; rows 0 to 4 visible give 2, which the confirm listener
        // later reports as 0.
        PairPickerDialog.setSecondSelected(dialog, layoutManager.findLastVisibleItemPosition() - 2);
        // Negative results are stored but skipped, and lastSecond is updated before the adapter
        // call so the next step with the same centre does nothing.
        if (PairPickerDialog.getSecondSelected(dialog) >= 0 && PairPickerDialog.getLastSecond(dialog) != PairPickerDialog.getSecondSelected(dialog)) {
            PairPickerDialog.setLastSecond(dialog, PairPickerDialog.getSecondSelected(dialog));
            Log.e("chfq", "==state==" + PairPickerDialog.getSecondSelected(dialog));
            adapter.setSelected(PairPickerDialog.getSecondSelected(dialog));
        }
    }
}
