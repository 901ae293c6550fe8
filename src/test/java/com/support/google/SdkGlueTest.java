/*
 * Checks two pieces of SDK glue: the string cipher set up by SupportManager.initialize, and the
 * consent form that stores the user's choice. Both run on a bare Robolectric activity, whose
 * ".cache" preferences hold the key the cipher is built from.
 */
package com.support.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.support.gdpr.Consent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkGlueTest {

    @Test
    public void encryptThenDecryptGivesBackTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> extras = new ArrayList<>();
        // initialize is expected to hand exactly one extra to the listener.
        SupportManager.initialize(activity, extras::add);

        String secret = SupportManager.encrypt("cycle 28 days");
        assertNotNull(secret);
        // The encrypted text must differ from the input and decrypt back to it.
        assertNotEquals("cycle 28 days", secret);
        assertEquals("cycle 28 days", SupportManager.decrypt(secret));
        assertEquals(1, extras.size());

        // a key shorter than 16 characters is padded as well
        activity.getSharedPreferences(".cache", 0).edit().putString("__KEY__", "k3y").commit();
        SupportManager.initialize(activity, extras::add);
        assertEquals("cycle 28 days", SupportManager.decrypt(SupportManager.encrypt("cycle 28 days")));
    }

    @Test
    public void consentFormStoresTheChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager is initialized without a listener before Consent reads its settings.
        SupportManager.initWithoutListener(activity);
        SdkSettings.ConsentConfig config = new SdkSettings.ConsentConfig();
        config.publisherId = "pub-1";
        config.privacyUrl = "https://example.com/privacy";
        Consent consent = new Consent();
        consent.init(activity, config);
        // Before any choice is made, init yields extras.
        assertNotNull(consent.getExtras());

        consent.start();
        ShadowLooper.idleMainLooper();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // Accepts the form, then lets the looper run the click's work.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(consent.isEea());
        // Once a choice is made, no extras are returned, and a fresh Consent on the same activity
        // reads the stored choice.
        assertNull(consent.getExtras());
        Consent again = new Consent();
        again.init(activity, config);
        assertNull(again.getExtras());
    }
}
