package com.chat.uikit.contacts;

import android.os.Parcel;

/**
 * A friend row of the contacts UI, as app.parcel.ParcelableFactory rebuilds it from a parcel.
 * Nothing in the program writes one or reads a field of it, so it carries no fields and reads nothing.
 */
public class FriendUIEntity {
    public FriendUIEntity(Parcel in) {
    }
}
