/*
 * Animator listener that chains the next step of a tab switch in MainActivity. A cancelled flag
 * kept in the activity links the two callbacks. onAnimationCancel sets it, and onAnimationEnd,
 * which Android's Animator also calls after a cancel, reads it to choose between chaining
 * animateTabIn and clearing the flag.
 */
package app.ui.callbacks;

import android.animation.Animator;

import com.example.calendar.ui.MainActivity;

public class MainAnimationListener implements Animator.AnimatorListener {
    public final MainActivity activity;
    public final int iconTop;
    public final int centredTop;
    public final int toTabId;

    /**
     * The three ints are passed on unchanged to animateTabIn.
     */
    public MainAnimationListener(MainActivity mainActivity, int iconTop, int centredTop, int toTabId) {
        this.activity = mainActivity;
        this.iconTop = iconTop;
        this.centredTop = centredTop;
        this.toTabId = toTabId;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        MainActivity.setAnimationCancelled(this.activity, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A normal end chains animateTabIn; after a cancel only the flag is reset, so the next
        // run chains again.
        if (!MainActivity.isAnimationCancelled(this.activity)) {
            MainActivity.animateTabIn(this.activity, this.iconTop, this.centredTop, this.toTabId);
        } else {
            MainActivity.setAnimationCancelled(this.activity, false);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
