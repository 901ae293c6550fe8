/*
 * Runs Google sign-in and sign-out through a single GoogleApiClient, kept on a lazily created
 * shared instance. signIn builds a client that asks for the account email, binds it to the
 * FragmentActivity with enableAutoManage, and launches the sign-in screen with request code 9001.
 * The caller must pass the result it receives back to handleSignInResult, which turns it into one
 * SignInListener callback. signOut sends the sign-out request and drops the client, so the next
 * signIn starts from scratch.
 */
package app.login.google;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleLoginUtil {
    public static GoogleLoginUtil instance;

    /**
     * The lock is taken only while the instance is still null. The inner check keeps concurrent
     * first calls from creating two instances.
     */
    public static GoogleLoginUtil getInstance() {
        if (instance == null) {
            synchronized (GoogleLoginUtil.class) {
                if (instance == null) {
                    instance = new GoogleLoginUtil();
                }
            }
        }
        return instance;
    }

    public void signIn(Activity activity, FragmentActivity fragmentActivity) {
        try {
            // Any previous client is released first, connected or not, because one activity can
            // auto-manage only one client at a time and a second enableAutoManage call would throw.
            if (apiClient != null) {
                apiClient.stopAutoManage(fragmentActivity);
                if (apiClient.isConnected()) {
                    apiClient.disconnect();
                }
                apiClient = null;
            }
            Log.e("GoogleLoginUtil", "login=");
            // DEFAULT_SIGN_IN asks for basic profile data, and requestEmail adds the email address
            // that handleSignInResult passes on.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            apiClient = new GoogleApiClient.Builder(fragmentActivity)
                    .enableAutoManage(fragmentActivity, new ConnectionFailedListener(this, fragmentActivity))
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
            // 9001 is the request code the calling activity's onActivityResult must check for
            // before building the GoogleSignInResult.
            activity.startActivityForResult(signInIntent, 9001);
        } catch (Exception e) {
            // Errors are only logged; no SignInListener call follows, so the caller hears nothing
            // of a failure here.
            e.printStackTrace();
        }
    }

    /**
     * Shared by signIn and signOut; null means no client has been built since the last sign-out.
     */
    public GoogleApiClient apiClient = null;

    public void signOut(FragmentActivity activity) {
        try {
            Log.e("GoogleLoginUtil", "signOut=");
            // Without a client there is nothing to sign out, which happens when signIn never ran
            // or signOut already cleared it.
            if (apiClient == null) {
                return;
            }
            Log.e("GoogleLoginUtil", "signOut= =====");
            // The sign-out outcome arrives asynchronously in SignOutCallback; the client is
            // dropped below without waiting for it.
            Auth.GoogleSignInApi.signOut(apiClient)
                    .setResultCallback(new SignOutCallback(this));
            if (apiClient != null) {
                if (apiClient.isConnected()) {
                    apiClient.stopAutoManage(activity);
                    apiClient.disconnect();
                }
                apiClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleSignInResult(GoogleSignInResult result, SignInListener signInListener) {
        // With no listener, nothing can be reported, so the result is not even read.
        if (signInListener == null) {
            return;
        }
        if (result == null) {
            if (signInListener != null) {
                signInListener.onSignInFailed();
            }
            return;
        }
        Log.e("googlelogin", result.getStatus().toString());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (signInListener != null) {
                // getPhotoUrl can be null when the account has no profile picture, so listeners
                // must accept a null Uri.
                signInListener.onSignInSucceeded(acct.getEmail(), acct.getPhotoUrl());
            }
        } else {
            if (signInListener != null) {
                signInListener.onSignInFailed();
            }
        }
    }

    /**
     * For a non-null listener, each handleSignInResult call produces exactly one of these two
     * calls.
     */
    public interface SignInListener {
        void onSignInSucceeded(String email, Uri profilePic);

        void onSignInFailed();
    }
}
