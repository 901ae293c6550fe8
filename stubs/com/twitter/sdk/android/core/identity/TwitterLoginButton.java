// Stand-in for Twitter Kit's TwitterLoginButton (sign-in, not rebuilt): a tap asks for the
// authorize screen; its result ("user_id", "screen_name") becomes the active session.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {
    public static final String ACTION_AUTHORIZE = "com.twitter.sdk.android.AUTHORIZE";
    public static final int REQUEST_CODE = 0x7e1;
    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> authorize());
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    /**
     * With no callback set and no authorize screen, this reaches callback.failure on a null
     * callback; Twitter Kit's button throws IllegalStateException on a tap without a callback.
     */
    private void authorize() {
        try {
            ((Activity) getContext()).startActivityForResult(new Intent(ACTION_AUTHORIZE), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            callback.failure(new TwitterException("Authorization failed: no authorize screen"));
        }
    }

    /** The activity's onActivityResult hands every result here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("user_id")) {
            TwitterSession session = new TwitterSession(data.getLongExtra("user_id", 0), data.getStringExtra("screen_name"));
            TwitterCore.getInstance().getSessionManager().setActiveSession(session);
            callback.success(new Result<>(session, null));
        } else {
            callback.failure(new TwitterException("Authorization failed, request was canceled."));
        }
    }
}
