/*
 * Carries one picked media item, a path plus an image or video kind, through an Intent. The parcel
 * holds two strings, the path and then the kind's enum name, and the write and read sides must
 * keep that order.
 */
package com.chat.base.glide;

import android.os.Parcel;
import android.os.Parcelable;

/** One media item picked in the gallery: local path and kind; parcelable so it can go into an Intent. */
public class ChooseResult implements Parcelable {
    public String path;
    public ChooseResultModel model;

    public ChooseResult() {
    }

    public ChooseResult(Parcel parcel) {
        path = parcel.readString();
        String m = parcel.readString();
        // A null kind travels as a null string and comes back as null; any other string must match
        // a constant name, or valueOf throws.
        model = m == null ? null : ChooseResultModel.valueOf(m);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(model == null ? null : model.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChooseResult> CREATOR = new Creator<ChooseResult>() {
        @Override
        public ChooseResult createFromParcel(Parcel source) {
            return new ChooseResult(source);
        }

        @Override
        public ChooseResult[] newArray(int size) {
            return new ChooseResult[size];
        }
    };
}
