/*
 * Clears the owner's pattern view; PatternVerifyListener posts it 700 ms after a wrong pattern.
 */
package app.lock.ui;

public class ClearPatternRunnable implements Runnable {
    public final PatternVerifyListener owner;

    public ClearPatternRunnable(PatternVerifyListener patternVerifyListener) {
        this.owner = patternVerifyListener;
    }

    @Override
    public void run() {
        this.owner.patternView.clear();
    }
}
