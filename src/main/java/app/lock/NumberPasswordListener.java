/*
 * Takes a completed numeric password from the number pad and saves it through the LockSettings
 * singleton, marked numeric. It then reports result code 1, shows a success toast, and either
 * finishes first-time setup or opens the app list.
 */
package app.lock;

import android.widget.Toast;

import com.ralrazo.applock.SecuritySetPattern2;
import com.ralrazo.applock.page.NumberDot;

import app.lock.state.LockSettings;

public class NumberPasswordListener
implements NumberDot.NumberInputListener {
    public final SecuritySetPattern2 activity;

    public NumberPasswordListener(SecuritySetPattern2 activity) {
        this.activity = activity;
    }

    @Override
    public void onInputComplete(String password) {
        LockSettings state = LockSettings.getInstance();
        state.savePassword(password, true);
        state.setNumeric(true);
        state.save();
        this.activity.setResult(1);
        Toast.makeText(this.activity.activity, StringIds.security_password_setsuccessful, Toast.LENGTH_SHORT).show();
        // setupFirstTime is cleared after onSetupDone, so a later completion in the same activity
        // takes the openListAndFinish path.
        if (this.activity.setupFirstTime) {
            this.activity.onSetupDone();
            this.activity.setupFirstTime = false;
        } else {
            this.activity.openListAndFinish();
        }
    }
}
