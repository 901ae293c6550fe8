/*
 * Counts down a lockout for a LockoutView. Each tick reapplies the owner's error margins, shows
 * the countdown area and writes the try-later text followed by the whole seconds left; at the end
 * the owner hides its error views.
 */
package app.lock.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.lock.StringIds;
import app.lock.ViewIds;

import com.ralrazo.applock.BaseApp;

public class LockoutTimer extends CountDownTimer {
    public final LockoutView owner;


    public LockoutTimer(LockoutView lockoutView, long durationMillis, long interval) {
        super(durationMillis, interval);
        this.owner = lockoutView;
    }

    @Override
    public void onFinish() {
        owner.hideErrors();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.view.findViewById(ViewIds.error_lin).setLayoutParams(owner.errorParams);
        owner.view.findViewById(ViewIds.count_down).setVisibility(View.VISIBLE);

        TextView tryLaterView = owner.view.findViewById(ViewIds.try_later);
        String prefix = BaseApp.getAppContext().getResources().getString(StringIds.security_try_later);
        // Integer division truncates, so 4999 ms left shows as 4 and the last tick can show 0.
        tryLaterView.setText(prefix + ":" + millisUntilFinished / 1000);
    }
}
