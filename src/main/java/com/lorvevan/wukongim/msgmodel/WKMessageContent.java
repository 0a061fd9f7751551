package com.lorvevan.wukongim.msgmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvevan.wukongim.entity.WKMentionInfo;

import org.json.JSONObject;

/** Base of every message body: its type code, mentions and JSON form. */
public class WKMessageContent implements Parcelable {
    public int type;
    public int mentionAll;
    public WKMentionInfo mentionInfo;

    public WKMessageContent() {
    }

    protected WKMessageContent(Parcel in) {
        type = in.readInt();
        mentionAll = in.readInt();
    }

    /** The JSON form stored for this content and sent without its local file paths; subclasses add their own fields. */
    public JSONObject encodeMsg() {
        return new JSONObject();
    }

    /** Fills this content from a received JSON payload. */
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        return this;
    }

    /** Short text shown in conversation lists and notifications. */
    public String getDisplayContent() {
        return "";
    }

    /** Text indexed for message search. */
    public String getSearchableWord() {
        return getDisplayContent();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(mentionAll);
    }

    public static final Creator<WKMessageContent> CREATOR = new Creator<WKMessageContent>() {
        @Override
        public WKMessageContent createFromParcel(Parcel in) {
            return new WKMessageContent(in);
        }

        @Override
        public WKMessageContent[] newArray(int size) {
            return new WKMessageContent[size];
        }
    };
}
