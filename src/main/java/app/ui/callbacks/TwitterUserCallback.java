package app.ui.callbacks;

import android.app.Activity;
import android.util.Log;

import app.calendar.util.PrefsUtil;
import b.d.a.a.a.E;
import b.d.a.a.a.c.l;
import b.d.a.a.a.c_2;
import b.d.a.a.a.q;

import com.deb.jump.R;
import com.example.calendar.ui.GuideActivity;
import com.example.calendar.ui.SignInActivity;

public class TwitterUserCallback extends c_2<l> {
    public final SignInActivity activity;
    public final String screenName;

    public TwitterUserCallback(SignInActivity signInActivity, String screenName) {
        this.activity = signInActivity;
        this.screenName = screenName;
    }

    /**
     * The login flag is set before the profile fields are checked, so it is true even when none of
     * them is present.
     */
    @Override
    public void a(q<l> response) {
        activity.showToast(activity.getString(R.style.Theme_AppCompat_Light_Dialog_Alert));
        PrefsUtil.put(activity, "twitter_login_state", true);
        String imageUrl = response.a.c;
        String userName = response.a.b;
        String email = response.a.a;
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
        // Outside the personal flow the guide opens next; otherwise RESULT_OK returns to the
        // caller. Both paths finish.
        if (!SignInActivity.isPersonal(activity)) {
            activity.openActivity(activity, GuideActivity.class);
        } else {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    @Override
    public void a(E error) {
        error.printStackTrace();
        boolean loggedIn = PrefsUtil.getBoolean(activity, "twitter_login_state", false);
        if (!loggedIn) {
            activity.showToast(activity.getString(R.style.Theme_AppCompat_Light_Dialog));
        }
    }
}
