/*
 * Digits arrive one at a time through setNumber into input, and onDraw fills one dot per digit.
 * The screen picks the mode with setFirstEntry. A wrong entry sets wrong, turns the dots red and
 * starts a shake whose listener gets this view, and resetAfterAnimation clears the input, at the
 * latest when the next digit comes.
 */
package com.ralrazo.applock.page;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import app.lock.ui.DotAnimationListener;
import app.lock.ui.LockoutView;

/**
 * The row of dots of a PIN. Each digit fills one dot; at LENGTH digits the input is handed on:
 * on the unlock screen to the listener (a wrong PIN shakes the dots and counts in the lockout
 * view), and while a new PIN is confirmed (firstEntry false after a first entry) to the listener
 * only when it repeats the first entry. During the first entry (firstEntry true) nothing is
 * handed on.
 */
public class NumberDot extends View {
    public static final int LENGTH = 6;
    public final StringBuilder input = new StringBuilder();
    /**
     * Null on the unlock screen and during a first entry; holds the first PIN while it is being
     * confirmed.
     */
    public String firstPassword;
    public boolean firstEntry;
    public boolean animating;
    public boolean wrong;
    public NumberInputListener listener;
    public LockoutView lockoutView;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberDot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true starts the first entry of a new PIN; false keeps what was entered for confirmation. */
    public void setFirstEntry(boolean firstEntry) {
        this.firstEntry = firstEntry;
        // It copies the current input, so call it with false after the first LENGTH digits and
        // before they are cleared: after "123456" firstPassword becomes "123456".
        this.firstPassword = firstEntry ? null : input.toString();
    }

    public void setInputListener(NumberInputListener listener) {
        this.listener = listener;
    }

    public void setLockoutView(LockoutView lockoutView) {
        this.lockoutView = lockoutView;
    }

    public void setNumber(char number) {
        if (wrong) {
            resetAfterAnimation();
        }
        // A seventh digit is ignored until the input is cleared.
        if (input.length() >= LENGTH) {
            return;
        }
        input.append(number);
        invalidate();
        // Nothing is handed on during a first entry or before the sixth digit.
        if (firstEntry || input.length() < LENGTH) {
            return;
        }
        // Example: confirming "123456" with "123457" shakes the dots without calling the listener.
        if (firstPassword != null && !firstPassword.contentEquals(input)) {
            showWrong();
            return;
        }
        listener.onInputComplete(input.toString());
        // On the unlock screen the listener gets every full entry, and a host that is still not
        // finishing afterwards means the PIN was wrong, so the attempt is counted and the dots
        // shake.
        if (firstPassword == null && !isHostFinishing()) {
            if (lockoutView != null) {
                lockoutView.onWrongAttempt();
            }
            showWrong();
        }
    }

    /** A right PIN closes the unlock screen, so a host that stays open was given a wrong one. */
    public boolean isHostFinishing() {
        Context context = getContext();
        // Unwraps context wrappers down to the activity; a context with no activity below it gives
        // false.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    public void showWrong() {
        wrong = true;
        invalidate();
        // Example: a 300 px wide view moves up to 15 px either side, and CycleInterpolator(3)
        // swings it three times within the 400 ms.
        TranslateAnimation shake = new TranslateAnimation(0, getWidth() / 20f, 0, 0);
        shake.setDuration(400);
        shake.setInterpolator(new CycleInterpolator(3));
        shake.setAnimationListener(new DotAnimationListener(this));
        startAnimation(shake);
    }

    /** Clears the wrong input once it has been shown. */
    public void resetAfterAnimation() {
        wrong = false;
        clear();
    }

    /**
     * Leaves wrong as it is; resetAfterAnimation clears that flag as well.
     */
    public void clear() {
        input.setLength(0);
        invalidate();
    }

    public void removeLast() {
        if (input.length() > 0) {
            input.deleteCharAt(input.length() - 1);
            invalidate();
        }
    }

    /** true when no digit is left. */
    public boolean isEmpty() {
        return input.length() == 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float step = getWidth() / (float) LENGTH;
        // Example: width 600 and height 60 give a step of 100, a radius of 15 and a stroke of 5,
        // with dots centred at 50, 150 and so on.
        float radius = Math.min(step, getHeight()) / 4f;
        paint.setStrokeWidth(radius / 3f);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(wrong ? Color.RED : Color.WHITE);
            // Entered digits show as filled dots, the rest as rings.
            paint.setStyle(i < input.length() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, radius, paint);
        }
    }

    /**
     * Called when LENGTH digits are entered.
     */
    public interface NumberInputListener {
        void onInputComplete(String input);
    }
}
