package app.lock;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralrazo.applock.SecuritySetPattern2;

/**
 * Click handler for the back button of the numeric password setup screen: it steps back one input
 * stage, or leaves the screen from the first stage.
 */
public class BackStepListener implements View.OnClickListener {
    public final SecuritySetPattern2 activity;
    public final Button okButton;

    public BackStepListener(SecuritySetPattern2 activity, Button button) {
        this.activity = activity;
        this.okButton = button;
    }

    @Override
    public void onClick(View view) {
        SecuritySetPattern2 activity = this.activity;
        // Stage 0 has no earlier stage, so the click acts as a normal back press.
        if (activity.inputMode == 0) {
            activity.onBackPressed();
            return;
        }
        activity.inputMode = (byte) (activity.inputMode - 1);
        activity.passwordDots.setFirstEntry(true);
        activity.passwordDots.clear();
        ((TextView) this.activity.findViewById(ViewIds.title)).setText(StringIds.security_set_password);
        // INVISIBLE keeps the button's layout space.
        okButton.setVisibility(View.INVISIBLE);
    }
}
