/*
 * Parcelable creator that rebuilds ClaimEntry objects from a Parcel and allocates ClaimEntry
 * arrays of the requested size.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class CallStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ClaimEntry(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClaimEntry[size];
    }
}
