/*
 * Click handler that returns the setup activity to normal pattern mode by calling setupNormalMode
 * on each tap.
 */
package app.lock;

import android.view.View;

import com.ralrazo.applock.SecuritySetPattern2;

public class PatternModeClickListener
implements View.OnClickListener {
    public final SecuritySetPattern2 activity;

    public PatternModeClickListener(SecuritySetPattern2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setupNormalMode();
    }
}
