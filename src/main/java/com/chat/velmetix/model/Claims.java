/*
 * Holds one claim on a packet (who claimed, how much, when and from where), filled from JSON by
 * Gson through the SerializedName keys and passed between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, with a
 * presence byte before each nullable Long.
 */
package com.chat.velmetix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Claims implements Parcelable {
    @SerializedName("user_id")
    public String userId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("amount")
    public Long amount;

    @SerializedName("claim_time")
    public Long claimTime;

    @SerializedName("ip")
    public String ip;

    @SerializedName("device_id")
    public String deviceId;

    /**
     * This field has no SerializedName, so Gson maps it by its own field name; it is still carried
     * through the Parcel as the last byte.
     */
    public boolean bestLuck;

    public Claims() {}

    public Claims(Parcel in) {
        userId = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        // A 0 byte marks a null Long with no value after it, and 1 means a long follows, so a null
        // amount and an amount of 0 stay distinct.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readLong();
        }
        if (in.readByte() == 0) {
            claimTime = null;
        } else {
            claimTime = in.readLong();
        }
        ip = in.readString();
        deviceId = in.readString();
        bestLuck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Claims> CREATOR = new Parcelable.Creator<Claims>() {
        @Override
        public Claims createFromParcel(Parcel in) {
            return new Claims(in);
        }

        @Override
        public Claims[] newArray(int size) {
            return new Claims[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(amount);
        }
        if (claimTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(claimTime);
        }
        dest.writeString(ip);
        dest.writeString(deviceId);
        dest.writeByte((byte) (bestLuck ? 1 : 0));
    }
}
