package item;

import android.os.Parcel;

/**
 * A value that app.parcel.ParcelableFactory rebuilds from a parcel. Nothing in the program writes
 * one or reads a field of it, so it carries no fields and reads nothing.
 */
public class ParcelItem {
    public ParcelItem(Parcel in) {
    }
}
