/*
 * Sticker message content of type 12: a url, emojiId, category, format and pixel size, written to
 * JSON and read back under the same keys.
 */
package com.chat.uikit.chat.msgmodel;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/** A sticker message (type 12): a sticker the server already holds (its url), so nothing is uploaded. */
public class WKStickerContent extends WKMessageContent {
    public String url;
    public String emojiId;
    public String category;
    public String format;
    public int width;
    public int height;

    public WKStickerContent() {
        type = 12;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("emojiId", emojiId);
            json.put("category", category);
            json.put("format", format);
            // Width and height go out as numbers and come back through optInt, which gives 0 when
            // a key is absent.
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
            // keys are constant
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        // A null object leaves every field at its current value and still returns this instance.
        if (json != null) {
            url = json.optString("url");
            emojiId = json.optString("emojiId");
            category = json.optString("category");
            format = json.optString("format");
            width = json.optInt("width");
            height = json.optInt("height");
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        // Every sticker shows the same fixed label, whatever its fields hold.
        return "[贴图]";
    }
}
