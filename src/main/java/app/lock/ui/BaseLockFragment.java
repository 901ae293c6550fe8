/*
 * Subclasses inflate their screen by layout name with inflateLayout and hand their own
 * overflowControl to the MyFrameLayout root, as PatternFragment does.
 */
package app.lock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralrazo.applock.page.MyFrameLayout;

/**
 * Base of the unlock fragments: the overflow control of the screen and the callback of a right
 * input.
 */
public class BaseLockFragment extends Fragment {
    public OverflowControl overflowControl = new OverflowControl();

    /** Inflates the layout of that name, whose root is a MyFrameLayout, without attaching it. */
    public static MyFrameLayout inflateLayout(String name, ViewGroup container, Context context) {
        // A name with no layout gives id 0, on which inflate fails, and a root of another class
        // fails the cast.
        int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        return (MyFrameLayout) LayoutInflater.from(context).inflate(id, container, false);
    }

    public interface SuccessCallback {
        void onSuccess();
    }
}
