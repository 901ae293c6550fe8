/*
 * Bottom dialog with two snapping wheels whose chosen values are returned through the callback by
 * PairDialogConfirmListener. initViews looks up the views and sets up each wheel with its own
 * layout manager, snap helper, adapter and scroll listener, then wires the title and the two
 * buttons. The scroll listeners write each wheel's centre position into firstSelected and
 * secondSelected, using lastFirst and lastSecond so an adapter is notified only on change.
 * cancelOnDismiss is set when the views are built and cleared by both buttons.
 */
package app.calendar.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.deb.jump.R;

import app.calendar.adapter.HourWheelAdapter;
import app.calendar.adapter.WheelAdapter;

public final class PairPickerDialog extends BottomDialog {
    /**
     * Last centre positions handed to the adapters; both start at 0.
     */
    public int lastFirst;
    public int lastSecond;
    public int titleResId;
    /**
     * Start as the constructor's preselection, used as initial scroll positions and adapter
     * selections. The scroll listeners then replace them with centre positions, from which the
     * confirm listener subtracts 2.
     */
    public int firstSelected;
    public int secondSelected;
    /**
     * Upper bound of the second wheel's range, which starts at 0.
     */
    public int secondMax;

    public PairPickerDialog(@NonNull Context context, int titleResId, int firstSelected, int secondSelected, int secondMax) {
        super(context);
        this.titleResId = titleResId;
        this.firstSelected = firstSelected;
        this.secondSelected = secondSelected;
        this.secondMax = secondMax;
    }

    @Override
    public void initViews() {
        // Set before anything else; both buttons clear it, so it stays true only if the dialog
        // closes without them.
        cancelOnDismiss = true;
        TextView tvTitle = findViewById(butterknife.R.id.title);
        // The second wheel is the view with id recyclerView1, the first the one with id
        // recyclerView.
        RecyclerView secondWheel = findViewById(game.jiujiuliuliu.yule.R.id.recyclerView1);
        RecyclerView firstWheel = findViewById(game.jiujiuliuliu.yule.R.id.recyclerView);
        TextView tvConfirm = findViewById(game.jiujiuliuliu.yule.R.id.exit_queren);
        TextView tvCancel = findViewById(game.jiujiuliuliu.yule.R.id.exit_quxiao);
        // Only the second wheel is resized here, to five times the dp_30 dimension; the first
        // keeps its layout height.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) secondWheel.getLayoutParams();
        params.height = getContext().getResources().getDimensionPixelSize(game.jiujiuliuliu.yule.R.dimen.dp_30) * 5;
        secondWheel.setLayoutParams(params);

        // Each wheel gets its own manager and adapter, which its scroll listener receives
        // directly.
        setupFirstWheel(firstWheel);
        setupSecondWheel(secondWheel);

        tvTitle.setText(titleResId);
        tvCancel.setOnClickListener(new PairDialogCancelListener(this));
        tvConfirm.setOnClickListener(new PairDialogConfirmListener(this));
    }

    /**
     * WheelAdapter receives firstSelected as its initial selection, and the view jumps straight to
     * that position. The listener is added last and shares this manager and adapter.
     */
    public final void setupFirstWheel(RecyclerView view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        view.setLayoutManager(manager);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(view);
        WheelAdapter adapter = new WheelAdapter(getContext(), firstSelected);
        view.setAdapter(adapter);
        view.scrollToPosition(firstSelected);
        view.addOnScrollListener(new FirstWheelScrollListener(this, manager, adapter));
    }

    /**
     * Built like the first wheel, but with a HourWheelAdapter over 0 to secondMax and
     * secondSelected as both the highlighted item and the scroll target.
     */
    public final void setupSecondWheel(RecyclerView view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        view.setLayoutManager(manager);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(view);
        HourWheelAdapter adapter = new HourWheelAdapter(getContext(), 0, secondMax, secondSelected, getContext().getString(R.style.TextAppearance_AppCompat_Widget_PopupMenu_Small));
        view.setAdapter(adapter);
        view.scrollToPosition(secondSelected);
        view.addOnScrollListener(new SecondWheelScrollListener(this, manager, adapter));
    }

    @Override
    public int getAnimStyle() {
        return game.jiujiuliuliu.yule.R.style.dialog_animation_bottom;
    }

    @Override
    public int getLayoutRes() {
        return game.jiujiuliuliu.yule.R.layout.dialog_bottom_makelove_two;
    }

    /**
     * Static accessors used by the wheel listeners and button handlers; each setter returns the
     * value it stores.
     */
    public static int getSecondSelected(PairPickerDialog dialog) {
        return dialog.secondSelected;
    }

    public static int setSecondSelected(PairPickerDialog dialog, int secondSelected) {
        return dialog.secondSelected = secondSelected;
    }

    public static int getFirstSelected(PairPickerDialog dialog) {
        return dialog.firstSelected;
    }

    public static int setFirstSelected(PairPickerDialog dialog, int firstSelected) {
        return dialog.firstSelected = firstSelected;
    }

    public static int getLastFirst(PairPickerDialog dialog) {
        return dialog.lastFirst;
    }

    public static int setLastFirst(PairPickerDialog dialog, int firstSelected) {
        return dialog.lastFirst = firstSelected;
    }

    public static int getLastSecond(PairPickerDialog dialog) {
        return dialog.lastSecond;
    }

    public static int setLastSecond(PairPickerDialog dialog, int secondSelected) {
        return dialog.lastSecond = secondSelected;
    }
}
