/*
 * Enters the first character of the clicked button's text into the NumberDot, so the shown label,
 * not the tag, decides the digit.
 */
package app.lock.ui;

import android.view.View;
import android.widget.TextView;

import com.ralrazo.applock.page.NumberDot;

public final class DigitClickListener implements View.OnClickListener {
    public final NumberDot dot;

    public DigitClickListener(NumberDot dot) {
        this.dot = dot;
    }

    @Override
    public void onClick(View view) {
        dot.setNumber(((TextView) view).getText().charAt(0));
    }
}
