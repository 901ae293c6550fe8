/*
 * Scroll listener for HourPickerDialog's wheel. After each scroll it stores the middle row's
 * offset in currentIndex; when that offset is non-negative and differs from lastIndex, it records
 * it and highlights it in WheelAdapter2.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.WheelAdapter2;

public class HourScrollListener2 extends RecyclerView.OnScrollListener {
    public final HourPickerDialog owner;

    public final LinearLayoutManager layoutManager;
    public final WheelAdapter2 adapter;

    public HourScrollListener2(HourPickerDialog dialog, LinearLayoutManager linearLayoutManager, WheelAdapter2 wheelAdapter) {

        owner = dialog;
        this.layoutManager = linearLayoutManager;
        this.adapter = wheelAdapter;

    }

    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Last visible position minus 2, folded by the range: with range 24, position 1073741818
        // gives 1073741816 % 24 = 8.
        owner.currentIndex = (layoutManager.findLastVisibleItemPosition() - 2) % (owner.maxValue - owner.minValue + 1);
        // Negative results and repeats of the previous offset are skipped, so the adapter only
        // updates when the offset changes.
        if (owner.currentIndex >= 0 && owner.lastIndex != owner.currentIndex ) {
            owner.lastIndex = owner.currentIndex ;

            Log.e("chfq", "==hour==" + owner.currentIndex);
            adapter.setSelectedValue(owner.currentIndex);
        }
    }
}
