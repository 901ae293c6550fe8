// Stand-in for the SDK's consent provider interface (com.support.google.ConsentProvider), as com.support.gdpr.Consent implements it.
package com.support.google;

import android.content.Context;
import android.os.Bundle;

public interface ConsentProvider {
    boolean isEeaRequired();

    boolean isEea();

    Bundle getExtras();

    void init(Context context, SdkSettings.ConsentConfig config);

    void start();

    void showForm();
}
