/*
 * Holds an overflow container and button; clickButton simulates a press, and clickListener is set
 * on the numeric lock screen's root so stray taps reach it.
 */
package app.lock.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class OverflowControl {
    public LinearLayout container;
    public ImageButton button;
    public View.OnClickListener clickListener = new OverflowClickListener(this);

    public boolean isVisible() {
        // A null container counts as hidden.
        return container != null && container.getVisibility() == View.VISIBLE;
    }

    public void clickButton() {
        if (button != null) {
            button.performClick();
        }
    }

}
