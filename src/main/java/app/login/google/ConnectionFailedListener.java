/*
 * Handles a failed Google API client connection for GoogleLoginUtil.signIn. It logs the failure
 * and shows a long toast, built from a string resource, in the activity that started sign-in.
 */
package app.login.google;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.deb.jump.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Google 登录连接失败回调。
 */
public class ConnectionFailedListener implements
        GoogleApiClient.OnConnectionFailedListener {

    public final GoogleLoginUtil loginUtil;
    public final FragmentActivity activity;

    public ConnectionFailedListener(GoogleLoginUtil loginUtil,
            FragmentActivity activity) {
        this.loginUtil = loginUtil;
        this.activity = activity;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e("GoogleLoginUtil", "登陆失败");
        // The toast uses the given FragmentActivity both as its context and to resolve the
        // message.
        Toast.makeText(activity,
                activity.getString(R.style.Base_Widget_AppCompat_Light_ActionBar_TabText), Toast.LENGTH_LONG)
                .show();
    }
}
