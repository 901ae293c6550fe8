package app.lock;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralrazo.applock.SecuritySetPattern2;

/**
 * Click handler for the back button of the pattern-setting screen: it steps back one input stage,
 * or leaves the screen from the first stage.
 */
public class BackStepListener implements View.OnClickListener {
    public final SecuritySetPattern2 pattern;
    public final Button backButton;

    public BackStepListener(SecuritySetPattern2 pattern, Button button) {
        this.pattern = pattern;
        this.backButton = button;
    }

    @Override
    public void onClick(View view) {
        SecuritySetPattern2 pattern = this.pattern;
        // Stage 0 has no earlier stage, so the click acts as a normal back press.
        if (pattern.inputMode == 0) {
            pattern.onBackPressed();
            return;
        }
        pattern.inputMode = (byte) (pattern.inputMode - 1);
        pattern.passwordDots.setFlag(true);
        pattern.passwordDots.clear();
        ((TextView) this.pattern.findViewById(ViewIds.title)).setText(StringIds.security_set_password);
        // 4 is INVISIBLE, so the button keeps its layout space.
        backButton.setVisibility(4);
    }
}
