/*
 * Scroll listener that keeps the chart and the list in step: after each scroll it derives listSize
 * from the chart's first visible item, selects that item in both adapters, scrolls
 * recyclerViewCart to it, and reschedules refreshTask.
 */
package app.ui.callbacks;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.calendar.ui.AnalysisActivity;

public class AnalysisScrollListener extends RecyclerView.OnScrollListener {
    public final AnalysisActivity activity;

    public AnalysisScrollListener(AnalysisActivity analysisActivity) {
        this.activity=analysisActivity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // listSize is the first visible position plus one, e.g. first visible 3 gives listSize 4.
        // With no visible item (NO_POSITION) it is 0, and nothing is selected or refreshed.
        AnalysisActivity.setListSize(activity, AnalysisActivity.getChartLayoutManager(activity).findFirstVisibleItemPosition()+1);
        if (AnalysisActivity.getListSize(activity) > 0) {
            Log.e("chfq","=="+"lastPosition"+"=="+ AnalysisActivity.getListSize(activity));
            // The chart adapter gets listSize itself while the cart adapter and the scroll use
            // listSize-1, e.g. listSize 4 selects chart index 4 and cart position 3.
            AnalysisActivity.getChartAdapter(activity).setSelectedIndex(AnalysisActivity.getListSize(activity));
            AnalysisActivity.getCartAdapter(activity).setSelectedPosition(AnalysisActivity.getListSize(activity)-1);
            activity.recyclerViewCart.scrollToPosition(AnalysisActivity.getListSize(activity)-1);
            // 延迟执行自动滚动，避免频繁操作
            AnalysisActivity.getHandler(activity).removeCallbacks(activity.refreshTask);
            AnalysisActivity.getHandler(activity).postDelayed(activity.refreshTask, 500);
        }
    }
}
