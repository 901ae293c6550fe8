/*
 * Builds and hosts the numeric PIN lock screen. createView inflates the layout, wires the
 * NumberDot to a PasswordVerifyListener that calls the success callback on a correct PIN, adds the
 * lockout overlay, sets up backspace and the ten digit buttons after an optional shuffle, and
 * sends taps on the root to the overflow control. onCreateView stores the host activity in a
 * static field that ensurePermissions needs, and passes a finisher that closes the activity on
 * success. onResume clears any partial input.
 */
package app.lock.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.lock.AppUtils;
import app.lock.LayoutIds;
import app.lock.ViewStyler;
import app.lock.state.LockState;
import app.lock.verify.LockVerifier;

import com.ralrazo.applock.BaseApp;
import com.ralrazo.applock.page.MyFrameLayout;
import com.ralrazo.applock.page.NumberDot;

/**
 * 数字界面
 */
public class NumberFragment extends BaseLockFragment {
    /**
     * Shared by all instances. createView calls ensurePermissions, which reads this, so it must be
     * set before createView runs.
     */
    public static Activity activity;
    public View view;


    /**
     * 权限获取工具
     */
    public static boolean ensurePermissions() {
        // Checks read storage, write storage and camera in that order and stops at the first one
        // not granted, then requests all three at once with request code 1 and returns false.
        // Returns true only when all three are granted.
        int permission = ContextCompat.checkSelfPermission(activity,
                "android.permission.READ_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED
                || (permission = ContextCompat
                .checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) != PackageManager.PERMISSION_GRANTED
                || (permission = ContextCompat
                .checkSelfPermission(activity, "android.permission.CAMERA")) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            return false;
        }
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        activity = this.getActivity();
        this.view = createView(inflater, container, overflowControl, new NumberFragmentFinisher(this));
        return view;
    }

    public static View createView(LayoutInflater inflater, ViewGroup container,
                                  OverflowControl overflowControl, SuccessCallback successCallback) {
        LockVerifier verifier = LockState.verifier;
        Context baseContext = LockState.context;
        LayoutInflater layoutInflater;
        // When LockState.context is set, the layout is inflated with an inflater from that
        // context; otherwise the fragment's own inflater is used.
        if (baseContext != null) {
            layoutInflater = LayoutInflater.from(baseContext);
        } else {
            layoutInflater = inflater;
        }
        MyFrameLayout view = inflateLayout(
                "security_number_password", container, layoutInflater.getContext());
        ViewStyler.adaptView(view);
        view.setOverflowCtrl(overflowControl);
        NumberDot dot = view.findViewWithTag("passwd_dot_id");
        dot.setInputListener(new PasswordVerifyListener(verifier, successCallback));
        // The result is ignored: the keypad is built either way, and a missing permission only
        // triggers a request.
        ensurePermissions();
        dot.clear();

        // The stub is built in code and added as a child before inflate, because
        // LockoutView.inflate returns early for a stub with no parent.
        ViewStub errorStub = new ViewStub(BaseApp.getAppContext(), LayoutIds.security_myforbidden);
        LockoutView lockoutView = new LockoutView(errorStub);
        dot.setLockoutView(lockoutView);
        view.addView(errorStub);
        lockoutView.inflate();
        view.findViewWithTag("backspace").setOnClickListener(new BackspaceListener(dot));

        String[] buttonTags = new String[]{"button0", "button1", "button2", "button3", "button4", "button5", "button6", "button7", "button8", "button9"};
        // Shuffling happens before the listeners are set; since they read the button text, a
        // shuffled button enters the digit it now shows.
        AppUtils.shuffleButtons(verifier, view, buttonTags);

        DigitClickListener listener = new DigitClickListener(dot);
        // One listener instance serves all ten buttons.
        for (String tag : buttonTags) {
            view.findViewWithTag(tag).setOnClickListener(listener);
        }

        // Taps outside the keys go to the overflow control, which clicks its button only while its
        // container is visible.
        view.setOnClickListener(overflowControl.clickListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference makes onResume skip clearing until a new view is created.
        if (this.view != null) {
            ViewGroup parent = (ViewGroup) getView();
            if (parent != null) {
                parent.removeView(this.view);
            }
            this.view = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Discards any partial input each time the fragment comes back to the foreground.
        if (this.view != null) {
            ((NumberDot) this.view.findViewWithTag("passwd_dot_id")).clear();
        }
    }
}
