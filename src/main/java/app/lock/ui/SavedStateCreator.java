/*
 * Parcelable creator for the pattern view's saved state: rebuilds each SavedState from a parcel,
 * passing null as the second argument, and allocates typed arrays of the requested size.
 */
package app.lock.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrazo.applock.page.SecurityPatternView;

public final class SavedStateCreator implements Parcelable.Creator<SecurityPatternView.SavedState> {
    @Override
    public SecurityPatternView.SavedState createFromParcel(Parcel in) {
        return new SecurityPatternView.SavedState(in, null);
    }

    @Override
    public SecurityPatternView.SavedState[] newArray(int size) {
        return new SecurityPatternView.SavedState[size];
    }
}
