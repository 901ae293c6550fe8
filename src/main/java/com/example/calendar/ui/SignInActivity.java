/*
 * Sign-in screen with Google and Twitter buttons, a facebook_signin button that calls
 * AndroidSdk.login, a skip link and a back arrow. onCreate starts AndroidSdk with an
 * SdkLoginListener and reads "personal" to choose between showing the back arrow or the skip link.
 * It then registers all clicks and gives the TwitterLoginButton its callback. Google results
 * return through onActivityResult under request code 9001. Twitter results reach loginButton the
 * same way. loadUserInfo then fetches the Twitter user record through MyTwitterApiClient. The
 * static helpers take the activity as an argument to reach loadUserInfo and the personal flag.
 */
package com.example.calendar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.GoogleLoginCallback;
import app.ui.callbacks.SdkLoginListener;
import app.ui.callbacks.TwitterSessionCallback;
import app.ui.callbacks.TwitterUserCallback;
import app.login.google.GoogleLoginUtil;

import com.android.client.AndroidSdk;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.models.User;

import game.jiujiuliuliu.yule.R;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SignInActivity extends MyBaseActivity implements View.OnClickListener {
    public TextView skip;
    public ImageView twitter_signin;
    public ImageView facebook_signin;
    public ImageView google_signin;
    public ImageView title_back;
    public TwitterLoginButton loginButton;
    /**
     * True when launched with the "personal" extra. It changes which title controls show and is
     * readable through isPersonal.
     */
    public boolean personal;

    /**
     * Forwards to the activity's own loadUserInfo, taking the activity as an explicit argument.
     */
    public static void requestUserInfo(SignInActivity activity, long userId, String screenName) {
        activity.loadUserInfo(userId, screenName);
    }

    public static boolean isPersonal(SignInActivity activity) {
        return activity.personal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        AndroidSdk.Builder builder = new AndroidSdk.Builder();
        builder.setUserCenterListener(new SdkLoginListener(this));
        // A NullPointerException from AndroidSdk.onCreate is caught and printed so the rest of the
        // setup still runs. Other exceptions propagate.
        try {
            AndroidSdk.onCreate(this, builder);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Defaults to false. When true, the back arrow is shown and skip becomes INVISIBLE, so it
        // keeps its space. Otherwise the back arrow is GONE and skip stays visible.
        personal = getIntent().getBooleanExtra("personal", false);
        if (personal) {
            title_back.setImageResource(R.mipmap.title_back);
            skip.setVisibility(View.INVISIBLE);
        } else {
            title_back.setVisibility(View.GONE);
        }
        skip.setOnClickListener(this);
        title_back.setOnClickListener(this);
        facebook_signin.setOnClickListener(this);
        google_signin.setOnClickListener(this);
        twitter_signin.setOnClickListener(this);
        // The session callback fires only after onActivityResult forwards the login result to
        // loginButton.
        loginButton.setCallback(new TwitterSessionCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the SDK (in super) and the Twitter button first. Only request code 9001 is
        // read as a Google sign-in result, so it must match the code that sign-in is started with.
        loginButton.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            GoogleLoginUtil.getInstance().handleSignInResult(result, new GoogleLoginCallback(this, result));
        }
    }

    /**
     * Looks up the Twitter user under the current session. The screen name is handed to the
     * callback together with the response.
     */
    public final void loadUserInfo(long userId, final String screenName) {
        // Takes whatever session is active at the moment of the call and builds a new client for
        // it.
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        // The call is enqueued, so the user record reaches TwitterUserCallback asynchronously
        // rather than being returned here.
        new MyTwitterApiClient(session).customService().show(userId).enqueue(new TwitterUserCallback(this, screenName));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skip opens GuideActivity and finishes this screen so going back does not return to
            // sign-in.
            case R.id.skip:
                AndroidSdk.track("skip_click");
                openActivity(this, GuideActivity.class);
                finish();
                break;
            case R.id.google_signin:
                AndroidSdk.track(" google_click");
                // The activity is passed twice, once as the context and once as the second
                // argument signIn needs. The Google result comes back through onActivityResult.
                GoogleLoginUtil.getInstance().signIn(this, this);
                break;
            case R.id.facebook_signin:
                AndroidSdk.track("facebook_click");
                AndroidSdk.login();
                break;
            case R.id.twitter_signin:
                // The visible Twitter image only forwards its click to loginButton, whose click
                // starts the Twitter login flow.
                loginButton.performClick();
                AndroidSdk.track("twitter_click");
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * TwitterApiClient bound to one session, with an extra Retrofit interface. getService builds
     * its implementation.
     */
    static class MyTwitterApiClient extends TwitterApiClient {
        public MyTwitterApiClient(TwitterSession session) {
            super(session);
        }

        public CustomService customService() {
            return getService(CustomService.class);
        }

        interface CustomService {
            /**
             * Relative path under the client's API base URL. The id is sent as the user_id query
             * parameter.
             */
            @GET("/1.1/users/show.json")
            Call<User> show(@Query("user_id") long id);
        }
    }
}
