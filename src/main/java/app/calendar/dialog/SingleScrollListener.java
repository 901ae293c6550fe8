/*
 * Scroll listener for SinglePickerDialog. It stores the last visible position minus 2 in
 * selectedIndex; when that value is non-negative and differs from lastValue, it saves it in
 * lastValue and marks it selected in WheelAdapter.
 */
package app.calendar.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.WheelAdapter;

public class SingleScrollListener extends RecyclerView.OnScrollListener {

    public final SinglePickerDialog owner;
    public final LinearLayoutManager layoutManager;
    public final WheelAdapter singleAdapter;

    public SingleScrollListener(SinglePickerDialog singlePickerDialog, LinearLayoutManager manager, WheelAdapter adapter) {
        owner = singlePickerDialog;
        this.layoutManager = manager;
        this.singleAdapter = adapter;
    }

    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // There is no modulo here, unlike the hour wheel, so the index grows with the position:
        // last visible position 9 gives 7.
        owner.selectedIndex = (layoutManager.findLastVisibleItemPosition() - 2) ;
        if (owner.selectedIndex >= 0 && owner.lastValue != owner.selectedIndex) {
            owner.lastValue = owner.selectedIndex;
            Log.e("chfq", "==hour==" + owner.selectedIndex);
            singleAdapter.setSelected(owner.selectedIndex);
        }
    }
}
