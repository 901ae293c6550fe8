package app.calendar.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.WheelAdapter2;
import butterknife.R;

/**
 * Picker with three snapping wheels holding 1–7, 0–23 and 0–59, named year, month and day.
 */
public final class DateTimeWheelDialog extends BottomDialog {
    public WheelAdapter2 yearAdapter;
    public WheelAdapter2 monthAdapter;
    public WheelAdapter2 dayAdapter;
    public RecyclerView yearList;
    public RecyclerView monthList;
    public RecyclerView dayList;

    public LinearLayoutManager yearLayoutManager;
    public LinearLayoutManager monthLayoutManager;
    public LinearLayoutManager dayLayoutManager;

    public int yearIndex;
    public int monthIndex;
    public int dayIndex;

    public int titleRes;
    public String unit1;

    public String unit2;
    public String unit3;

    public int yearValue;
    public int monthValue;
    public int dayValue;

    public RecyclerView.OnScrollListener yearScrollListener = new DateTimeYearScrollListener(this);
    public RecyclerView.OnScrollListener monthScrollListener = new DateTimeMonthScrollListener(this);
    public RecyclerView.OnScrollListener dayScrollListener = new DateTimeDayScrollListener(this);

    /**
     * The selected values are stored as given; initViews turns the year value into row value - 1,
     * so it should be 1 to 7.
     */
    public DateTimeWheelDialog(@NonNull Context context, @StringRes int titleRes, String unit1,
                               String unit2, String unit3, int selectedYear, int selectedMonth, int selectedDay) {
        super(context);
        this.titleRes = titleRes;
        this.unit1 = unit1;
        this.unit2 = unit2;
        this.unit3 = unit3;
        this.yearValue = selectedYear;
        this.monthValue = selectedMonth;
        this.dayValue = selectedDay;
    }

    public static LinearLayoutManager getYearLayoutManager(DateTimeWheelDialog dialog) {
        return dialog.yearLayoutManager;
    }

    public static int getYearIndex(DateTimeWheelDialog dialog) {
        return dialog.yearIndex;
    }

    public static WheelAdapter2 getYearAdapter(DateTimeWheelDialog dialog) {
        return dialog.yearAdapter;
    }

    public static LinearLayoutManager getMonthLayoutManager(DateTimeWheelDialog dialog) {
        return dialog.monthLayoutManager;
    }

    public static int getMonthIndex(DateTimeWheelDialog dialog) {
        return dialog.monthIndex;
    }

    public static WheelAdapter2 getMonthAdapter(DateTimeWheelDialog dialog) {
        return dialog.monthAdapter;
    }

    public static LinearLayoutManager getDayLayoutManager(DateTimeWheelDialog dialog) {
        return dialog.dayLayoutManager;
    }

    public static int getDayIndex(DateTimeWheelDialog dialog) {
        return dialog.dayIndex;
    }

    public static WheelAdapter2 getDayAdapter(DateTimeWheelDialog dialog) {
        return dialog.dayAdapter;
    }

    public static int setYearIndex(DateTimeWheelDialog dialog, int yearIndex) {
        dialog.yearIndex = yearIndex;
        return yearIndex;
    }

    public static int setMonthIndex(DateTimeWheelDialog dialog, int monthIndex) {
        dialog.monthIndex = monthIndex;
        return monthIndex;
    }

    public static int setDayIndex(DateTimeWheelDialog dialog, int dayIndex) {
        dialog.dayIndex = dayIndex;
        return dayIndex;
    }

    @Override
    public int getAnimStyle() {
        return game.jiujiuliuliu.yule.R.style.dialog_animation_bottom;
    }

    @Override
    public int getLayoutRes() {
        return game.jiujiuliuliu.yule.R.layout.dialog_bottom_three;
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.title);
        TextView exit_queren = findViewById(game.jiujiuliuliu.yule.R.id.exit_queren);
        TextView exit_cancer = findViewById(game.jiujiuliuliu.yule.R.id.exit_quxiao);
        yearList = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewYear);
        monthList = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewMonth);
        dayList = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewDay);

        // The scroll listeners take last visible row minus 2 as the centre, which relies on
        // exactly five rows showing.
        int visibleItemCount = 5;
        int itemHeight = getContext().getResources().getDimensionPixelSize(game.jiujiuliuliu.yule.R.dimen.dp_30);

        // 设置RecyclerView的高度
        int recyclerViewHeight = itemHeight * visibleItemCount;
        // All three lists must be direct children of a ConstraintLayout, or these casts throw
        // ClassCastException.
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) yearList.getLayoutParams();
        params1.height = recyclerViewHeight;
        yearList.setLayoutParams(params1);
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) monthList.getLayoutParams();
        params2.height = recyclerViewHeight;
        monthList.setLayoutParams(params2);
        ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) dayList.getLayoutParams();
        params3.height = recyclerViewHeight;
        dayList.setLayoutParams(params3);

        yearLayoutManager = new LinearLayoutManager(getContext());
        monthLayoutManager = new LinearLayoutManager(getContext());
        dayLayoutManager = new LinearLayoutManager(getContext());

        // Rows are zero-based: year value 3 is row 2. The month and day wheels start at 0, so
        // value equals row.
        yearAdapter = new WheelAdapter2(getContext(), 1, 7, yearValue - 1, unit1);
        monthAdapter = new WheelAdapter2(getContext(), 0, 23, monthValue, unit2);
        dayAdapter = new WheelAdapter2(getContext(), 0, 59, dayValue, unit3);

        setupWheel(yearList, yearLayoutManager, yearAdapter, yearValue - 1, 7, 1);
        setupWheel(monthList, monthLayoutManager, monthAdapter, monthValue, 23, 0);
        setupWheel(dayList, dayLayoutManager, dayAdapter, dayValue, 59, 0);

        yearList.addOnScrollListener(yearScrollListener);
        monthList.addOnScrollListener(monthScrollListener);
        dayList.addOnScrollListener(dayScrollListener);

        title.setText(titleRes);

        exit_cancer.setOnClickListener(new DateTimeCancelListener(this));

        exit_queren.setOnClickListener(new DateTimeConfirmListener(this));
    }

    /**
     * Scrolls to a far position aligned so that the chosen row shows in the middle of five.
     */
    public final void setupWheel(RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                 WheelAdapter2 adapter, int currentPosition, int maxValue, int minValue) {
        recyclerView.setLayoutManager(layoutManager);
        // 对齐逻辑
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // 7 - 1 + 1 = 7, 23 - 0 + 1 = 24 and 59 - 0 + 1 = 60; these must match the scroll
        // listeners' modulus.
        int itemCount = maxValue - minValue + 1;
        // 初始定位到选中项
        int centerPosition = computeCenterPosition(currentPosition, itemCount, 5);
        recyclerView.scrollToPosition(centerPosition);
    }

    /**
     * Gives a position near Integer.MAX_VALUE / 2 that is congruent to realPosition - 2 mod
     * itemCount. For 60 items and row 15: 1073741823 % 60 = 3, so the result is 1073741833, which
     * is 13 mod 60, and the middle row is 15.
     */
    public final int computeCenterPosition(int realPosition, int itemCount, int visibleItemCount) {
        int centerPositionOffset = Integer.MAX_VALUE / 2;
        return centerPositionOffset + (realPosition - centerPositionOffset % itemCount)
                - (visibleItemCount / 2);
    }
}
