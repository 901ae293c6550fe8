/*
 * It only stores the control handed over by setOverflowCtrl; nothing in the class reads it.
 */
package com.ralrazo.applock.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.lock.ui.OverflowControl;

/**
 * Root of the unlock views; it keeps the overflow control that taps outside the keys reach.
 */
public class MyFrameLayout extends FrameLayout {
    public OverflowControl overflowCtrl;

    /**
     * Only the XML constructor exists, so the class is built by inflation, as
     * BaseLockFragment.inflateLayout does.
     */
    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverflowCtrl(OverflowControl overflowCtrl) {
        this.overflowCtrl = overflowCtrl;
    }
}
