package com.chat.velmetix.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The "ext" object of a red envelope detail; it carries no fields the app reads. */
public class Ext implements Parcelable {
    public Ext() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Ext> CREATOR = new Creator<Ext>() {
        @Override public Ext createFromParcel(Parcel in) { return new Ext(); }
        @Override public Ext[] newArray(int size) { return new Ext[size]; }
    };
}
