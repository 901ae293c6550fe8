// Stand-in for Twitter Kit's TwitterLoginButton (sign-in, not rebuilt): a tap asks for the
// authorize screen; its result ("user_id", "screen_name") becomes the active session.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import b.d.a.a.a.D;
import b.d.a.a.a.E;
import b.d.a.a.a.G;
import b.d.a.a.a.c_2;
import b.d.a.a.a.q;

public class TwitterLoginButton extends Button {
    public static final String ACTION_AUTHORIZE = "com.twitter.sdk.android.AUTHORIZE";
    public static final int REQUEST_CODE = 0x7e1;
    private c_2<G> callback;

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> authorize());
    }

    public void setCallback(c_2<G> callback) {
        this.callback = callback;
    }

    private void authorize() {
        try {
            ((Activity) getContext()).startActivityForResult(new Intent(ACTION_AUTHORIZE), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            callback.a(new E("Authorization failed: no authorize screen"));
        }
    }

    /** The activity's onActivityResult hands every result here. */
    public void a(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("user_id")) {
            G session = new G(data.getLongExtra("user_id", 0), data.getStringExtra("screen_name"));
            D.f().g().a(session);
            callback.a(new q<>(session));
        } else {
            callback.a(new E("Authorization failed, request was canceled."));
        }
    }
}
