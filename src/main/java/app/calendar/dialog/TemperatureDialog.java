/*
 * Bottom dialog with two looping wheels for choosing a temperature, one for whole degrees 35 to 42
 * and one for hundredths 0 to 99. initViews sizes both lists to five rows and derives the starting
 * positions from the given temperature, or from defaults when it is -1. It then builds a
 * WheelAdapter2 for each wheel and scrolls it deep into its loop so the current value sits in the
 * middle row. Scroll, confirm and cancel listener objects receive the dialog itself, and the
 * static get and set methods expose its fields to them.
 */
package app.calendar.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.WheelAdapter2;

import butterknife.R;

public final class TemperatureDialog extends BottomDialog {
    public WheelAdapter2 integerAdapter;
    public int titleResId;
    public RecyclerView decimalRecycler;
    public RecyclerView integerRecycler;
    /**
     * Wheel indexes written by the scroll listener fields below from the layout manager's last
     * visible position minus 2. They are read and set through the static accessors.
     */
    public int integerIndex;
    public int decimalIndex;
    public LinearLayoutManager decimalManager;
    public LinearLayoutManager integerManager;
    public WheelAdapter2 decimalAdapter;
    public String integerLabel;
    public String decimalLabel;
    /**
     * Starting selections: integerPosition is the offset of whole degrees from 35, and
     * decimalPosition is the hundredths, 0 to 99.
     */
    public int integerPosition;
    public int decimalPosition;
    /**
     * Initial value from the caller. -1 means none and makes initViews use the default positions.
     */
    public float temperature;

    /**
     * Only keeps the arguments. Views, managers and adapters are created later in initViews, so
     * the static getters return null or 0 before then.
     */
    public TemperatureDialog(@NonNull Context context, int titleResId, String integerLabel, String decimalLabel,float temperature) {
        super(context);
        this.titleResId = titleResId;
        this.integerLabel = integerLabel;
        this.decimalLabel = decimalLabel;
        this.temperature = temperature;
    }

    /**
     * Static accessors give the separate listener classes, which hold this dialog, read and write
     * access to its wheel state.
     */
    public static LinearLayoutManager getIntegerManager(TemperatureDialog dialog) {
        return dialog.integerManager;
    }

    public static int getIntegerIndex(TemperatureDialog dialog) {
        return dialog.integerIndex;
    }

    public static WheelAdapter2 getIntegerAdapter(TemperatureDialog dialog) {
        return dialog.integerAdapter;
    }

    public static LinearLayoutManager getDecimalManager(TemperatureDialog dialog) {
        return dialog.decimalManager;
    }

    public static int getDecimalIndex(TemperatureDialog dialog) {
        return dialog.decimalIndex;
    }

    public static WheelAdapter2 getDecimalAdapter(TemperatureDialog dialog) {
        return dialog.decimalAdapter;
    }

    /**
     * The index setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static int setIntegerIndex(TemperatureDialog dialog, int integerIndex) {
        dialog.integerIndex = integerIndex;
        return integerIndex;
    }

    public static int setDecimalIndex(TemperatureDialog dialog, int decimalIndex) {
        dialog.decimalIndex = decimalIndex;
        return decimalIndex;
    }

    public static int getIntegerPosition(TemperatureDialog dialog) {
        return dialog.integerPosition;
    }

    public static void setIntegerPosition(TemperatureDialog dialog, int integerPosition) {
        dialog.integerPosition = integerPosition;
    }

    public static int getDecimalPosition(TemperatureDialog dialog) {
        return dialog.decimalPosition;
    }

    public static void setDecimalPosition(TemperatureDialog dialog, int decimalPosition) {
        dialog.decimalPosition = decimalPosition;
    }

    /**
     * Tracks the integer wheel: the item two rows above the last visible one is taken as the
     * middle row and marked selected in the adapter.
     */
    public RecyclerView.OnScrollListener integerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            integerIndex = integerManager.findLastVisibleItemPosition()-2;
            integerAdapter.setSelectedValue(integerIndex);
        }
    };

    /**
     * Same tracking for the hundredths wheel, with the same two-row offset.
     */
    public RecyclerView.OnScrollListener decimalScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            decimalIndex = decimalManager.findLastVisibleItemPosition()-2;
            decimalAdapter.setSelectedValue(decimalIndex);
        }
    };

    @Override
    public int getLayoutRes() {
        return game.jiujiuliuliu.yule.R.layout.dialog_bottom_two_temperature;
    }


    @Override
    public void initViews() {
        TextView title = findViewById(R.id.title);

        TextView exit_queren = findViewById(game.jiujiuliuliu.yule.R.id.exit_queren);
        TextView exit_quxiao = findViewById(game.jiujiuliuliu.yule.R.id.exit_quxiao);

        integerRecycler = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewMonth);
        decimalRecycler = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewDay);

        // Each wheel is fixed at exactly five dp_30 rows, so the middle row, which the start
        // position and selection logic assume, lines up with the snap centre.
        int height = getContext().getResources().getDimensionPixelSize(game.jiujiuliuliu.yule.R.dimen.dp_30);
        int totalHeight = 5 * height;

        ConstraintLayout.LayoutParams layoutParams1 =  (ConstraintLayout.LayoutParams)integerRecycler.getLayoutParams();
        layoutParams1.height = totalHeight;
        integerRecycler.setLayoutParams(layoutParams1);

        ConstraintLayout.LayoutParams layoutParams2 =  (ConstraintLayout.LayoutParams)decimalRecycler.getLayoutParams();
        layoutParams2.height = totalHeight;
        decimalRecycler.setLayoutParams(layoutParams2);

        integerManager = new LinearLayoutManager(getContext());
        decimalManager = new LinearLayoutManager(getContext());

        // With no reading the positions default to 2 and 28, that is 35 + 2 = 37 and .28, so the
        // wheels open at 37.28.
        if(temperature == -1f){
            integerPosition = 2;
            decimalPosition = 28;
        }else{
            // Offset from the wheel minimum of 35. For example, 37.2 gives 2, and its hundredths
            // are rounded, since a float such as 37.28f lies just below 37.28.
            integerPosition = (int)temperature - 35;
            decimalPosition = Math.round((temperature - (int)temperature) * 100);
        }

        // The 35-42 and 0-99 ranges must match the min and max given to setupRecycler, which
        // derives the loop length from them.
        integerAdapter = new WheelAdapter2(getContext(), 35,42,integerPosition,integerLabel);
        decimalAdapter = new WheelAdapter2(getContext(), 0,99,decimalPosition,decimalLabel);

        setupRecycler(integerRecycler, integerManager, integerAdapter, integerPosition, 42, 35);
        setupRecycler(decimalRecycler, decimalManager, decimalAdapter, decimalPosition, 99, 0);

        // Scroll tracking, confirm and cancel are handled by separate listener classes, each
        // constructed with this dialog.
        integerRecycler.addOnScrollListener(new MonthScrollListener2(this));
        decimalRecycler.addOnScrollListener(new DayScrollListener2(this));

        title.setText(titleResId);

        exit_queren.setOnClickListener(new DateConfirmListener(this));

        exit_quxiao.setOnClickListener(new DateCancelListener(this));
    }

    /**
     * Attaches the manager, a snap helper and the adapter, then scrolls to the start position. max
     * - min + 1 is the loop length: 8 whole degrees or 100 hundredths.
     */
    public final void setupRecycler(RecyclerView recyclerView, LinearLayoutManager manager, WheelAdapter2 adapter, int position, int max, int min) {
        recyclerView.setLayoutManager(manager);
        // Centered selection
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(getStartPosition(position, max - min + 1, 5));
    }

    /**
     * Example for the integer wheel at position 2: Integer.MAX_VALUE / 2 / 8 * 8 is 1073741816, a
     * whole number of loops, so 2 modulo 8 is kept. The result is 1073741818 - 2 = 1073741816, two
     * rows above 1073741818, which then lands in the middle of five rows.
     */
    public final int getStartPosition(int position, int itemsInLoop, int visibleCount) {
        // Start deep inside the looping list so the wheel can scroll both ways, with the selection in the middle row
        return position + Integer.MAX_VALUE / 2 / itemsInLoop * itemsInLoop - visibleCount / 2;
    }

    @Override
    public int getAnimStyle() {
        return game.jiujiuliuliu.yule.R.style.dialog_animation_bottom;
    }
}
