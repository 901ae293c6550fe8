/*
 * Only the end of the animation matters: it compares where the list came to rest with the midpoint
 * of its two end positions and stores the result in the layout's scrollState.
 */
package app.calendar.widget;

import android.animation.Animator;

import com.example.calendar.view.MyFrameLayout;

/**
 * Ends MyFrameLayout's settle animation: the list ends either below the whole month (expanded,
 * state 100) or below the one remaining row (collapsed, state 200), and the layout keeps that
 * state for its next layout and settle.
 */
public class ListAnimatorListener implements Animator.AnimatorListener {
    public final MyFrameLayout layout;

    public ListAnimatorListener(MyFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Half the expanded month lies between the two end positions of the list top.
        int middle = MyFrameLayout.getHeaderHeight(layout) + MyFrameLayout.getExpandedHeight(layout) / 2;
        // Example: a header of 100 and an expanded month of 600 give a middle of 400, so a list
        // top of 450 sets 100 and a top of exactly 400 sets 200.
        layout.scrollState = MyFrameLayout.getListView(layout).getTop() > middle ? 100 : 200;
    }

    /**
     * The other animator events need no action.
     */
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
