/*
 * Bottom dialog with one snapping wheel that picks an offset within minValue..maxValue.
 * setupRecycler makes the wheel five rows tall and jumps deep into the adapter through
 * computeScrollPosition, so that currentIndex sits in the middle row. It then attaches
 * HourScrollListener2, which writes currentIndex and lastIndex back as the user scrolls. The
 * cancel and confirm listeners read currentIndex and the callback from this dialog.
 */
package app.calendar.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.calendar.adapter.WheelAdapter2;

import butterknife.R;

/**
 * 小时选择器
 */
public final class HourPickerDialog extends BottomDialog {

    public int titleRes;//标题字符串id
    /**
     * currentIndex starts as the constructor's argument. computeScrollPosition and the scroll
     * listener treat it as an offset into minValue..maxValue.
     */
    public int minValue, maxValue, currentIndex;

    /**
     * Starts at 0, so a first scroll that lands on offset 0 does not refresh the adapter.
     */
    public int lastIndex;//上次选中的小时

    /**
     * Unit text from the constructor, passed to WheelAdapter2.
     */
    public String label;

    public HourPickerDialog(@NonNull Context context, int titleRes, String unit, int minValue, int maxValue, int currentIndex) {
        super(context);
        this.titleRes = titleRes;
        this.label = unit;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentIndex = currentIndex;
    }

    public static int getCurrentIndex(HourPickerDialog dialog) {
        return dialog.currentIndex;
    }

    public static int getLastIndex(HourPickerDialog dialog) {
        return dialog.lastIndex;
    }

    public static int setCurrentIndex(HourPickerDialog dialog, int currentIndex) {
        dialog.currentIndex = currentIndex;
        return currentIndex;
    }

    public static int setLastIndex(HourPickerDialog dialog, int lastIndex) {
        dialog.lastIndex = lastIndex;
        return lastIndex;
    }

    @Override
    public int getLayoutRes() {
        return game.jiujiuliuliu.yule.R.layout.dialog_bottom_one;
    }

    @Override
    public int getAnimStyle() {
        return game.jiujiuliuliu.yule.R.style.dialog_animation_bottom;
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.title);
        RecyclerView recyclerView = findViewById(game.jiujiuliuliu.yule.R.id.recyclerView);

        TextView confirmView = findViewById(game.jiujiuliuliu.yule.R.id.exit_queren);
        TextView cancelView = findViewById(game.jiujiuliuliu.yule.R.id.exit_quxiao);

        //调整轮盘组件的总高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // This 5 must match the 5 passed to computeScrollPosition and the 2 subtracted in
        // HourScrollListener2, so that the middle row is the selection.
        params.height = getContext().getResources().getDimensionPixelSize(game.jiujiuliuliu.yule.R.dimen.dp_30) * 5;//5个条目的高度
        recyclerView.setLayoutParams(params);

        setupRecycler(recyclerView);

        title.setText(titleRes);

        cancelView.setOnClickListener(new CancelClickListener(this));
        confirmView.setOnClickListener(new ConfirmClickListener(this));
    }

    public final void setupRecycler(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // LinearSnapHelper settles each scroll with one item centered, and the middle-row math
        // depends on that.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        WheelAdapter2 adapter = new WheelAdapter2(getContext(), minValue, maxValue, currentIndex, label);
        recyclerView.setAdapter(adapter);

        Log.e("chfq","==position=="+computeScrollPosition(currentIndex, maxValue - minValue + 1, 5));
        // The range here is maxValue - minValue + 1, so 0..23 gives 24. With five rows shown, the
        // last visible row is this position plus 4, and the listener's minus 2 maps that back to
        // currentIndex.
        recyclerView.scrollToPosition(computeScrollPosition(currentIndex, maxValue - minValue + 1, 5));

        recyclerView.addOnScrollListener(new HourScrollListener2(this, layoutManager, adapter));
    }

    /**
     * Returns the first visible position that puts selectedIndex in the middle row, far from
     * position 0. range must be positive, since 0 throws ArithmeticException. Example with range
     * 24, index 8 and 5 rows: 1073741823 / 24 = 44739242, times 24 is 1073741808, plus 8 is
     * 1073741816, minus 2 is 1073741814.
     */
    public final int computeScrollPosition(int selectedIndex, int range, int visibleItemCount) {
        // Half of Integer.MAX_VALUE, 1073741823, keeps start and the rows after it well below int
        // overflow.
        int maxPosition = Integer.MAX_VALUE / 2;

        // start is a multiple of range plus selectedIndex, so start % range equals selectedIndex
        // when selectedIndex is in 0..range-1.
        int start = (maxPosition / range) * range + selectedIndex;
        // Subtracting half the visible rows (5 / 2 = 2) puts start in the middle row instead of
        // the top row.
        return start - visibleItemCount / 2;
    }
}
