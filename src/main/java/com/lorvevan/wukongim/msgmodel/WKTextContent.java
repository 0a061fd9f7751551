/*
 * Holds a text message's string and maps it to and from the JSON key content.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONObject;

/** A plain text message (type 1). */
public class WKTextContent extends WKMessageContent {
    public String content;

    public WKTextContent() {
        type = 1;
    }

    public WKTextContent(String content) {
        this();
        this.content = content;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            // A null content makes put remove the key, so the JSON is empty, and decoding it sets
            // content to an empty string.
            json.put("content", content);
        } catch (org.json.JSONException ignored) {
            // put only fails for a null key
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        if (json != null) content = json.optString("content");
        return this;
    }

    @Override
    public String getDisplayContent() {
        return content == null ? "" : content;
    }
}
