/*
 * Scroll listener for PairPickerDialog's first wheel. On every scroll step it stores the centre
 * position as firstSelected. It passes that position to the wheel's adapter only when it differs
 * from lastFirst, so the highlight updates once per row change.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.WheelAdapter;

public class FirstWheelScrollListener extends RecyclerView.OnScrollListener {
    public final PairPickerDialog dialog;
    /**
     * The first wheel's manager and adapter are passed in here because the dialog itself keeps no
     * field for them.
     */
    public final LinearLayoutManager layoutManager;
    public final WheelAdapter adapter;

    public FirstWheelScrollListener(PairPickerDialog dialog, LinearLayoutManager layoutManager, WheelAdapter adapter) {
        this.dialog = dialog;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The centre of five visible rows is the last visible position minus 2; rows 3 to 7
        // visible give 5.
        PairPickerDialog.setFirstSelected(dialog, layoutManager.findLastVisibleItemPosition() - 2);
        // A negative result, such as -3 when nothing is visible, is stored but not acted on;
        // lastFirst is updated before the adapter call.
        if (PairPickerDialog.getFirstSelected(dialog) >= 0 && PairPickerDialog.getLastFirst(dialog) != PairPickerDialog.getFirstSelected(dialog)) {
            PairPickerDialog.setLastFirst(dialog, PairPickerDialog.getFirstSelected(dialog));
            Log.e("chfq", "==state==" + PairPickerDialog.getFirstSelected(dialog));
            adapter.setSelected(PairPickerDialog.getFirstSelected(dialog));
        }
    }
}
