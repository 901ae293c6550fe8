package app.ui.callbacks;

import app.lock.state.LockSettings;
import app.calendar.util.PrefsUtil;

import com.ralrazo.applock.SecurityPatternActivity2;
import com.example.calendar.ui.LoadingActivity;
import com.example.calendar.ui.MainActivity;
import com.example.calendar.ui.SignInActivity;

public class LoadingRedirectTask implements Runnable {
    public final LoadingActivity activity;

    public LoadingRedirectTask(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean hasAgreedPrivacy = PrefsUtil.getBoolean(activity, "isMessage", false);
        // A first run (the guide not yet done) opens sign-in, which leads on to the guide, even when
        // a lock is enabled.
        if (!hasAgreedPrivacy) {
            activity.openActivity(activity, SignInActivity.class);
        } else if (LockSettings.isLockEnabled(true)) {
            activity.openActivity(activity, SecurityPatternActivity2.class);
        } else {
            activity.openActivity(activity, MainActivity.class);
        }
        // Every branch finishes, so the loading screen is removed from the back stack.
        activity.finish();
    }
}
