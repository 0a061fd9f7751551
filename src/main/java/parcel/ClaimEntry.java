package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable entry that carries no values of its own; CallStateCreator rebuilds it. */
public final class ClaimEntry implements Parcelable {
    public static final Parcelable.Creator CREATOR = new CallStateCreator();

    public ClaimEntry() {
    }

    ClaimEntry(Parcel parcel, Object unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
