/*
 * Drives the main button of numeric password setup, whose meaning depends on activity state. While
 * firstInput is set, the button switches to pattern drawing. Otherwise, inputMode 0 is the first
 * entry, where a long enough password moves on to confirmation. inputMode 1 is confirmation, where
 * the button starts over from an empty first entry; any other mode does nothing.
 */
package app.lock;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.client.AndroidSdk;
import com.ralrazo.applock.SecuritySetPattern2;

public class PasswordSetupClickListener
implements View.OnClickListener {
    public final Button button;
    public final SecuritySetPattern2 activity;

    public PasswordSetupClickListener(SecuritySetPattern2 activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.firstInput) {
            AndroidSdk.track("pattern_password");
            this.activity.setupPatternView();
            return;
        }
        switch (this.activity.inputMode) {
            case 0: {
                // Fewer than six digits wipes the entry and shows a warning. For example,
                // inputCount 5 is reset to 0 and inputMode stays at 0.
                if (this.activity.inputCount < 6) {
                    this.activity.inputCount = 0;
                    this.activity.passwordDots.clear();
                    Toast.makeText(this.activity, StringIds.security_password_short, Toast.LENGTH_LONG).show();
                    return;
                }
                // With six or more counted but no dots shown, the activity's onPatternCleared
                // handles the tap instead of advancing.
                if (this.activity.passwordDots.isEmpty()) {
                    this.activity.onPatternCleared();
                } else {
                    // Move on to the confirmation step
                    this.activity.inputMode++;
                    this.activity.passwordDots.setFirstEntry(false);
                    this.activity.passwordDots.clear();
                    this.button.setText(StringIds.security_reset_passwd_2_btn);
                    this.button.setTextColor(this.activity.getResources().getColor(ColorIds.security_numpad_font_color));
                    this.button.setBackgroundDrawable(null);
                    ((TextView)this.activity.findViewById(ViewIds.title)).setText(StringIds.security_set_confirm_password);
                    ((TextView)this.activity.findViewById(ViewIds.tip)).setText(StringIds.security_confirm_passwd_tip);
                }
                break;
            }
            case 1: {
                // Tapping during confirmation returns everything to the first-entry state,
                // including firstInput, so the next tap on the button switches to pattern mode.
                this.activity.inputMode = 0;
                this.activity.passwordDots.setFirstEntry(true);
                this.activity.passwordDots.clear();
                this.activity.firstInput = true;
                this.button.setText(StringIds.security_use_pattern);
                ((TextView)this.activity.findViewById(ViewIds.title)).setText(StringIds.security_set_password);
                ((TextView)this.activity.findViewById(ViewIds.tip)).setText(StringIds.security_set_passwd_tip);
            }
        }
    }

}
