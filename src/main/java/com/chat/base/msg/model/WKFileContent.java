/*
 * Models a file chat message of type 8 that moves in two forms. As a Parcel, the file fields
 * follow the base media fields. As JSON, the encode and decode methods share the keys url, name,
 * extension, size and local_path. Decoding fills this same object and returns it.
 */
package com.chat.base.msg.model;

import android.os.Parcel;

import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/** A file message (type 8): name, extension, size and url. */
public class WKFileContent extends WKMediaMessageContent {
    public String fileName;
    public String extension;
    public long fileSize;

    public WKFileContent() {
        type = 8;
    }

    protected WKFileContent(Parcel in) {
        // The base fields are read first so the order matches writeToParcel; reordering either
        // side corrupts the values read back.
        super(in);
        fileName = in.readString();
        extension = in.readString();
        fileSize = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(fileName);
        dest.writeString(extension);
        dest.writeLong(fileSize);
    }

    public static final Creator<WKFileContent> CREATOR = new Creator<WKFileContent>() {
        @Override
        public WKFileContent createFromParcel(Parcel in) {
            return new WKFileContent(in);
        }

        @Override
        public WKFileContent[] newArray(int size) {
            return new WKFileContent[size];
        }
    };

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("name", fileName);
            json.put("extension", extension);
            json.put("size", fileSize);
            json.put("local_path", localPath);
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        if (json != null) {
            url = json.optString("url");
            fileName = json.optString("name");
            extension = json.optString("extension");
            fileSize = json.optLong("size");
            // A missing url, name or extension becomes an empty string and a missing size becomes
            // 0, but a missing local_path stays null.
            localPath = json.optString("local_path", null);
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        // With a null name, the result is just the bracketed file label.
        return "[文件]" + (fileName == null ? "" : fileName);
    }
}
