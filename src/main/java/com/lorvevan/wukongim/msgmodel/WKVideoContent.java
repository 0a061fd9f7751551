/*
 * Holds a video message's remote and local file, its cover, its length in seconds, its byte size
 * and its pixel size, and maps each of them to its own JSON key.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONObject;

/** A video message (type 5): the video, its cover and its length in seconds. */
public class WKVideoContent extends WKMediaMessageContent {
    public String cover;
    public String coverLocalPath;
    public long second;
    public long size;
    public int width;
    public int height;

    public WKVideoContent() {
        type = 5;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("cover", cover);
            json.put("second", second);
            json.put("size", size);
            json.put("width", width);
            json.put("height", height);
            // Unlike the mixed message, the encoded form carries both local paths. A null path
            // makes put drop its key.
            json.put("local_path", localPath);
            json.put("local_cover_path", coverLocalPath);
        } catch (org.json.JSONException ignored) {
            // keys are constant
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        if (json != null) {
            url = json.optString("url");
            cover = json.optString("cover");
            // Absent numeric keys decode to 0, and absent strings decode to an empty string,
            // except for the two local paths, which stay null.
            second = json.optLong("second");
            size = json.optLong("size");
            width = json.optInt("width");
            height = json.optInt("height");
            localPath = json.optString("local_path", null);
            coverLocalPath = json.optString("local_cover_path", null);
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        return "[视频]";
    }
}
