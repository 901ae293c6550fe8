/*
 * Click handler that forwards every tap on its view to the setup activity's onBackPressed, so the
 * button acts like the system back key.
 */
package app.lock;

import android.view.View;

import com.ralrazo.applock.SecuritySetPattern2;

public class BackClickListener
implements View.OnClickListener {
    public final SecuritySetPattern2 activity;

    public BackClickListener(SecuritySetPattern2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
