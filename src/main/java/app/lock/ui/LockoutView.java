/*
 * Lockout overlay for wrong unlock attempts, inflated from a ViewStub. inflate must run first:
 * onWrongAttempt returns early without a view, and the other methods use view unchecked. Every
 * fifth wrong attempt since the last lockout or reset starts a lockout whose length grows by
 * stage, sets bottom margins on the error area, starts a LockoutTimer and the background animator,
 * and shows the try-later text. The timer's finish calls hideErrors to undo that state.
 */
package app.lock.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import app.lock.ViewIds;
import app.lock.prefs.LockPrefs;
import app.lock.state.LockSettings;

public class LockoutView {
    public boolean canRetry = true;
    public View view;
    public ValueAnimator animator;
    /**
     * Counts lockouts so far; reset leaves it alone, so durations keep growing up to the cap.
     */
    public int lockoutStage = 0;
    public int attemptCount;
    public int lockoutDuration = 0;
    public LinearLayout.LayoutParams errorParams;
    public ViewStub stub;

    public LockoutView(ViewStub viewStub) {
        this.stub = viewStub;
    }

    public void reset() {
        this.attemptCount = 0;
        this.canRetry = true;
    }

    public void showTryLater() {
        view.findViewById(ViewIds.try_later).setVisibility(View.VISIBLE);
        view.setClickable(true);
    }

    public void onWrongAttempt() {
        if (this.view == null) {
            return;
        }
        this.attemptCount++;
        // canRetry turns false once the count reaches the stored intruder count plus one, and only
        // reset sets it back. With a stored count of 2, the third wrong attempt clears it; with
        // the default 0, the first does.
        if (this.attemptCount == LockPrefs.getIntruderCount() + 1 && this.canRetry) {
            this.canRetry = false;
        }

        if (attemptCount > 4) {
            attemptCount = 0;
            this.lockoutStage++;

            // Stages 1 to 5 give 5, 10, 15, 20 and 25 seconds; the sixth and later lockouts stay
            // at 25 seconds.
            switch (this.lockoutStage) {
                case 1:
                    this.lockoutDuration = 5000;
                    break;
                case 2:
                    this.lockoutDuration = 10000;
                    break;
                case 3:
                    this.lockoutDuration = 15000;
                    break;
                case 4:
                    this.lockoutDuration = 20000;
                    break;
                case 5:
                    this.lockoutDuration = 25000;
                    break;
                default:
                    this.lockoutDuration = 25000;
                    break;
            }

            this.errorParams = (LinearLayout.LayoutParams) this.view.findViewById(ViewIds.error_lin).getLayoutParams();
            // The bottom margin is smaller when a navigation bar is present. The same params
            // object is reapplied on each timer tick.
            if (LockSettings.hasNavigationBar()) {
                this.errorParams.setMargins(0, 0, 0, 130);
            } else {
                this.errorParams.setMargins(0, 0, 0, 230);
            }

            new LockoutTimer(this, this.lockoutDuration, 1000).start();
            this.animator.start();
            showTryLater();
        }
    }

    public void hideErrors() {
        this.view.findViewById(ViewIds.count_down).setVisibility(View.GONE);
        this.view.findViewById(ViewIds.try_later).setVisibility(View.GONE);
        this.view.setClickable(false);
        //noinspection deprecation
        this.view.setBackgroundDrawable(null);
    }

    /**
     * 异常提示Ui加载
     */
    public void inflate() {
        // A ViewStub leaves its parent once inflated, so a second call keeps the existing view and
        // animator.
        if (stub.getParent() == null) {
            return;
        }
        this.view = stub.inflate();
        this.animator = ObjectAnimator.ofInt(this.view, "backgroundColor", 0, Color.TRANSPARENT);
        this.animator.setDuration(5000);
        this.animator.setEvaluator(new ArgbEvaluator());
        // The overlay starts with the countdown and try-later views hidden and not clickable.
        hideErrors();
    }
}
