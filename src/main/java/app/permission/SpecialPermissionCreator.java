/*
 * Parcelable creator that rebuilds FloatWindowHolder from a parcel through its two-argument
 * constructor with null, and allocates FloatWindowHolder arrays.
 */
package app.permission;

import android.os.Parcel;
import android.os.Parcelable;

public final class SpecialPermissionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FloatWindowHolder(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FloatWindowHolder[size];
    }
}
