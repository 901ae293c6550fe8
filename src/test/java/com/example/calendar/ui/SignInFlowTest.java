/*
 * Checks the sign-in screen end to end: a test starts SignInActivity, with the personal extra when
 * it is opened from settings, taps a provider button and answers the screen that tap started for
 * result. A successful answer sets that provider's login-state pref, stores the account name and
 * photo, toasts once, and then either opens GuideActivity or, in the personal case, returns
 * RESULT_OK; both paths finish the screen. A cancelled answer only toasts and leaves the screen
 * open.
 */
package com.example.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.calendar.util.PrefsUtil;
import app.login.google.ConnectionFailedListener;
import app.login.google.GoogleLoginUtil;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import game.jiujiuliuliu.yule.R;

@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {

    private static SignInActivity start(boolean personal) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class);
        // Without the extra the screen shows its first-run form, with skip visible and back
        // hidden.
        if (personal) {
            intent.putExtra("personal", true);
        }
        return Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
    }

    /** Answers the screen that the tap asked for, as the account app would. */
    private static void answer(SignInActivity activity, int resultCode, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        // Fails with a null pointer if the tap started nothing for a result, so each answer must
        // follow exactly one provider tap.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, data);
    }

    private static String opened(Activity activity) {
        // Reads the next entry of the started-activity queue; a null entry there makes this throw.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void googleSignInStoresTheAccountAndOpensTheGuide() {
        SignInActivity activity = start(false);
        activity.findViewById(R.id.google_signin).performClick();
        // The extras stand for what the account screen returns, under the keys the activity reads.
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("email", "amy@example.com")
                .putExtra("displayName", "Amy").putExtra("photoUrl", "content://photos/amy"));

        assertTrue(PrefsUtil.getBoolean(activity, "google_login_state", false));
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        assertEquals("Amy", PrefsUtil.getString(activity, "accountEmail", null));
        assertEquals("content://photos/amy", PrefsUtil.getString(activity, "accountPhotoUrl", null));
        assertEquals(GuideActivity.class.getName(), opened(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookSignInFromSettingsReturnsOk() {
        SignInActivity activity = start(true);
        // Opened from settings, back is shown and skip is hidden.
        assertEquals(View.VISIBLE, activity.title_back.getVisibility());
        assertEquals(View.INVISIBLE, activity.skip.getVisibility());

        activity.findViewById(R.id.facebook_signin).performClick();
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("id", "7").putExtra("name", "Bea")
                .putExtra("picture", "https://pictures.example/bea.png"));

        assertTrue(PrefsUtil.getBoolean(activity, "facebook_login_state", false));
        assertEquals("Bea", PrefsUtil.getString(activity, "accountEmail", null));
        assertEquals("https://pictures.example/bea.png", PrefsUtil.getString(activity, "accountPhotoUrl", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        // Exactly one toast in total, so a success shows no second message.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void twitterSignInLooksUpTheSessionUser() {
        SignInActivity activity = start(false);
        activity.findViewById(R.id.twitter_signin).performClick();
        // The user id is passed as a long extra.
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("user_id", 42L).putExtra("screen_name", "cleo"));

        assertTrue(PrefsUtil.getBoolean(activity, "twitter_login_state", false));
        assertEquals("cleo", PrefsUtil.getString(activity, "accountEmail", null));
        assertEquals(GuideActivity.class.getName(), opened(activity));
    }

    @Test
    public void failedSignInToastsAndStays() {
        SignInActivity activity = start(false);
        activity.findViewById(R.id.google_signin).performClick();
        // Two cancelled answers in a row give two failure toasts and no login state.
        answer(activity, Activity.RESULT_CANCELED, null);
        activity.findViewById(R.id.facebook_signin).performClick();
        answer(activity, Activity.RESULT_CANCELED, null);

        assertEquals("Sign-in failed, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(PrefsUtil.getBoolean(activity, "google_login_state", false));
        assertFalse(activity.isFinishing());

        // Play services report that the client could not connect
        new ConnectionFailedListener(GoogleLoginUtil.getInstance(), activity).onConnectionFailed(new ConnectionResult(7));
        assertEquals("Could not connect to Google", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipOpensTheGuide() {
        SignInActivity activity = start(false);
        // On the first-run form back is GONE, not merely invisible.
        assertEquals(View.GONE, activity.title_back.getVisibility());
        // Skip needs no account answer: it opens the guide and finishes straight away.
        activity.findViewById(R.id.skip).performClick();

        assertEquals(GuideActivity.class.getName(), opened(activity));
        assertTrue(activity.isFinishing());
    }
}
