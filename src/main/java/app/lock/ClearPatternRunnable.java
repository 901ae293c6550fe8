/*
 * Delayed task, posted by PatternCompleteListener 700 ms after a too-short first pattern, that
 * clears the drawing and restores the tip's normal colour and prompt.
 */
package app.lock;

public class ClearPatternRunnable
implements Runnable {
    public final PatternCompleteListener owner;

    public ClearPatternRunnable(PatternCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.patternView.clear();
        this.owner.activity.tipText.setTextColor(this.owner.activity.getResources().getColor(ColorIds.security_body_text_1_inverse));
        this.owner.activity.tipText.setText(StringIds.security_draw_pattern_next);
    }
}
