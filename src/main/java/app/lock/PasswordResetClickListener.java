/*
 * Backspace handler for numeric entry. Each tap removes the last dot and lowers the activity's
 * inputCount without letting it drop below zero. Once the dots are empty, it restores the button
 * to its pattern-mode label and plain styling.
 */
package app.lock;

import android.view.View;
import android.widget.Button;

import com.ralrazo.applock.SecuritySetPattern2;

public class PasswordResetClickListener
implements View.OnClickListener {
    public final Button button;
    public final SecuritySetPattern2 activity;

    public PasswordResetClickListener(SecuritySetPattern2 activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        this.activity.passwordDots.removeLast();
        try {
            // The guard keeps the count at zero when a tap comes with no dots entered; for
            // example, inputCount 0 stays 0 instead of becoming -1.
            if (this.activity.inputCount > 0) {
                this.activity.inputCount--;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // When the dots are empty outside the first-input state, the button goes back to
        // offering pattern mode.
        if (this.activity.passwordDots.isEmpty() && !this.activity.firstInput) {
            this.activity.firstInput = true;
            this.button.setText(StringIds.security_use_pattern);
            this.button.setBackgroundDrawable(null);
            this.button.setTextColor(this.activity.getResources().getColor(ColorIds.security_numpad_font_color));
        }
    }
}
