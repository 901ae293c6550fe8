/*
 * Centered dialog showing a five-column grid from RotateAdapter. initViews creates the Handler,
 * sets selectedIndex and tickCount to -1, and posts sweepTask to run 1.5 seconds later. The static
 * accessors read and write this state from outside the class. Picking a cell through
 * onRotateSelected stops all pending handler work and marks that cell as selected.
 */
package app.calendar.dialog;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.RotateAdapter;

import game.jiujiuliuliu.yule.R;

/**
 * 老虎机弹窗
 */
public final class RotateDialog extends BaseDialog implements RotateAdapter.OnRotateListener {

    /**
     * Created in initViews; onRotateSelected clears every pending callback and message on it, not
     * only sweepTask.
     */
    public Handler handler;

    /**
     * Set to -1 by initViews, and incrementTickCount pre-increments, so its first call returns 0.
     */
    public int tickCount;//计数

    /**
     * 弹出1.5秒后执行的任务
     */
    public Runnable sweepTask = new CountdownRunnable(this);

    public TextView confirmView;
    public int selectedIndex;//选中方格index
    public RotateAdapter adapter;

    public RotateDialog(@NonNull Context context) {
        super(context);
    }

    public static int getSelectedIndex(RotateDialog dialog) {
        return dialog.selectedIndex;
    }

    public static int getTickCount(RotateDialog dialog) {
        return dialog.tickCount;
    }

    public static int incrementTickCount(RotateDialog dialog) {
        return ++dialog.tickCount;
    }

    public static Handler getHandler(RotateDialog dialog) {
        return dialog.handler;
    }

    public static RotateAdapter getAdapter(RotateDialog dialog) {
        return dialog.adapter;
    }

    public static int setTickCount(RotateDialog dialog, int tickCount) {
        dialog.tickCount = tickCount;
        return tickCount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_rotate;
    }

    @Override
    public int getAnimStyle() {
        return R.style.dialog_animation;
    }

    @Override
    public void initViews() {

        //Handler初始化
        handler = new Handler();

        confirmView = findViewById(R.id.exit_queren);

        TextView cancelView = findViewById(R.id.exit_quxiao);
        RecyclerView recyclerView = findViewById(R.id.rotate_recycler);

        // Assigned before the adapter is built, so the adapter receives -1 as its initial
        // selection.
        selectedIndex = -1;//选中方格默认为-1
        tickCount = -1;//默认为-1

        adapter = new RotateAdapter(getContext(), selectedIndex);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this::onRotateSelected);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));

        //延迟1.5秒执行任务
        handler.postDelayed(sweepTask, 1500L);

        cancelView.setOnClickListener(new CommentConfirmListener(this));
        confirmView.setOnClickListener(new CountdownConfirmListener(this));
        // The dismiss listener runs on every way of closing, including a back press, which cancels
        // and then dismisses.
        setOnDismissListener(new CountdownDismissListener(this));
    }

    //方格选中的回调
    @Override
    public void onRotateSelected(int position) {

        // handler stays null until initViews runs, so a selection made before that skips the
        // removal.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);//停止延迟任务
        }

        selectedIndex = position;
        if (adapter != null) {
            adapter.setSelectedPosition(selectedIndex);
        }
    }

}
