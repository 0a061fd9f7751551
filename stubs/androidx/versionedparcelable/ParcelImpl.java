// Stand-in for androidx.versionedparcelable (not served here): ParcelImpl, a parcel wrapper of a versioned parcelable.
package androidx.versionedparcelable;

import android.os.Bundle;
import android.os.Parcel;

/** The wrapped object's fields, kept as the bundle read from the parcel. */
public class ParcelImpl {
    public final Bundle fields;

    public ParcelImpl(Parcel in) {
        fields = in.readBundle(ParcelImpl.class.getClassLoader());
    }
}
