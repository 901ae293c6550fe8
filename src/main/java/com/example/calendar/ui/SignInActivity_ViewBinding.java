/*
 * Butter Knife binding for SignInActivity. After the parent binding runs, it finds each required
 * view in source by id, checks its type, and stores it in the activity's public fields. onCreate
 * then uses those fields without null checks.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import game.jiujiuliuliu.yule.R;

public class SignInActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    public SignInActivity target;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target, View source) {
        super(target, source);

        this.target = target;

        target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
        target.twitter_signin = Utils.findRequiredViewAsType(source, R.id.twitter_signin, "field 'twitter_signin'", ImageView.class);
        target.facebook_signin = Utils.findRequiredViewAsType(source, R.id.facebook_signin, "field 'facebook_signin'", ImageView.class);
        target.google_signin = Utils.findRequiredViewAsType(source, R.id.google_signin, "field 'google_signin'", ImageView.class);
        target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageView.class);
        // The view id is login_button, while the field is loginButton. The quoted field name is
        // what an error reports when the view is missing or is not a TwitterLoginButton.
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", TwitterLoginButton.class);
    }
}
