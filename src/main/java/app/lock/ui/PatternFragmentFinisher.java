/*
 * Success callback for the pattern screen: finishes the fragment's host activity once a pattern is
 * accepted.
 */
package app.lock.ui;

public class PatternFragmentFinisher implements BaseLockFragment.SuccessCallback {
    public final PatternFragment fragment;

    public PatternFragmentFinisher(PatternFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.getActivity().finish();
    }
}
