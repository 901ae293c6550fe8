/*
 * Receives the Twitter login session for SignInActivity. Success passes the session's user id and
 * screen name to SignInActivity.requestUserInfo. Failure logs and shows a toast only when no
 * earlier Twitter login is stored in preferences.
 */
package app.ui.callbacks;

import android.util.Log;

import app.calendar.util.PrefsUtil;

import com.deb.jump.R;
import com.example.calendar.ui.SignInActivity;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterSessionCallback extends Callback<TwitterSession> {
    public final SignInActivity activity;

    public TwitterSessionCallback(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override
    public void success(Result<TwitterSession> response) {
        // The id and screen name go to SignInActivity.requestUserInfo; nothing is stored here.
        String screenName = response.data.getUserName();
        long userId = response.data.getUserId();
        SignInActivity.requestUserInfo(activity, userId, screenName);
    }

    @Override
    public void failure(TwitterException error) {
        Log.e("chfq", "loginButton==failure==");
        // TwitterUserCallback sets this flag on a successful profile load, so a past login
        // suppresses the toast.
        boolean loggedIn = PrefsUtil.getBoolean(activity, "twitter_login_state", false);
        if (!loggedIn) {
            activity.showToast(activity.getString(R.style.Theme_AppCompat_Light_Dialog));
        }
    }
}
