// Stand-in for the ad/analytics/social SDK (com.android.client.AndroidSdk); no ads, no tracking
// server, no social network: only what lets the app's own code run.
package com.android.client;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.android.common.SdkEnv;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidSdk {
    /** The social sign-in screen that login() asks for; its result carries "id", "name", "picture". */
    public static final String ACTION_LOGIN = "com.android.client.LOGIN";
    public static final int REQUEST_LOGIN = 0x5d1;

    private static UserCenterListener userCenterListener;
    private static String profile;

    public static class Builder {
        UserCenterListener userCenterListener;

        public Builder setUserCenterListener(UserCenterListener listener) {
            this.userCenterListener = listener;
            return this;
        }
    }

    public static void onCreate(Context context) {
        SdkEnv.onCreate(context, "android", ".cache");
    }

    public static void onCreate(Activity activity, Builder builder) {
        onCreate(activity);
        userCenterListener = builder.userCenterListener;
    }

    public static void onResume(Activity activity) {
        SdkEnv.setActivity(activity);
    }

    public static void onPause() {
    }

    public static void onStart() {
    }

    public static void onStop() {
    }

    public static void onDestroy() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_LOGIN) {
            return;
        }
        boolean success = resultCode == Activity.RESULT_OK && data != null && data.hasExtra("name");
        if (success) {
            try {
                profile = new JSONObject().put("id", data.getStringExtra("id"))
                        .put("name", data.getStringExtra("name"))
                        .put("picture", data.getStringExtra("picture")).toString();
            } catch (JSONException e) {
                success = false;
            }
        }
        if (userCenterListener != null) {
            userCenterListener.onReceiveLoginResult(success);
        }
    }

    public static void track(String event) {
        Log.d("AndroidSdk", "track " + event);
    }

    public static void track(String category, String action, String label, int value) {
        Log.d("AndroidSdk", "track " + category + "/" + action + "/" + label + "/" + value);
    }

    /** No server here: the extra data names the installed version. */
    public static String getExtraData() {
        return "{\"version\":" + getConfig(8) + "}";
    }

    /** 8: version code, 9: version name, of the installed package. */
    public static String getConfig(int key) {
        Context context = SdkEnv.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (key == 8) {
                return String.valueOf(info.versionCode);
            }
            if (key == 9) {
                return info.versionName;
            }
        } catch (Exception e) {
            Log.w("AndroidSdk", "getConfig " + key, e);
        }
        return key == 8 ? "0" : "";
    }

    public static boolean hasNativeAd(String tag) {
        return false;
    }

    public static View peekNativeAdViewWithLayout(String tag, int layout, Object listener) {
        return null;
    }

    public static void showFullAd(String tag) {
    }

    /** Opens the app's store page. */
    public static void rateUs() {
        Activity activity = SdkEnv.getActivity();
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Log.w("AndroidSdk", "no store app");
        }
    }

    /** Asks the sign-in screen for an account; the answer comes back through onActivityResult. */
    public static void login() {
        Activity activity = SdkEnv.getActivity();
        try {
            activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_LOGIN);
        } catch (ActivityNotFoundException | NullPointerException e) {
            if (userCenterListener != null) {
                userCenterListener.onReceiveLoginResult(false);
            }
        }
    }

    /** The signed-in profile as JSON (id, name, picture), or null when nobody is signed in. */
    public static String me() {
        return profile;
    }

    public static void logout() {
        profile = null;
    }
}
