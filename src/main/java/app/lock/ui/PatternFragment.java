/*
 * onCreateView builds the screen: it inflates the pattern layout, ties the pattern view to a
 * PatternVerifyListener with LockState.verifier and a finisher for this fragment, then adds and
 * inflates a lockout overlay and publishes it in the static lockoutView.
 */
package app.lock.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lock.LayoutIds;
import app.lock.ViewStyler;
import app.lock.state.LockState;

import com.ralrazo.applock.page.MyFrameLayout;
import com.ralrazo.applock.page.SecurityPatternView;

/**
 * The pattern unlock screen, built like NumberFragment's PIN screen.
 */
public class PatternFragment extends BaseLockFragment {
    /** The lockout overlay of the screen shown last; PatternVerifyListener counts wrong patterns in it. */
    public static LockoutView lockoutView;

    /**
     * Returns the overlay of the screen created last, or null before any screen was created; every
     * onCreateView replaces it.
     */
    public static LockoutView getLockoutView() {
        return lockoutView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        MyFrameLayout view = inflateLayout("security_pattern_password", container, inflater.getContext());
        ViewStyler.adaptView(view);
        view.setOverflowCtrl(overflowControl);
        // The pattern view is found by its tag, not by an id.
        SecurityPatternView patternView = view.findViewWithTag("lpv_lock");
        patternView.setOnPatternListener(new PatternVerifyListener(LockState.verifier, patternView,
                new PatternFragmentFinisher(this)));

        ViewStub errorStub = new ViewStub(inflater.getContext(), LayoutIds.security_myforbidden);
        lockoutView = new LockoutView(errorStub);
        // A ViewStub inflates only when it has a parent, so it is added to the root before inflate
        // is called.
        view.addView(errorStub);
        lockoutView.inflate();
        return view;
    }
}
