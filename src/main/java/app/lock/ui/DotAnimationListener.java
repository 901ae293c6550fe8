/*
 * Tracks a NumberDot animation: the dot's animating flag is set at start, and at the end the dot
 * is reset before the flag drops.
 */
package app.lock.ui;

import android.view.animation.Animation;

import com.ralrazo.applock.page.NumberDot;

public class DotAnimationListener implements Animation.AnimationListener {
    public final NumberDot dot;

    public DotAnimationListener(NumberDot dot) {
        this.dot = dot;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The reset runs while animating is still true; the flag is cleared only afterward.
        this.dot.resetAfterAnimation();
        this.dot.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.dot.animating = true;
    }
}
