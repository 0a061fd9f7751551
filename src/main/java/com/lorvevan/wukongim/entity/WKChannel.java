/*
 * A channel record that can cross Android component boundaries as a Parcel. The protected Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR exposes
 * that constructor to the framework. Both sides must change together, because a field added to
 * only one side shifts every later read. createdAt, updatedAt and localExtra are not written, so a
 * parcelled copy has them null.
 */
package com.lorvevan.wukongim.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/** A chat channel (a person or a group) with its settings and extras. */
public class WKChannel implements Parcelable {
    public String channelID;
    public byte channelType;
    public String channelName;
    public String channelRemark;
    public String avatar;
    public String avatarCacheKey;
    public int receipt;
    public int robot;
    public int follow;
    public int top;
    public int mute;
    public int status;
    public int isDeleted;
    /** 1 when the channel is muted for its members (no calls). */
    public int forbidden;
    public long version;
    public String username;
    public String category;
    public String createdAt;
    public String updatedAt;
    /**
     * Its values must be Serializable for writeSerializable to put the map in a parcel.
     */
    public HashMap<String, Object> remoteExtraMap;
    public HashMap<String, Object> localExtra;

    public WKChannel() {
    }

    /**
     * Only the id and type are set; the numeric flags start at 0 and the other fields at null.
     */
    public WKChannel(String channelID, byte channelType) {
        this.channelID = channelID;
        this.channelType = channelType;
    }

    @SuppressWarnings("unchecked")
    protected WKChannel(Parcel in) {
        channelID = in.readString();
        channelType = in.readByte();
        channelName = in.readString();
        channelRemark = in.readString();
        avatar = in.readString();
        avatarCacheKey = in.readString();
        receipt = in.readInt();
        robot = in.readInt();
        follow = in.readInt();
        top = in.readInt();
        mute = in.readInt();
        status = in.readInt();
        isDeleted = in.readInt();
        forbidden = in.readInt();
        version = in.readLong();
        username = in.readString();
        category = in.readString();
        // This is read last, matching its place after category in writeToParcel; the unchecked
        // cast assumes a HashMap was written.
        remoteExtraMap = (HashMap<String, Object>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelID);
        dest.writeByte(channelType);
        dest.writeString(channelName);
        dest.writeString(channelRemark);
        dest.writeString(avatar);
        dest.writeString(avatarCacheKey);
        dest.writeInt(receipt);
        dest.writeInt(robot);
        dest.writeInt(follow);
        dest.writeInt(top);
        dest.writeInt(mute);
        dest.writeInt(status);
        dest.writeInt(isDeleted);
        dest.writeInt(forbidden);
        dest.writeLong(version);
        dest.writeString(username);
        dest.writeString(category);
        // The server's extras (a group's member_count) go with a channel handed to another screen.
        dest.writeSerializable(remoteExtraMap);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR, which the framework calls to rebuild channels and
     * arrays of them.
     */
    public static final Creator<WKChannel> CREATOR = new Creator<WKChannel>() {
        @Override
        public WKChannel createFromParcel(Parcel in) {
            return new WKChannel(in);
        }

        @Override
        public WKChannel[] newArray(int size) {
            return new WKChannel[size];
        }
    };
}
