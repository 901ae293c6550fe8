/*
 * Abstract base for centered dialogs. onCreate sets the subclass layout, and the setContentView
 * override then removes the title bar, centers the window at 88% of screen width with a
 * transparent background and the subclass animation, and only then calls initViews, so
 * findViewById works there. Subclasses supply getLayoutRes, getAnimStyle and initViews, and
 * dismiss drops the DialogCallback before closing.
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
 * 居中弹窗基类
 */
public abstract class BaseDialog extends Dialog {

    public DialogCallback callback = null;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog setCallback(DialogCallback callback) {
        this.callback = callback;

        return this;
    }

    @Override
    public void dismiss() {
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
        // Must come before super.setContentView, because Android rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.setContentView(layoutResID);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // On a screen 1080 pixels wide this gives (int)(1080 * 0.88) = 950.
        lp.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.88f);
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(getAnimStyle());

        initViews();
    }

    public abstract void initViews();

    public abstract int getLayoutRes();

    public abstract int getAnimStyle();
}
