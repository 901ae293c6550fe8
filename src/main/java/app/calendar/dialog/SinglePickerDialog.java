/*
 * Bottom dialog with one snapping wheel backed by WheelAdapter, starting at index 0. initViews
 * turns on cancelOnDismiss, sizes the wheel to five rows, and wires BottomCancelListener and
 * BottomConfirmListener. Both listeners clear cancelOnDismiss before dismissing, so any other way
 * of closing reports cancel through BottomDialog.dismiss. SingleScrollListener writes
 * selectedIndex and lastValue back as the wheel scrolls.
 */
package app.calendar.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.calendar.adapter.WheelAdapter;

import butterknife.R;

public final class SinglePickerDialog extends BottomDialog {

    public int titleRes;//标题字符串id

    public int selectedIndex;//当前选中的
    /**
     * Starts at 0, so a first scroll that lands on index 0 does not refresh the adapter.
     */
    public int lastValue;//刚才滚动选中的index


    public SinglePickerDialog(@NonNull Context context, int titleRes ) {
        super(context);
        this.titleRes = titleRes;
    }

    public static int getSelectedIndex(SinglePickerDialog dialog) {
        return dialog.selectedIndex;
    }

    public static int getLastValue(SinglePickerDialog dialog) {
        return dialog.lastValue;
    }

    public static int setSelectedIndex(SinglePickerDialog dialog, int selectedIndex) {
        dialog.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static int setLastValue(SinglePickerDialog dialog, int lastValue) {
        dialog.lastValue = lastValue;
        return lastValue;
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

        // Set here rather than in the constructor, so it only takes effect once onCreate has run.
        cancelOnDismiss = true;//默认为自动取消模式（当dialog被关闭但未点击确定或取消按钮时，将自动调用callback.cancel()）

        TextView title = findViewById(R.id.title);
        RecyclerView recyclerView = findViewById(game.jiujiuliuliu.yule.R.id.recyclerView);

        TextView confirmView = findViewById(game.jiujiuliuliu.yule.R.id.exit_queren);
        TextView cancelView = findViewById(game.jiujiuliuliu.yule.R.id.exit_quxiao);

        //调整轮盘组件的总高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Five rows of dp_30 each; SingleScrollListener subtracts 2 from the last visible position
        // to reach the middle row.
        params.height = getContext().getResources().getDimensionPixelSize(game.jiujiuliuliu.yule.R.dimen.dp_30) * 5;
        recyclerView.setLayoutParams(params);

        setupRecycler(recyclerView);

        title.setText(titleRes);

        cancelView.setOnClickListener(new BottomCancelListener(this));
        confirmView.setOnClickListener(new BottomConfirmListener(this));
    }

    public final void setupRecycler(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);

        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // Reset on every setup. Unlike HourPickerDialog, the wheel starts at the top with no deep
        // offset.
        selectedIndex = 0;
        WheelAdapter singleAdapter = new WheelAdapter(getContext(), selectedIndex);
        recyclerView.setAdapter(singleAdapter);

        // With item 0 in the top row the last visible row is 4, which SingleScrollListener maps to
        // 4 - 2 = 2.
        recyclerView.scrollToPosition(selectedIndex);

        recyclerView.addOnScrollListener(new SingleScrollListener(this, layoutManager, singleAdapter));
    }
}
