/*
 * Bottom dialog with looping hour and minute wheels. initViews sizes both wheels to five rows'
 * height and builds adapters for 0 to 23 and 0 to 59. It then scrolls each wheel to a position
 * deep inside its list that is congruent to the preselection, so either direction can be scrolled
 * a long way. HourScrollListener and MinuteScrollListener turn the centre position back into a
 * value with modulo arithmetic and keep selectedHour and selectedMinute current.
 * TimeDialogConfirmListener reads those values on confirm.
 */
package app.calendar.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import app.calendar.adapter.WheelAdapter2;

public final class TimePickerDialog extends BottomDialog {
    public RecyclerView hourView;
    public RecyclerView minuteView;
    public LinearLayoutManager hourManager;
    public LinearLayoutManager minuteManager;
    public WheelAdapter2 hourAdapter;
    public WheelAdapter2 minuteAdapter;
    /**
     * Last values sent to the adapters, so a listener updates an adapter only when the centre
     * value changes.
     */
    public int lastHour;
    public int lastMinute;
    public int titleResId;
    public String hourLabel;
    public String minuteLabel;
    /**
     * Start as the constructor's hour and minute, then hold the values computed by the scroll
     * listeners.
     */
    public int selectedHour;
    public int selectedMinute;
    /**
     * Created with the dialog and attached in initViews.
     */
    public RecyclerView.OnScrollListener hourListener = new HourScrollListener(this);
    public RecyclerView.OnScrollListener minuteListener = new MinuteScrollListener(this);

    public TimePickerDialog(@NonNull Context context,
                            int titleResId,
                            String hourSuffix,
                            String minuteSuffix,
                            int selectedHour,
                            int selectedMinute) {
        super(context);
        this.titleResId = titleResId;
        this.hourLabel = hourSuffix;
        this.minuteLabel = minuteSuffix;

        this.selectedHour = selectedHour;
        this.selectedMinute = selectedMinute;
    }

    @Override
    public void initViews() {
        TextView tvTitle = findViewById(R.id.title);
        TextView tvConfirm = findViewById(game.jiujiuliuliu.yule.R.id.exit_queren);
        TextView tvCancel = findViewById(game.jiujiuliuliu.yule.R.id.exit_quxiao);
        // In this layout the hour wheel uses the view with id recyclerViewMonth and the minute
        // wheel the one with id recyclerViewDay.
        hourView = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewMonth);
        minuteView = findViewById(game.jiujiuliuliu.yule.R.id.recyclerViewDay);
        // Five times the dp_30 dimension, matching the visibleCount of 5 given to getLoopPosition
        // and the listeners' minus-2 centre arithmetic.
        int height = getContext().getResources().getDimensionPixelSize(game.jiujiuliuliu.yule.R.dimen.dp_30) * 5;

        ConstraintLayout.LayoutParams hourParams = (ConstraintLayout.LayoutParams) hourView.getLayoutParams();
        hourParams.height = height;
        hourView.setLayoutParams(hourParams);
        ConstraintLayout.LayoutParams minuteParams = (ConstraintLayout.LayoutParams) minuteView.getLayoutParams();
        minuteParams.height = height;
        minuteView.setLayoutParams(minuteParams);

        hourManager = new LinearLayoutManager(getContext());
        minuteManager = new LinearLayoutManager(getContext());

        // In java.util.Formatter syntax the pattern pads a number to two digits, turning 7 into
        // 07.
        hourAdapter = new WheelAdapter2(getContext(), 0, 23, selectedHour, "%1$02d");
        minuteAdapter = new WheelAdapter2(getContext(), 0, 59, selectedMinute, "%1$02d");

        // maxItem and minItem yield the item count, 24 for hours and 60 for minutes, which
        // getLoopPosition needs to keep the start congruent to the selection.
        setupWheel(hourView, hourManager, hourAdapter, selectedHour, 23, 0);
        setupWheel(minuteView, minuteManager, minuteAdapter, selectedMinute, 59, 0);

        hourView.addOnScrollListener(hourListener);
        minuteView.addOnScrollListener(minuteListener);

        tvTitle.setText(titleResId);
        tvCancel.setOnClickListener(new TimeDialogCancelListener(this));
        tvConfirm.setOnClickListener(new TimeDialogConfirmListener(this));
    }

    public final void setupWheel(RecyclerView view, LinearLayoutManager manager, WheelAdapter2 adapter, int selectedItem, int maxItem, int minItem) {
        view.setLayoutManager(manager);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(view);
        view.setAdapter(adapter);
        // Jumps to the looping start position rather than to the raw selection.
        view.scrollToPosition(getLoopPosition(selectedItem, maxItem - minItem + 1, 5));
    }

    // Start position in the middle of the looping list, so the selected item is centred among the visible ones
    public final int getLoopPosition(int selectedItem, int itemCount, int visibleCount) {
        // Integer division followed by multiplication rounds 1073741823 down to a multiple of
        // itemCount; for 24 that is 1073741808. Selection 8 therefore gives 1073741808 + 8 - 2 =
        // 1073741814, which leaves the selected item two rows below the top, in the middle of
        // five.
        return selectedItem + 1073741823 / itemCount * itemCount - visibleCount / 2;
    }

    @Override
    public int getAnimStyle() {
        return game.jiujiuliuliu.yule.R.style.dialog_animation_bottom;
    }

    @Override
    public int getLayoutRes() {
        return game.jiujiuliuliu.yule.R.layout.dialog_bottom_two;
    }

    /**
     * Static accessors used by HourScrollListener and MinuteScrollListener; each setter returns
     * the value it stores.
     */
    public static LinearLayoutManager getHourManager(TimePickerDialog dialog) {
        return dialog.hourManager;
    }

    public static int getLastHour(TimePickerDialog dialog) {
        return dialog.lastHour;
    }

    public static int setLastHour(TimePickerDialog dialog, int hour) {
        return dialog.lastHour = hour;
    }

    public static WheelAdapter2 getHourAdapter(TimePickerDialog dialog) {
        return dialog.hourAdapter;
    }

    public static LinearLayoutManager getMinuteManager(TimePickerDialog dialog) {
        return dialog.minuteManager;
    }

    public static int getLastMinute(TimePickerDialog dialog) {
        return dialog.lastMinute;
    }

    public static int setLastMinute(TimePickerDialog dialog, int minute) {
        return dialog.lastMinute = minute;
    }

    public static WheelAdapter2 getMinuteAdapter(TimePickerDialog dialog) {
        return dialog.minuteAdapter;
    }
}
