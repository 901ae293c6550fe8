/*
 * Checks each finished pattern with the verifier and ignores the other pattern events. A wrong
 * pattern counts a failed attempt on the pattern screen's lockout view, shows the pattern in wrong
 * mode and clears it 700 ms later on the main thread. A correct one resets the attempt count and
 * calls the success callback.
 */
package app.lock.ui;

import android.os.Handler;
import android.os.Looper;

import app.lock.verify.LockVerifier;

import com.ralrazo.applock.page.SecurityPatternView;

import java.util.List;

public final class PatternVerifyListener implements SecurityPatternView.PatternListener {
    public final LockVerifier verifier;
    public final SecurityPatternView patternView;
    public final BaseLockFragment.SuccessCallback callback;

    public PatternVerifyListener(LockVerifier verifier, SecurityPatternView patternView, BaseLockFragment.SuccessCallback callback) {
        this.verifier = verifier;
        this.patternView = patternView;
        this.callback = callback;
    }

    @Override
    public void onPatternCellAdded(List<SecurityPatternView.PatternCell> pattern) {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternDetected(List<SecurityPatternView.PatternCell> pattern) {
        // false marks a pattern. Both sides are compared in PatternCodec form.
        if (!verifier.verify(PatternCodec.encode(pattern), false)) {
            PatternFragment.getLockoutView().onWrongAttempt();
            patternView.setDisplayMode(SecurityPatternView.DisplayMode.Wrong);
            // Posting to the main looper delays the clear without blocking, so the wrong pattern
            // stays visible for 700 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new ClearPatternRunnable(this), 700);
        } else {
            PatternFragment.getLockoutView().reset();
            // Unlike the PIN listener, this calls callback without a null check, so it must be
            // non-null.
            callback.onSuccess();
        }
    }

}
