/*
 * Forwards a tap to the overflow control's button, but only while the control's container is
 * visible.
 */
package app.lock.ui;

import android.view.View;

public class OverflowClickListener implements View.OnClickListener {
    public final OverflowControl control;

    public OverflowClickListener(OverflowControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View view) {
        if (control.isVisible()) {
            control.clickButton();
        }
    }
}
