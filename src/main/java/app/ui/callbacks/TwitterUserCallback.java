/*
 * Completes a Twitter sign-in once the user's profile arrives. On success it shows a toast, sets
 * twitter_login_state, stores a name and photo URL under the account keys shared with the Google
 * and SDK listeners, then opens GuideActivity or returns RESULT_OK before finishing. On failure it
 * prints the stack trace and shows a toast only if no earlier login was stored.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.util.Log;

import app.calendar.util.PrefsUtil;

import com.deb.jump.R;
import com.example.calendar.ui.GuideActivity;
import com.example.calendar.ui.SignInActivity;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

public class TwitterUserCallback extends Callback<User> {
    public final SignInActivity activity;
    /**
     * This is the fallback name from the session, used only when the profile has neither a name
     * nor an email.
     */
    public final String screenName;

    public TwitterUserCallback(SignInActivity signInActivity, String screenName) {
        this.activity = signInActivity;
        this.screenName = screenName;
    }

    @Override
    public void success(Result<User> response) {
        activity.showToast(activity.getString(R.style.Theme_AppCompat_Light_Dialog_Alert));
        // The flag is written before the profile fields are checked, so it is set even when no
        // name or photo gets stored.
        PrefsUtil.put(activity, "twitter_login_state", true);
        String imageUrl = response.data.profileImageUrl;
        String userName = response.data.name;
        String email = response.data.email;
        Log.e("chfq", "userImage:" + imageUrl + " userName:" + userName);
        // accountEmail takes the first non-null of userName, email and screenName; with all
        // three null the previous value stays. The photo works the same way.
        if (userName != null) {
            PrefsUtil.put(activity, "accountEmail", userName);
        } else if (email != null) {
            PrefsUtil.put(activity, "accountEmail", email);
        } else if (screenName != null) {
            PrefsUtil.put(activity, "accountEmail", screenName);
        }
        if (imageUrl != null) {
            PrefsUtil.put(activity, "accountPhotoUrl", imageUrl);
        }
        // The exit rule matches the Google path: when isPersonal is false GuideActivity opens, and
        // when it is true RESULT_OK is returned, with finish following either way.
        if (!SignInActivity.isPersonal(activity)) {
            activity.openActivity(activity, GuideActivity.class);
        } else {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    @Override
    public void failure(TwitterException error) {
        error.printStackTrace();
        boolean loggedIn = PrefsUtil.getBoolean(activity, "twitter_login_state", false);
        if (!loggedIn) {
            activity.showToast(activity.getString(R.style.Theme_AppCompat_Light_Dialog));
        }
    }
}
