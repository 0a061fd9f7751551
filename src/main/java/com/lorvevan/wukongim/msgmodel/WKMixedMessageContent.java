/*
 * Represents a message made of a title and a list of image or video items, held together in a
 * Content object. encodeMsg and writeToParcel both build their output with toJson: the sent form
 * leaves out local file paths, and the parcel form keeps them. decodeMsg reads either form back.
 * The parcel constructor reads the base fields first and then one JSON string, so writeToParcel
 * must write them in that same order.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A message mixing a title with several images and videos (type 17). */
public class WKMixedMessageContent extends WKMessageContent {
    public Content content = new Content();

    public WKMixedMessageContent() {
        type = 17;
    }

    protected WKMixedMessageContent(android.os.Parcel in) {
        super(in);
        try {
            // A null parcel string makes the JSONObject constructor throw NullPointerException.
            // Either failure leaves an empty Content instead of failing the whole unparcel.
            decodeMsg(new JSONObject(in.readString()));
        } catch (org.json.JSONException | NullPointerException e) {
            content = new Content();
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Passing true keeps local_path and local_cover_path, so the receiving screen can still
        // open the files on this device.
        dest.writeString(toJson(true).toString());
    }

    public static final Creator<WKMixedMessageContent> CREATOR = new Creator<WKMixedMessageContent>() {
        @Override
        public WKMixedMessageContent createFromParcel(android.os.Parcel in) {
            return new WKMixedMessageContent(in);
        }

        @Override
        public WKMixedMessageContent[] newArray(int size) {
            return new WKMixedMessageContent[size];
        }
    };

    public void setTitle(String title) {
        content.title = title;
    }

    public void setMedias(List<MediaItem> items) {
        content.items = items;
    }

    @Override
    public JSONObject encodeMsg() {
        return toJson(false);
    }

    /** The JSON form; with local set the local file paths are kept too (for passing between screens). */
    private JSONObject toJson(boolean local) {
        JSONObject json = new JSONObject();
        try {
            json.put("title", content.title);
            JSONArray arr = new JSONArray();
            // A null item list is written as an empty items array, so decoding the result gives an
            // empty list rather than null.
            if (content.items != null) {
                for (MediaItem item : content.items) {
                    JSONObject o = new JSONObject();
                    o.put("media_type", item.mediaType);
                    o.put("url", item.url);
                    o.put("cover", item.cover);
                    o.put("size", item.size);
                    o.put("extension", item.extension);
                    o.put("duration", item.duration);
                    if (local) {
                        o.put("local_path", item.localPath);
                        o.put("local_cover_path", item.localCoverPath);
                    }
                    arr.put(o);
                }
            }
            json.put("items", arr);
        } catch (org.json.JSONException ignored) {
            // keys are constant
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        if (json == null) return this;
        content.title = json.optString("title");
        // Each decode starts from a new list, so decoding into the same object twice replaces the
        // items instead of appending duplicates.
        content.items = new ArrayList<>();
        JSONArray arr = json.optJSONArray("items");
        // When the items key is absent, the list stays empty. Entries that are not objects are
        // skipped, so an item's index in the list can be lower than its index in the array.
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o == null) continue;
            MediaItem item = new MediaItem();
            item.mediaType = o.optString("media_type");
            item.url = o.optString("url");
            item.cover = o.optString("cover");
            item.size = o.optLong("size");
            item.extension = o.optString("extension");
            item.duration = o.optLong("duration");
            // Absent local paths stay null here, which matches the sent form that encodeMsg
            // produces.
            item.localPath = o.optString("local_path", null);
            item.localCoverPath = o.optString("local_cover_path", null);
            content.items.add(item);
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        // decodeMsg sets the title to an empty string when it is absent, but setTitle(null) can
        // still leave it null, hence this check.
        return content.title == null ? "" : content.title;
    }

    /** The title and the media list. */
    public static class Content {
        public String title;
        public List<MediaItem> items;
    }

    /** One image or video of the message. */
    public static class MediaItem {
        public String mediaType;
        public String localPath;
        public String url;
        public String cover;
        public String localCoverPath;
        public String extension;
        public long size;
        public long duration;
        /** The tile's size in the bubble, set when the bubble is laid out (not sent). */
        public int width, height;

        @Override
        public String toString() {
            return "MediaItem{" + mediaType + ", " + localPath + ", " + url + "}";
        }
    }
}
