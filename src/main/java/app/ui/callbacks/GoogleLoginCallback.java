/*
 * Handles the outcome of a Google sign-in started from SignInActivity. On success it shows a
 * toast, sets the google_login_state flag, stores a name and photo URL under the shared account
 * keys, signs the Google client out, then either opens GuideActivity or returns RESULT_OK to the
 * caller before finishing. On failure it only shows a toast, and only when no earlier Google login
 * was recorded.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.net.Uri;

import app.calendar.util.PrefsUtil;
import app.login.google.GoogleLoginUtil;

import com.deb.jump.R;
import com.example.calendar.ui.GuideActivity;
import com.example.calendar.ui.SignInActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class GoogleLoginCallback implements GoogleLoginUtil.SignInListener {
    public final SignInActivity activity;
    public final GoogleSignInResult signInResult;

    public GoogleLoginCallback(SignInActivity signInActivity, GoogleSignInResult googleSignInResult) {
        this.activity = signInActivity;
        this.signInResult = googleSignInResult;
    }

    @Override
    public void onSignInSucceeded(String email, Uri photoUri) {
        activity.showToast(activity.getString(R.style.Theme_AppCompat_Light_Dialog_Alert));
        PrefsUtil.put(activity, "google_login_state", true);
        // The account comes from the result given at construction, not from the listener
        // arguments, and it may be null.
        GoogleSignInAccount account = signInResult.getSignInAccount();
        // A null email skips this whole block, so no name is stored even when the account has a
        // display name.
        if (email != null) {
            // Prefer the display name over the e-mail when the account has one
            String displayName = null;
            if (account != null) {
                displayName = account.getDisplayName();
            }
            if (displayName != null) {
                email = displayName;
            }
            PrefsUtil.put(activity, "accountEmail", email);
        }
        if (photoUri != null) {
            PrefsUtil.put(activity, "accountPhotoUrl", photoUri.toString());
        }
        GoogleLoginUtil.getInstance().signOut(activity);
        // When isPersonal is false, GuideActivity opens; when it is true, RESULT_OK is set for the
        // caller. In both cases finish runs next.
        if (!SignInActivity.isPersonal(activity)) {
            activity.openActivity(activity, GuideActivity.class);
        } else {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    @Override
    public void onSignInFailed() {
        // A true flag left by an earlier success suppresses the failure toast.
        boolean loggedIn = PrefsUtil.getBoolean(activity, "google_login_state", false);
        if (!loggedIn) {
            activity.showToast(activity.getString(R.style.Theme_AppCompat_Light_Dialog));
        }
    }
}
