/*
 * Tracks whether the user is in the EEA and whether they agreed to personalized ads, using the
 * Google consent library, and turns that into ad-request extras. init must run first: it reloads
 * the last saved state so that getExtras gives an answer before any network reply. start then asks
 * the library for a fresh status. That reply either opens the consent form through showForm or
 * saves the state right away. When a form is shown, the state is saved only once the user closes
 * it. The three cache keys are always written together, so they stay in step with each other.
 */
package com.support.gdpr;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.android.common.SdkCache;
import com.android.common.SdkEnv;
import com.android.common.SdkLog;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.support.google.ConsentProvider;
import com.support.google.SdkSettings;

import java.net.URL;

public class Consent implements ConsentProvider {
    private Context context;
    private ConsentForm consentForm;
    private SdkSettings.ConsentConfig config;
    /**
     * Set once and never cleared, so consent is requested at most once per instance, even when
     * that request fails.
     */
    private boolean started;
    private boolean inEea;
    private boolean eeaRequired;
    private ConsentStatus consentStatus;

    /**
     * Failed form attempts before giving up. The pre-decrement goes 3→2, 2→1 and 1→0, scheduling a
     * retry each time, then 0→-1 stops. So the form gets one first try plus at most three retries.
     */
    private int retriesLeft = 3;

    @Override
    public boolean isEeaRequired() {
        return eeaRequired;
    }

    @Override
    public boolean isEea() {
        return inEea;
    }

    @Override
    public Bundle getExtras() {
        // Only an explicit PERSONALIZED status leaves the request untouched. NON_PERSONALIZED and
        // UNKNOWN both add npa=1, which is the AdMob extra for non-personalized ads.
        if( consentStatus == ConsentStatus.PERSONALIZED)
            return null;
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return  extras;
    }

    @Override
    public void init(Context context, SdkSettings.ConsentConfig config) {
        // Without config, start and showForm would fail later on config.publisherId and
        // config.privacyUrl, so init fails fast here instead.
        if (config == null) {
            throw new RuntimeException("gdpr config is empty");
        }
        this.context = context;
        this.config = config;
        // With no saved values, the defaults are: EEA consent assumed required, not in the EEA,
        // and a status of NON_PERSONALIZED. This keeps ads non-personalized until a real answer
        // arrives.
        eeaRequired = SdkCache.cache().getBoolean("__EEA_REQUIRE__", true);
        inEea = SdkCache.cache().getBoolean("__EEA__", false);
        consentStatus = SdkCache.cache().getBoolean("__EEA_STATUS__", false) ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED;
    }

    @Override
    public void start() {
        if( started ) {
            return;
        }
        started = true;

        SdkLog.log("Consent#start " + config.publisherId);
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        consentInformation.addTestDevice("0CE3087180C0906BF7A5437369721923");
        consentInformation.addTestDevice("B267A4E81DA49824C038E8E0EBCECBB0");
        consentInformation.addTestDevice("C7CA9587CD37EE81CF7734878C5CC96E");
        consentInformation.addTestDevice("82C6EA4B007509300BC5D4AFC618FF48");

        consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);

        // The library takes an array of publisher ids, and only the single configured id is sent.
        String[] publisherIds = {config.publisherId};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus status) {
                consentStatus = status;
                inEea = ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
                // User's consent status successfully updated.
                eeaRequired = inEea;
                SdkLog.log("Consent#success " + status + " EEA " + inEea);
                // The form is shown only for an EEA user whose status is still UNKNOWN. In that
                // case nothing is cached here, and the form's close callback saves the result.
                // Every other outcome is saved at once.
                if( eeaRequired && status == ConsentStatus.UNKNOWN) {
                    SdkEnv.post(new Runnable() {
                        @Override
                        public void run() {
                            showForm();
                        }
                    });
                }
                else {
                    SdkCache.cache().saveObject("__EEA_REQUIRE__", eeaRequired);
                    SdkCache.cache().saveObject("__EEA__", inEea);
                    SdkCache.cache().saveObject("__EEA_STATUS__", consentStatus == ConsentStatus.PERSONALIZED);
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // On failure, the status the library already holds stands in for the fresh reply.
                consentStatus = ConsentInformation.getInstance(context).getConsentStatus();
                inEea = ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
                // An unknown status is treated as non-personalized, so getExtras still adds npa=1
                // after a failed update.
                if( consentStatus == ConsentStatus.UNKNOWN )
                    consentStatus = ConsentStatus.NON_PERSONALIZED;
                // After a failure, consent is always marked as required, whatever the location
                // check returned.
                eeaRequired = true;
                // User's consent status failed to update.
                SdkLog.log("Consent#error " + errorDescription + " EEA " + inEea + " status " + consentStatus );
                if( inEea && consentStatus == ConsentStatus.UNKNOWN) {
                    SdkEnv.post(new Runnable() {
                        @Override
                        public void run() {
                            showForm();
                        }
                    });
                }
                else {
                    SdkCache.cache().saveObject("__EEA_REQUIRE__", eeaRequired);
                    SdkCache.cache().saveObject("__EEA__", inEea);
                    SdkCache.cache().saveObject("__EEA_STATUS__", consentStatus == ConsentStatus.PERSONALIZED);
                }
            }
        });
    }

    @Override
    public void showForm() {
        SdkLog.log("Consent#collect with " + config.privacyUrl );
        Activity activity = null;
        URL privacyUrl;
        try {

            activity = SdkEnv.getActivity();
            if( activity == null || activity.isFinishing() ) {
                throw new RuntimeException("Activity is not valid");
            }
            // isDestroyed exists only from API 17 (JELLY_BEAN_MR1). On older devices only the
            // isFinishing check above applies.
            if( ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && activity.isDestroyed() ) {
                throw new RuntimeException("Activity is destroyed");
            }
            // A missing or malformed privacyUrl throws here and goes down the same retry path as
            // an invalid activity.
            privacyUrl = new URL(config.privacyUrl);
        } catch (Exception e) {
            e.printStackTrace();

            SdkEnv.toast( e.getMessage() );
            // Each failure shows a toast with the exception message and schedules another showForm
            // call 1000 ms later, until retriesLeft runs out.
            if( (--retriesLeft) >= 0 ) {
                SdkEnv.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        showForm();
                    }
                }, 1000);
            }
            return;
        }

        consentForm = new ConsentForm.Builder(activity, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        SdkLog.log("ConsentF#loaded" );
                        // Clearing consentForm after the first show means a repeated loaded
                        // callback cannot show the form twice. If show throws, the form is still
                        // dropped and is not retried.
                        if(consentForm != null) {
                            try {
                                consentForm.show();
                            }
                            catch (Exception | Error e) {
                                e.printStackTrace();
                                SdkLog.log("Consent#error " + e.getLocalizedMessage());
                            }
                            consentForm = null;
                        }
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                        SdkLog.log("ConsentF#opened" );
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        SdkLog.log("ConsentF#closed " + consentStatus );
                        // The parameter shadows the field, so Consent.this is needed. The status
                        // is also written back to the library so that its own stored value matches
                        // what was cached.
                        Consent.this.consentStatus = consentStatus;
                        ConsentInformation.getInstance(Consent.this.context).setConsentStatus(consentStatus);
                        SdkCache.cache().saveObject("__EEA_REQUIRE__", eeaRequired);
                        SdkCache.cache().saveObject("__EEA__", inEea);
                        SdkCache.cache().saveObject("__EEA_STATUS__", consentStatus == ConsentStatus.PERSONALIZED);
                        // Consent form was closed.
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // A form error only logs and shows a toast. There is no retry, and the
                        // cached state is left as it was.
                        SdkLog.log("ConsentF#error " + errorDescription );
                        SdkEnv.toast(errorDescription);
                        // Consent form error.
                    }
                })
                .withNonPersonalizedAdsOption()
                .withPersonalizedAdsOption()
                .build();

        // Loading is asynchronous, and the form appears only through onConsentFormLoaded.
        consentForm.load();
    }
}
