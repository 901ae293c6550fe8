/*
 * Bottom-sheet picker with two snapping RecyclerView wheels, years 1970–2050 and months 1–12.
 * initViews sizes both lists to five rows, converts the selected year and month to zero-based rows
 * for the NumberWheelAdapters, and scrolls each list to its row. The scroll listeners and the
 * cancel and confirm handlers all receive this dialog and work through its public fields and
 * static accessors.
 */
package app.calendar.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.NumberWheelAdapter;
import butterknife.R;

public final class DateWheelDialog extends BottomDialog {
    public NumberWheelAdapter yearAdapter;
    public NumberWheelAdapter monthAdapter;
    public RecyclerView yearList;
    public RecyclerView monthList;

    public LinearLayoutManager layoutManager;
    public LinearLayoutManager yearLayoutManager;
    public LinearLayoutManager monthLayoutManager;

    /**
     * Rows last handed on by the scroll listener classes; public, with static accessors, so those
     * classes in the package can read and write them.
     */
    public int yearIndex;
    public int monthIndex;

    public int titleRes;
    public String unit1;

    public String unit2;

    /**
     * Year and month as passed in; initViews subtracts 1970 and 1 to get rows, so month 3 is row
     * 2.
     */
    public int selectedYear;
    public int selectedMonth;


    /**
     * The year list gets DateWheelMonthScrollListener and the month list
     * DateWheelDayScrollListener, both made during field initialization with this dialog.
     */
    public RecyclerView.OnScrollListener yearScrollListener = new DateWheelMonthScrollListener(this);
    public RecyclerView.OnScrollListener monthScrollListener = new DateWheelDayScrollListener(this);

    public DateWheelDialog(@NonNull Context context,
                           @StringRes int titleRes, String unit1,
                           String unit2, int selectedYear, int selectedMonth) {
        super(context);
        this.titleRes = titleRes;
        this.unit1 = unit1;
        this.unit2 = unit2;
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
    }

    /**
     * Static accessors for the listener classes; the manager and adapter getters return null
     * before initViews assigns them.
     */
    public static LinearLayoutManager getYearLayoutManager(DateWheelDialog dialog) {
        return dialog.yearLayoutManager;
    }

    public static int getYearIndex(DateWheelDialog dialog) {
        return dialog.yearIndex;
    }

    public static NumberWheelAdapter getYearAdapter(DateWheelDialog dialog) {
        return dialog.yearAdapter;
    }

    public static LinearLayoutManager getMonthLayoutManager(DateWheelDialog dialog) {
        return dialog.monthLayoutManager;
    }

    public static int getMonthIndex(DateWheelDialog dialog) {
        return dialog.monthIndex;
    }

    public static NumberWheelAdapter getMonthAdapter(DateWheelDialog dialog) {
        return dialog.monthAdapter;
    }

    public static int setYearIndex(DateWheelDialog dialog, int yearIndex) {
        dialog.yearIndex = yearIndex;
        return yearIndex;
    }

    public static int setMonthIndex(DateWheelDialog dialog, int monthIndex) {
        dialog.monthIndex = monthIndex;
        return monthIndex;
    }

    @Override
    public int getAnimStyle() {
        return game.jiujiuliuliu.yule.R.style.dialog_animation_bottom;
    }

    @Override
    public int getLayoutRes() {
        return game.jiujiuliuliu.yule.R.layout.dialog_bottom_two2;
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.title);
        TextView exit_queren = findViewById(game.jiujiuliuliu.yule.R.id.exit_queren);
        TextView exit_quxiao = findViewById(game.jiujiuliuliu.yule.R.id.exit_quxiao);
        // The year and month lists use the month and day view ids of the two-wheel layout.
        yearList = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewMonth);
        monthList = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewDay);

        // Five rows tall, each dp_30 converted to whole pixels, so the snapped row sits third, in
        // the middle of the list.
        int visibleItemCount = 5;
        int itemHeight = getContext().getResources().getDimensionPixelSize(game.jiujiuliuliu.yule.R.dimen.dp_30);

        // 设置RecyclerView的高度
        int recyclerViewHeight = itemHeight * visibleItemCount;
        // These casts need each list to sit directly in a ConstraintLayout, or a
        // ClassCastException is thrown.
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) yearList.getLayoutParams();
        params1.height = recyclerViewHeight;
        yearList.setLayoutParams(params1);
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) monthList.getLayoutParams();
        params2.height = recyclerViewHeight;
        monthList.setLayoutParams(params2);

        layoutManager = new LinearLayoutManager(getContext());

        // Each wheel needs its own manager, as a LinearLayoutManager can be attached to only one
        // RecyclerView at a time.
        yearLayoutManager = new LinearLayoutManager(getContext());
        monthLayoutManager = new LinearLayoutManager(getContext());

        // 2050 − 1970 + 1 gives 81 year rows, and months give 12 rows; both selected values become
        // zero-based rows.
        yearAdapter = new NumberWheelAdapter(getContext(), 1970, 2050, selectedYear - 1970, unit1);
        monthAdapter = new NumberWheelAdapter(getContext(), 1, 12, selectedMonth - 1, unit2);

        setupWheel(yearList, yearLayoutManager, yearAdapter, selectedYear - 1970, 2050, 1970);
        setupWheel(monthList, monthLayoutManager, monthAdapter, selectedMonth - 1, 12, 1);

        // Added after the adapters and managers exist, since the listener classes reach them
        // through the static getters.
        yearList.addOnScrollListener(yearScrollListener);
        monthList.addOnScrollListener(monthScrollListener);

        title.setText(titleRes);

        // Cancel and confirm handling lives in DateWheelCancelListener and
        // DateWheelConfirmListener, each given this dialog.
        exit_quxiao.setOnClickListener(new DateWheelCancelListener(this));

        exit_queren.setOnClickListener(new DateWheelConfirmListener(this));
    }

    /**
     * Attaches the manager, a LinearSnapHelper and the adapter, then scrolls straight to
     * currentPosition, the zero-based row.
     */
    public final void setupWheel(RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                 NumberWheelAdapter adapter, int currentPosition, int maxValue, int minValue) {
        recyclerView.setLayoutManager(layoutManager);
        // 对齐逻辑
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // LinearSnapHelper settles each fling on the row nearest the list's center.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // 初始定位到选中项
        recyclerView.scrollToPosition(currentPosition);
    }
}
