/*
 * Models a GIF sticker message of type 3, written to and read from JSON under the keys url,
 * format, width and height; decoding fills this object and returns it.
 */
package com.chat.base.msg.model;

import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/** A GIF sticker message (type 3): url, format and size. */
public class WKGifContent extends WKMediaMessageContent {
    public String format;
    public int width;
    public int height;

    public WKGifContent() {
        type = 3;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("format", format);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        if (json != null) {
            url = json.optString("url");
            format = json.optString("format");
            width = json.optInt("width");
            // A missing width or height decodes as 0 and a missing url or format as an empty
            // string; a null object leaves every field unchanged.
            height = json.optInt("height");
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        // The preview text is the same for every format and size.
        return "[GIF]";
    }
}
