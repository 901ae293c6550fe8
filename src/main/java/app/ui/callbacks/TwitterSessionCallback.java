package app.ui.callbacks;

import android.util.Log;

import app.calendar.util.PrefsUtil;
import b.d.a.a.a.E;
import b.d.a.a.a.G;
import b.d.a.a.a.c_2;
import b.d.a.a.a.q;

import com.deb.jump.R;
import com.example.calendar.ui.SignInActivity;

public class TwitterSessionCallback extends c_2<G> {
    public final SignInActivity activity;

    public TwitterSessionCallback(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override
    public void a(q<G> response) {
        // The id and screen name go to SignInActivity.requestUserInfo; nothing is stored here.
        String screenName = response.a.d();
        long userId = response.a.c();
        SignInActivity.requestUserInfo(activity, userId, screenName);
    }

    @Override
    public void a(E error) {
        // No toast when twitter_login_state is already true from an earlier login.
        Log.e("chfq", "loginButton==failure==");
        boolean loggedIn = PrefsUtil.getBoolean(activity, "twitter_login_state", false);
        if (!loggedIn) {
            activity.showToast(activity.getString(R.style.Theme_AppCompat_Light_Dialog));
        }
    }
}
