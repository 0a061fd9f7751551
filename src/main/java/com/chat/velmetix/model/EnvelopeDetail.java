/*
 * Describes a whole packet as returned in JSON, with amounts and counts, status, channel and
 * users, the list of claims and nested metadata and ext objects, and lets it travel in a Parcel.
 * Gson fills the fields by their SerializedName keys. writeToParcel and the Parcel constructor
 * walk the same field order, writing Claims as a typed list and metadata and ext as Parcelables
 * that write their own contents. Each nullable number is preceded by a 0/1 presence byte so that
 * null survives the round trip.
 */
package com.chat.velmetix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class EnvelopeDetail implements Parcelable {
    @SerializedName("packet_id")
    public String packetId;

    @SerializedName("type")
    public String type;

    @SerializedName("channel_id")
    public String channelId;

    /**
     * A primitive byte, so a missing channel_type stays 0 rather than null, and it is written with
     * no presence byte.
     */
    @SerializedName("channel_type")
    public byte channelType;

    @SerializedName("sender_uid")
    public String senderUid;

    @SerializedName("receiver_uid")
    public String receiverUid;

    /**
     * totalAmount is an Integer while remainAmount is a Long, so each must be read back with the
     * matching readInt or readLong or the stream goes out of step.
     */
    @SerializedName("total_amount")
    public Integer totalAmount;

    @SerializedName("total_count")
    public Integer totalCount;

    @SerializedName("remain_amount")
    public Long remainAmount;

    @SerializedName("remain_count")
    public Integer remainCount;

    @SerializedName("status")
    public String status;

    @SerializedName("claims")
    public List<Claims> claims;

    @SerializedName("metadata")
    public Metadata metadata;

    @SerializedName("ext")
    public Ext ext;

    public EnvelopeDetail() {}

    public EnvelopeDetail(Parcel in) {
        packetId = in.readString();
        type = in.readString();
        channelId = in.readString();
        channelType = in.readByte();
        senderUid = in.readString();
        receiverUid = in.readString();
        // Each ternary reads the presence byte first and only then the value, mirroring the
        // if/else blocks in writeToParcel. For example, a null totalCount is written as the single
        // byte 0 and read back as null without consuming an int.
        totalAmount = in.readByte() == 0 ? null : in.readInt();
        totalCount = in.readByte() == 0 ? null : in.readInt();
        remainAmount = in.readByte() == 0 ? null : in.readLong();
        remainCount = in.readByte() == 0 ? null : in.readInt();
        status = in.readString();
        // readTypedList fills a list it is given, so a fresh ArrayList is created first, and each
        // entry is rebuilt through Claims.CREATOR.
        claims = new ArrayList<>();
        in.readTypedList(claims, Claims.CREATOR);
        // Passing the concrete types' class loaders lets readParcelable resolve the class name
        // that writeParcelable stored ahead of each object's data.
        metadata = in.readParcelable(Metadata.class.getClassLoader());
        ext = in.readParcelable(Ext.class.getClassLoader());
    }

    public static final Parcelable.Creator<EnvelopeDetail> CREATOR = new Parcelable.Creator<EnvelopeDetail>() {
        @Override
        public EnvelopeDetail createFromParcel(Parcel in) {
            return new EnvelopeDetail(in);
        }

        @Override
        public EnvelopeDetail[] newArray(int size) {
            return new EnvelopeDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "EnvelopeDetail{" +
                "packetId='" + packetId + '\'' +
                ", type='" + type + '\'' +
                ", channelId='" + channelId + '\'' +
                ", channelType=" + channelType +
                ", senderUid='" + senderUid + '\'' +
                ", receiverUid='" + receiverUid + '\'' +
                ", totalAmount=" + totalAmount +
                ", totalCount=" + totalCount +
                ", remainAmount=" + remainAmount +
                ", remainCount=" + remainCount +
                ", status='" + status + '\'' +
                ", claims=" + claims +
                ", metadata=" + metadata +
                ", ext=" + ext +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packetId);
        dest.writeString(type);
        dest.writeString(channelId);
        dest.writeByte(channelType);
        dest.writeString(senderUid);
        dest.writeString(receiverUid);
        if (totalAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalAmount);
        }
        if (totalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalCount);
        }
        if (remainAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(remainAmount);
        }
        if (remainCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remainCount);
        }
        dest.writeString(status);
        dest.writeTypedList(claims);
        dest.writeParcelable(metadata, flags);
        dest.writeParcelable(ext, flags);
    }
}
