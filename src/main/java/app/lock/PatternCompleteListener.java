/*
 * Handles a finished drawing on the pattern setup screen in two passes. In the first pass, with
 * resetMode false, a pattern of at least three cells is copied into the activity's patternPoints
 * and the activity enters reset mode. In the second pass the new drawing must match that stored
 * copy. On a match the copy is encoded and saved as a non-numeric password, and setup finishes.
 */
package app.lock;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.ralrazo.applock.SecuritySetPattern2;
import com.ralrazo.applock.page.SecurityPatternView;

import java.util.ArrayList;
import java.util.List;

import app.lock.state.LockSettings;
import app.lock.ui.PatternCodec;

public class PatternCompleteListener
implements SecurityPatternView.PatternListener {
    public final SecuritySetPattern2 activity;

    public PatternCompleteListener(SecuritySetPattern2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternDetected(List<SecurityPatternView.PatternCell> pattern) {
        if (this.activity.resetMode) {
            // Second drawing: it must match the first one before it is saved
            boolean resetOk = PatternCodec.matches(pattern, this.activity.patternPoints);
            // A mismatch skips this block and falls through to the failure display below.
            if (resetOk) {
                try {
                    LockSettings state = LockSettings.getInstance();
                    state.savePassword(PatternCodec.encode(this.activity.patternPoints), false);
                    state.setNumeric(false);
                    state.save();
                    Toast.makeText(this.activity.activity, StringIds.security_password_setsuccessful, Toast.LENGTH_SHORT).show();
                    this.activity.setResult(1);
                    Log.e("chfq", "==setGraphView==");
                    if (this.activity.setupFirstTime) {
                        this.activity.onSetupDone();
                        this.activity.setupFirstTime = false;
                    } else {
                        this.activity.openListAndFinish();
                        return;
                    }
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this.activity.activity, StringIds.security_set_password_successful, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            this.activity.patternView.setDisplayMode(SecurityPatternView.DisplayMode.Wrong);
            // The same colour literal marks both failure tips in this listener.
            this.activity.tipText.setTextColor(-3407872);
            this.activity.tipText.setText(StringIds.security_password_not_match);
            // patternPoints and resetMode are left as they are, so after the 700 ms clear the user
            // redraws only the confirmation.
            new Handler(Looper.getMainLooper()).postDelayed(new ResetPatternRunnable(this), 700L);
        } else {
            // For example, a two-cell drawing is rejected here and a three-cell drawing is
            // accepted.
            if (pattern.size() < 3) {
                this.activity.patternView.setDisplayMode(SecurityPatternView.DisplayMode.Wrong);
                this.activity.tipText.setTextColor(-3407872);
                this.activity.tipText.setText(StringIds.security_pattern_short);
                new Handler(Looper.getMainLooper()).postDelayed(new ClearPatternRunnable(this), 700L);
                return;
            }
            // The existing list is reused when there is one, so a fresh first drawing fully
            // replaces any earlier one.
            if (activity.patternPoints == null) {
                this.activity.patternPoints = new ArrayList<SecurityPatternView.PatternCell>(pattern);
            } else {
                this.activity.patternPoints.clear();
                this.activity.patternPoints.addAll(pattern);
            }
            this.activity.patternView.clear();
            this.activity.setupResetMode();
        }
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCellAdded(List<SecurityPatternView.PatternCell> pattern) {
    }
}
