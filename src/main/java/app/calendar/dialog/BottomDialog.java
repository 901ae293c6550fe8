/*
 * Abstract base for bottom-anchored picker dialogs that hold a WheelSelectionCallback.
 * setContentView removes the title, pins the window to the bottom at full screen width with a
 * transparent background and the subclass animation, then calls initViews. While cancelOnDismiss
 * is true, every dismiss reports cancel to the callback; dismiss then drops the callback.
 */
package app.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.calendar.util.ScreenUtil;

/**
 * 底部弹窗基类
 */
public abstract class BottomDialog extends Dialog {

    public WheelSelectionCallback callback = null;
    /**
     * Subclasses and button listeners set this; true makes dismiss call cancel on the callback.
     */
    public boolean cancelOnDismiss = false;

    public BottomDialog(@NonNull Context context) {
        super(context);
    }

    public BottomDialog setCallback(WheelSelectionCallback callback) {
        this.callback = callback;

        return this;
    }

    @Override
    public void dismiss() {
        // Runs before the callback is cleared, so cancel still reaches the listener.
        if (cancelOnDismiss) {
            callback.cancel();
        }

        callback = null;

        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutRes());
    }

    @Override
    public void setContentView(int layoutResID) {
        // Must come before super.setContentView, because the window rejects feature requests once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.setContentView(layoutResID);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtil.getScreenWidth(getContext());
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(getAnimStyle());

        initViews();
    }

    public abstract int getLayoutRes();

    public abstract int getAnimStyle();

    public abstract void initViews();
}
