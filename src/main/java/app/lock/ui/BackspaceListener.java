package app.lock.ui;

import android.view.View;

import com.ralrazo.applock.page.NumberDot;

/**
 * Each click removes the last digit of the dot's input.
 */
public final class BackspaceListener implements View.OnClickListener {
    public final NumberDot dot;

    public BackspaceListener(NumberDot dot) {
        this.dot = dot;
    }

    @Override
    public void onClick(View view) {
        dot.removeLast();
    }
}
