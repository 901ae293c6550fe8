/*
 * Click handler that logs a "Numeric_password" analytics event and then switches the setup
 * activity to numeric entry through setupPasswordView.
 */
package app.lock;

import android.view.View;

import com.android.client.AndroidSdk;
import com.ralrazo.applock.SecuritySetPattern2;

public class NumericPasswordClickListener
implements View.OnClickListener {
    public final SecuritySetPattern2 activity;

    public NumericPasswordClickListener(SecuritySetPattern2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AndroidSdk.track("Numeric_password");
        this.activity.setupPasswordView();
    }
}
