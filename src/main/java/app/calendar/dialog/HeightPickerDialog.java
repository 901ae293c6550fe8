/*
 * Bottom-sheet picker for a number with one decimal place, using two snapping RecyclerView wheels:
 * whole part 20–150 and tenths 0–9. initViews splits the float passed in into a zero-based whole
 * row and a digit, sizes both lists to five rows, scrolls each near Integer.MAX_VALUE / 2 aligned
 * to its row, and attaches scroll listeners that write the middle row back into weightValue and
 * decimalValue. HeightConfirmListener then reports weightValue + 20 and the digit, so the value
 * fields must hold rows, not values.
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

public final class HeightPickerDialog extends BottomDialog {
    public WheelAdapter2 weightAdapter;
    public WheelAdapter2 decimalAdapter;
    public RecyclerView weightList;
    public RecyclerView decimalList;

    public LinearLayoutManager weightLayoutManager;
    public LinearLayoutManager decimalLayoutManager;

    /**
     * Row last pushed to each adapter by its listener; a scroll that keeps the same middle row
     * does not update the adapter again.
     */
    public int weightIndex;
    public int decimalIndex;

    /**
     * Title string resource; unit1 labels the whole-number wheel and unit2 the tenths wheel.
     */
    public int titleRes;
    public String unit1;

    public String unit2;

    /**
     * Value such as 65.4, or -1 for none; read only in initViews to pick the starting rows.
     */
    public float selectedWeight;

    /**
     * weightValue is the zero-based row, whole part minus 20, so 65 is row 45; decimalValue is the
     * tenths digit, equal to its row.
     */
    public int weightValue;
    public int decimalValue;

    /**
     * HeightScrollListener writes weightValue and DecimalScrollListener writes decimalValue, each
     * from the middle row of its list.
     */
    public RecyclerView.OnScrollListener weightScrollListener = new HeightScrollListener(this);
    public RecyclerView.OnScrollListener decimalScrollListener = new DecimalScrollListener(this);

    public HeightPickerDialog(@NonNull Context context, @StringRes int titleRes, String unit1,
                              String unit2, float selectedWeight) {
        super(context);
        this.titleRes = titleRes;
        this.unit1 = unit1;
        this.unit2 = unit2;
        this.selectedWeight = selectedWeight;
    }

    /**
     * Static accessors for the listener classes; the manager and adapter getters return null until
     * initViews assigns them.
     */
    public static LinearLayoutManager getWeightLayoutManager(HeightPickerDialog dialog) {
        return dialog.weightLayoutManager;
    }

    public static int getWeightIndex(HeightPickerDialog dialog) {
        return dialog.weightIndex;
    }

    public static WheelAdapter2 getWeightAdapter(HeightPickerDialog dialog) {
        return dialog.weightAdapter;
    }

    public static LinearLayoutManager getDecimalLayoutManager(HeightPickerDialog dialog) {
        return dialog.decimalLayoutManager;
    }

    public static int getDecimalIndex(HeightPickerDialog dialog) {
        return dialog.decimalIndex;
    }

    public static WheelAdapter2 getDecimalAdapter(HeightPickerDialog dialog) {
        return dialog.decimalAdapter;
    }

    public static int setWeightIndex(HeightPickerDialog dialog, int weightIndex) {
        dialog.weightIndex = weightIndex;
        return weightIndex;
    }

    public static int setDecimalIndex(HeightPickerDialog dialog, int decimalIndex) {
        dialog.decimalIndex = decimalIndex;
        return decimalIndex;
    }

    @Override
    public int getAnimStyle() {
        return game.jiujiuliuliu.yule.R.style.dialog_animation_bottom;
    }

    @Override
    public int getLayoutRes() {
        return game.jiujiuliuliu.yule.R.layout.dialog_bottom_two_weight;
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.title);
        TextView exit_queren = findViewById(game.jiujiuliuliu.yule.R.id.exit_queren);
        TextView exit_quxiao = findViewById(game.jiujiuliuliu.yule.R.id.exit_quxiao);
        // The two lists use the month and day view ids of the weight layout.
        weightList = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewMonth);
        decimalList = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewDay);

        // The listeners' minus 2 and the 5 passed to computeCenterPosition both assume five
        // visible rows; the height set below must match.
        int visibleItemCount = 5;
        int itemHeight = getContext().getResources().getDimensionPixelSize(game.jiujiuliuliu.yule.R.dimen.dp_30);

        // 设置RecyclerView的高度
        int recyclerViewHeight = itemHeight * visibleItemCount;
        // These casts need each list to sit directly in a ConstraintLayout, or a
        // ClassCastException is thrown.
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) weightList.getLayoutParams();
        params1.height = recyclerViewHeight;
        weightList.setLayoutParams(params1);
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) decimalList.getLayoutParams();
        params2.height = recyclerViewHeight;
        decimalList.setLayoutParams(params2);

        // Each wheel needs its own manager, as a LinearLayoutManager can be attached to only one
        // RecyclerView at a time.
        weightLayoutManager = new LinearLayoutManager(getContext());

        decimalLayoutManager = new LinearLayoutManager(getContext());

        // -1 means no value was given: start on row 30 (weight 50) and digit 5.
        if (selectedWeight == -1) {
            weightValue = 30;
            decimalValue = 5;
        } else {
            // Rows start at 20, so 65.x lands on row 45; the int cast drops the fraction, whose
            // digit is rounded, since a float such as 50.1f lies just below 50.1.
            weightValue = (int) selectedWeight - 20;
            // Worked: 65.4f gives weightValue 45 and decimalValue 4, which confirm reports back as
            // 65 and 4.
            decimalValue = Math.round((selectedWeight - (int) selectedWeight) * 10);
        }
        // Both adapters get the rows just computed, so the marked row matches where setupWheel
        // scrolls.
        weightAdapter = new WheelAdapter2(getContext(), 20, 150, weightValue, unit1);
        decimalAdapter = new WheelAdapter2(getContext(), 0, 9, decimalValue, unit2);

        setupWheel(weightList, weightLayoutManager, weightAdapter, weightValue, 150, 20);
        setupWheel(decimalList, decimalLayoutManager, decimalAdapter, decimalValue, 9, 0);

        // Added after the adapters and managers exist, because each listener dereferences them
        // through the static getters.
        weightList.addOnScrollListener(weightScrollListener);
        decimalList.addOnScrollListener(decimalScrollListener);

        title.setText(titleRes);

        // Cancel calls the callback's cancel(); confirm reports 0, the whole part and the digit;
        // both then dismiss.
        exit_quxiao.setOnClickListener(new HeightCancelListener(this));

        exit_queren.setOnClickListener(new HeightConfirmListener(this));
    }

    public final void setupWheel(RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                 WheelAdapter2 adapter, int currentPosition, int maxValue, int minValue) {
        recyclerView.setLayoutManager(layoutManager);
        // 对齐逻辑
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // LinearSnapHelper settles each fling on the row nearest the list's center, the third of
        // five, which the listeners read.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // 150 - 20 + 1 = 131 weight rows; 9 - 0 + 1 = 10 digit rows.
        int itemCount = maxValue - minValue + 1;
        // 初始定位到选中项
        int centerPosition = computeCenterPosition(currentPosition, itemCount, 5);
        recyclerView.scrollToPosition(centerPosition);
    }

    /**
     * Same alignment as the other wheels: weight row 45 of 131, with 1073741823 % 131 = 61, gives
     * 1073741823 + (45 − 61) − 2 = 1073741805, which is 43 mod 131; two rows lower, 1073741807, is
     * 45. Digit 4 of 10 gives 1073741823 + (4 − 3) − 2 = 1073741822, which is 2 mod 10, so the
     * middle row reads 4.
     */
    public final int computeCenterPosition(int realPosition, int itemCount, int visibleItemCount) {
        int centerPositionOffset = Integer.MAX_VALUE / 2;
        return centerPositionOffset + (realPosition - centerPositionOffset % itemCount)
                - (visibleItemCount / 2);
    }
}
