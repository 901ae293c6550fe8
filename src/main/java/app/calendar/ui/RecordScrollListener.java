/*
 * When the record month list stops scrolling, takes the last visible item position as the
 * fragment's current position, then refreshes the month header and reloads the day record. This
 * happens only on idle, so a fling updates once after it settles.
 */
package app.calendar.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calendar.fragment.RecordFragment;

public class RecordScrollListener extends RecyclerView.OnScrollListener{

    public final RecordFragment fragment;

    public RecordScrollListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecordFragment.setCurrentPosition(fragment,RecordFragment.getLayoutManager(fragment).findLastVisibleItemPosition());
            RecordFragment.invokeUpdateMonth(fragment);
            RecordFragment.invokeLoadDayRecord(fragment);
        }
    }
}
