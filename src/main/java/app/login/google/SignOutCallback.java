/*
 * Receives the asynchronous Status of the sign-out request sent by GoogleLoginUtil.signOut and
 * logs it; nothing else waits on the outcome.
 */
package app.login.google;

import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Google 登出结果回调。
 */
public class SignOutCallback implements ResultCallback<Status> {

    public final GoogleLoginUtil loginUtil;

    public SignOutCallback(GoogleLoginUtil loginUtil) {
        this.loginUtil = loginUtil;
    }

    @Override
    public void onResult(Status status) {
        Log.e("GoogleLoginUtil", "signOut status=" + status);
    }
}
