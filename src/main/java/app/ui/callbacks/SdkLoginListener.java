/*
 * Listens for AndroidSdk user-center results during sign-in. A successful login shows a toast,
 * sets facebook_login_state, copies name and picture from the parsed AndroidSdk.me() profile into
 * the shared account keys, logs out of the SDK, then returns RESULT_OK and finishes. A failed
 * login shows a toast only when no earlier success was stored. Invite, friends, like and challenge
 * results are only logged.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.util.Log;

import app.calendar.util.FaceBookModeParser;
import app.calendar.util.PrefsUtil;

import com.android.client.AndroidSdk;
import com.android.client.UserCenterListener;
import com.deb.jump.R;
import com.example.calendar.modes.FaceBookMode;
import com.example.calendar.ui.SignInActivity;

public class SdkLoginListener implements UserCenterListener {
    public final SignInActivity activity;

    public SdkLoginListener(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override
    public void onReceiveLoginResult(boolean success) {
        Log.e("chfq", "login? " + success);
        if (success) {
            activity.showToast(activity.getString(R.style.Theme_AppCompat_Light_Dialog_Alert));
            PrefsUtil.put(activity, "facebook_login_state", true);
            // The profile is read before logout. Its name goes into accountEmail, the same key the
            // Google and Twitter callbacks write.
            FaceBookMode mode = FaceBookModeParser.parseFaceBookMode(AndroidSdk.me());
            PrefsUtil.put(activity, "accountEmail", mode.getName());
            PrefsUtil.put(activity, "accountPhotoUrl", mode.getPicture());
            AndroidSdk.logout();
        } else {
            boolean loggedInBefore = PrefsUtil.getBoolean(activity, "facebook_login_state", false);
            if (!loggedInBefore) {
                activity.showToast(activity.getString(R.style.Theme_AppCompat_Light_Dialog));
            }
        }
        // Unlike the Google and Twitter paths, success here always returns RESULT_OK and never
        // opens GuideActivity.
        if (success) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onReceiveInviteResult(boolean success) {
        Log.e("chfq", "invite? " + success);
    }

    @Override
    public void onReceiveFriends(String friends) {
        Log.e("chfq", "friends: " + friends);
    }

    @Override
    public void onReceiveLikeResult(boolean success) {
        Log.e("chfq", "like? " + success);
    }

    @Override
    public void onReceiveChallengeResult(int result) {
        Log.e("chfq", "challenge?  count: " + result);
    }
}
