/*
 * Holds the creation and expiry times and the greeting attached to a packet, read from JSON by
 * Gson and copied through a Parcel. Each Integer gets a presence byte in writeToParcel so that
 * null is kept, and the Parcel constructor reads them in the same order, followed by greeting.
 */
package com.chat.velmetix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Metadata implements Parcelable {
    @SerializedName("created_at")
    public Integer createdAt;

    @SerializedName("expires_at")
    public Integer expiresAt;

    /**
     * This field has no SerializedName, so Gson uses the JSON key that matches the field name.
     */
    public String greeting;

    public Metadata() {}

    public Metadata(Parcel in) {
        // A byte of 0 means the value was null and no int follows.
        if (in.readByte() == 0) {
            createdAt = null;
        } else {
            createdAt = in.readInt();
        }
        if (in.readByte() == 0) {
            expiresAt = null;
        } else {
            expiresAt = in.readInt();
        }
        greeting = in.readString();
    }

    public static final Parcelable.Creator<Metadata> CREATOR = new Parcelable.Creator<Metadata>() {
        @Override
        public Metadata createFromParcel(Parcel in) {
            return new Metadata(in);
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (createdAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(createdAt);
        }
        if (expiresAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(expiresAt);
        }
        dest.writeString(greeting);
    }
}
