// Stand-in for Google sign-in (com.google.android.gms.auth.api.Auth): the sign-in intent asks for an
// account screen; its result carries "email", "displayName" and "photoUrl".
package com.google.android.gms.auth.api;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class Auth {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    public static class GoogleSignInApi {
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(ACTION_SIGN_IN);
        }

        /**
         * Always reports success at once and ignores the client.
         */
        public PendingResult<Status> signOut(GoogleApiClient client) {
            return new PendingResult<>(new Status(0));
        }

        /** A result without an account is a cancelled sign-in (status 12501). */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            // Reads plain extras, not the account the real sign-in activity returns.
            if (data == null || data.getStringExtra("email") == null) {
                return new GoogleSignInResult(null, new Status(12501));
            }
            String photo = data.getStringExtra("photoUrl");
            GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("email"),
                    data.getStringExtra("displayName"), photo == null ? null : Uri.parse(photo));
            return new GoogleSignInResult(account, new Status(0));
        }
    }
}
