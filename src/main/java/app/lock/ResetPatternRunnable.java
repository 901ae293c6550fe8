/*
 * Delayed task, posted after a confirming pattern fails to match, that clears the drawing and
 * restores the tip's normal colour and prompt without leaving reset mode.
 */
package app.lock;

public class ResetPatternRunnable
implements Runnable {
    public final PatternCompleteListener owner;

    public ResetPatternRunnable(PatternCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.patternView.clear();
        this.owner.activity.tipText.setTextColor(this.owner.activity.getResources().getColor(ColorIds.security_body_text_1_inverse));
        this.owner.activity.tipText.setText(StringIds.security_draw_pattern_next);
    }
}
