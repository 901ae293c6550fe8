/*
 * Click handler that, like the back listener, sends each tap to the setup activity's onBackPressed
 * and leaves the closing decision to it.
 */
package app.lock;

import android.view.View;

import com.ralrazo.applock.SecuritySetPattern2;

public class ExitClickListener
implements View.OnClickListener {
    public final SecuritySetPattern2 activity;

    public ExitClickListener(SecuritySetPattern2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
