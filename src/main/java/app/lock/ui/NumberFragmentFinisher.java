/*
 * Success callback for the PIN screen: finishes the fragment's host activity once the PIN is
 * accepted.
 */
package app.lock.ui;

public class NumberFragmentFinisher implements BaseLockFragment.SuccessCallback {
    public final NumberFragment fragment;

    public NumberFragmentFinisher(NumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.getActivity().finish();
    }
}
