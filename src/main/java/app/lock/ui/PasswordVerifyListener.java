package app.lock.ui;

import app.lock.verify.LockVerifier;

import com.ralrazo.applock.page.NumberDot;

/**
 * Checks a completed PIN (verify's numeric flag true). The check runs even when no callback is
 * set.
 */
public final class PasswordVerifyListener implements NumberDot.NumberInputListener {
    public final LockVerifier verifier;
    public final BaseLockFragment.SuccessCallback callback;

    public PasswordVerifyListener(LockVerifier verifier, BaseLockFragment.SuccessCallback callback) {
        this.verifier = verifier;
        this.callback = callback;
    }

    @Override
    public void onInputComplete(String input) {
        if (verifier.verify(input, true) && callback != null) {
            callback.onSuccess();
        }
    }
}
