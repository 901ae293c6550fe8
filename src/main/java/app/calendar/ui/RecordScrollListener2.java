/*
 * Keeps RecordFragment2 in step with its scrolled list. When scrolling settles, it stores the last
 * visible item as the current position, then refreshes the month header and then the selected day.
 */
package app.calendar.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calendar.fragment.RecordFragment2;

/**
 * 滚动停止时更新当前位置并刷新视图。
 */
public class RecordScrollListener2 extends RecyclerView.OnScrollListener {

    public final RecordFragment2 fragment;

    public RecordScrollListener2(RecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                     int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the idle state counts, so this runs once when scrolling stops, not on
        // every frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // When no item is visible, findLastVisibleItemPosition returns
            // RecyclerView.NO_POSITION (-1), and that value is stored as it is.
            RecordFragment2.setCurrentPosition(fragment, RecordFragment2.getLayoutManager(fragment).findLastVisibleItemPosition());
            RecordFragment2.callUpdateMonthHeader(fragment);
            RecordFragment2.callUpdateSelectedDay(fragment);
        }
    }
}
