/*
 * Global-layout listener that pads the bottom of the content view by the soft keyboard's height,
 * so the symptom list stays usable above the keyboard. When the keyboard appears it also scrolls
 * to the last category. When the keyboard hides it removes the padding and commits pending adapter
 * input.
 */
package app.ui.callbacks;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.example.calendar.ui.SymptomActivity;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SymptomActivity activity;
    public final View rootView;
    public final View contentView;

    public KeyboardLayoutListener(SymptomActivity symptomActivity, View rootView, View contentView) {
        this.activity = symptomActivity;
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = rootView.getContext().getResources().getDisplayMetrics().heightPixels;
        // Height covered by the soft keyboard, zero when it is hidden
        int keyboardHeight = screenHeight - rect.bottom;
        if (keyboardHeight != 0) {
            // Layout passes fire often, so comparing with the current padding makes padding,
            // scrolling and committing happen once per change. For example, a screen height of
            // 2000 with a visible bottom of 1200 pads by 800 once.
            if (contentView.getPaddingBottom() != keyboardHeight) {
                contentView.setPadding(0, 0, 0, keyboardHeight);
                activity.recyclerView.scrollToPosition(SymptomActivity.getCategories(activity).size() - 1);
            }
        } else if (contentView.getPaddingBottom() != 0) {
            contentView.setPadding(0, 0, 0, 0);
            SymptomActivity.getAdapter(activity).commitInput();
        }
    }
}
