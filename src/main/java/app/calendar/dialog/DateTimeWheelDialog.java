/*
 * Bottom-sheet picker with three snapping RecyclerView wheels for advance days, hour and minute.
 * initViews sizes each list to five rows, builds one adapter per wheel, and scrolls each list to a
 * position near Integer.MAX_VALUE / 2 that lines up with the selected row. Three scroll listeners
 * then write the middle row of each wheel back into daysValue, hourValue and minuteValue, which
 * DateTimeConfirmListener reads on confirm. The value fields are shared: the constructor seeds
 * them, the listeners overwrite them, and the managers and adapters the listeners touch exist only
 * after initViews.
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

import app.calendar.adapter.WheelAdapter2;
import butterknife.R;

/**
 * Picker with three snapping wheels holding advance days 1–7, hour 0–23 and minute 0–59.
 */
public final class DateTimeWheelDialog extends BottomDialog {
    public WheelAdapter2 daysAdapter;
    public WheelAdapter2 hourAdapter;
    public WheelAdapter2 minuteAdapter;
    public RecyclerView daysList;
    public RecyclerView hourList;
    public RecyclerView minuteList;

    public LinearLayoutManager daysLayoutManager;
    public LinearLayoutManager hourLayoutManager;
    public LinearLayoutManager minuteLayoutManager;

    /**
     * Row last pushed to each adapter by its scroll listener; a scroll that leaves the middle row
     * unchanged is skipped by comparing against it.
     */
    public int daysIndex;
    public int hourIndex;
    public int minuteIndex;

    /**
     * String resource for the title; the three unit labels go to the days, hour and minute
     * adapters in that order.
     */
    public int titleRes;
    public String unit1;

    public String unit2;
    public String unit3;

    /**
     * The constructor stores plain values here, but once a scroll listener runs each holds the
     * zero-based row, so daysValue then reads 0–6 while hour and minute still equal their values.
     */
    public int daysValue;
    public int hourValue;
    public int minuteValue;

    /**
     * Created in field initializers, before the constructor body, and attached in initViews: the
     * year listener drives days, the month listener hour and the day listener minute.
     */
    public RecyclerView.OnScrollListener daysScrollListener = new DateTimeYearScrollListener(this);
    public RecyclerView.OnScrollListener hourScrollListener = new DateTimeMonthScrollListener(this);
    public RecyclerView.OnScrollListener minuteScrollListener = new DateTimeDayScrollListener(this);

    /**
     * The selected values are stored as given; initViews turns the days value into row value - 1,
     * so it should be 1 to 7.
     */
    public DateTimeWheelDialog(@NonNull Context context, @StringRes int titleRes, String unit1,
                               String unit2, String unit3, int selectedDays, int selectedHour, int selectedMinute) {
        super(context);
        this.titleRes = titleRes;
        this.unit1 = unit1;
        this.unit2 = unit2;
        this.unit3 = unit3;
        this.daysValue = selectedDays;
        this.hourValue = selectedHour;
        this.minuteValue = selectedMinute;
    }

    /**
     * Static accessors used by the listener classes; the manager and adapter getters return null
     * until initViews has assigned them.
     */
    public static LinearLayoutManager getDaysLayoutManager(DateTimeWheelDialog dialog) {
        return dialog.daysLayoutManager;
    }

    public static int getDaysIndex(DateTimeWheelDialog dialog) {
        return dialog.daysIndex;
    }

    public static WheelAdapter2 getDaysAdapter(DateTimeWheelDialog dialog) {
        return dialog.daysAdapter;
    }

    public static LinearLayoutManager getHourLayoutManager(DateTimeWheelDialog dialog) {
        return dialog.hourLayoutManager;
    }

    public static int getHourIndex(DateTimeWheelDialog dialog) {
        return dialog.hourIndex;
    }

    public static WheelAdapter2 getHourAdapter(DateTimeWheelDialog dialog) {
        return dialog.hourAdapter;
    }

    public static LinearLayoutManager getMinuteLayoutManager(DateTimeWheelDialog dialog) {
        return dialog.minuteLayoutManager;
    }

    public static int getMinuteIndex(DateTimeWheelDialog dialog) {
        return dialog.minuteIndex;
    }

    public static WheelAdapter2 getMinuteAdapter(DateTimeWheelDialog dialog) {
        return dialog.minuteAdapter;
    }

    /**
     * Each setter stores the index and returns it, so a caller can assign and use the value in one
     * expression.
     */
    public static int setDaysIndex(DateTimeWheelDialog dialog, int daysIndex) {
        dialog.daysIndex = daysIndex;
        return daysIndex;
    }

    public static int setHourIndex(DateTimeWheelDialog dialog, int hourIndex) {
        dialog.hourIndex = hourIndex;
        return hourIndex;
    }

    public static int setMinuteIndex(DateTimeWheelDialog dialog, int minuteIndex) {
        dialog.minuteIndex = minuteIndex;
        return minuteIndex;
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
        TextView exit_quxiao = findViewById(game.jiujiuliuliu.yule.R.id.exit_quxiao);
        // The days, hour and minute lists live under the year, month and day view ids of the
        // three-wheel layout.
        daysList = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewYear);
        hourList = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewMonth);
        minuteList = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewDay);

        // The listeners' minus 2 and the 5 passed to computeCenterPosition both assume five
        // visible rows; the list height set below must match that count.
        int visibleItemCount = 5;
        int itemHeight = getContext().getResources().getDimensionPixelSize(game.jiujiuliuliu.yule.R.dimen.dp_30);

        // 设置RecyclerView的高度
        int recyclerViewHeight = itemHeight * visibleItemCount;
        // These casts need each list to sit directly in a ConstraintLayout, or a
        // ClassCastException is thrown.
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) daysList.getLayoutParams();
        params1.height = recyclerViewHeight;
        daysList.setLayoutParams(params1);
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) hourList.getLayoutParams();
        params2.height = recyclerViewHeight;
        hourList.setLayoutParams(params2);
        ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) minuteList.getLayoutParams();
        params3.height = recyclerViewHeight;
        minuteList.setLayoutParams(params3);

        // Each wheel needs its own manager, as a LinearLayoutManager can be attached to only one
        // RecyclerView at a time.
        daysLayoutManager = new LinearLayoutManager(getContext());
        hourLayoutManager = new LinearLayoutManager(getContext());
        minuteLayoutManager = new LinearLayoutManager(getContext());

        // Rows are zero-based: days value 3 is row 2. The hour and minute wheels start at 0, so
        // value equals row.
        daysAdapter = new WheelAdapter2(getContext(), 1, 7, daysValue - 1, unit1);
        hourAdapter = new WheelAdapter2(getContext(), 0, 23, hourValue, unit2);
        minuteAdapter = new WheelAdapter2(getContext(), 0, 59, minuteValue, unit3);

        // The last two arguments are the last and first values, giving item counts of 7, 24 and
        // 60.
        setupWheel(daysList, daysLayoutManager, daysAdapter, daysValue - 1, 7, 1);
        setupWheel(hourList, hourLayoutManager, hourAdapter, hourValue, 23, 0);
        setupWheel(minuteList, minuteLayoutManager, minuteAdapter, minuteValue, 59, 0);

        // Added after the adapters and managers exist, because every callback dereferences them
        // through the static getters.
        daysList.addOnScrollListener(daysScrollListener);
        hourList.addOnScrollListener(hourScrollListener);
        minuteList.addOnScrollListener(minuteScrollListener);

        title.setText(titleRes);

        // Cancel calls the callback's cancel(); confirm reports days as row + 1 together with hour
        // and minute; both then dismiss.
        exit_quxiao.setOnClickListener(new DateTimeCancelListener(this));

        exit_queren.setOnClickListener(new DateTimeConfirmListener(this));
    }

    /**
     * Item count is maxValue − minValue + 1, and the list opens at the position
     * computeCenterPosition gives for currentPosition.
     */
    public final void setupWheel(RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                 WheelAdapter2 adapter, int currentPosition, int maxValue, int minValue) {
        recyclerView.setLayoutManager(layoutManager);
        // 对齐逻辑
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // LinearSnapHelper settles each fling on the row nearest the list's center, the third of
        // five, which is the row the listeners read.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        int itemCount = maxValue - minValue + 1;
        // 初始定位到选中项
        int centerPosition = computeCenterPosition(currentPosition, itemCount, 5);
        recyclerView.scrollToPosition(centerPosition);
    }

    /**
     * Picks a position near Integer.MAX_VALUE / 2 (1073741823) that equals realPosition modulo
     * itemCount, then steps back half the visible rows so the chosen row is third. Hour 10 of 24:
     * 1073741823 % 24 = 15, so 1073741823 + (10 − 15) − 2 = 1073741816, which is 8 mod 24; with
     * that row on top, the middle row 1073741818 is 10 mod 24, and the listener's last visible
     * 1073741820 minus 2 reads 10 back.
     */
    public final int computeCenterPosition(int realPosition, int itemCount, int visibleItemCount) {
        // For the 7-day wheel 1073741823 is an exact multiple of 7, so days row 2 maps to
        // 1073741823 + 2 − 0 − 2 = 1073741823 itself.
        int centerPositionOffset = Integer.MAX_VALUE / 2;
        return centerPositionOffset + (realPosition - centerPositionOffset % itemCount)
                - (visibleItemCount / 2);
    }
}
