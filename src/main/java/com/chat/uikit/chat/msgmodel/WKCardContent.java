/*
 * Contact-card message content: a uid, a name and a vercode, written to JSON and read back under
 * the same three keys.
 */
package com.chat.uikit.chat.msgmodel;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/** A contact card message (type 7). */
public class WKCardContent extends WKMessageContent {
    public String uid;
    public String name;
    public String vercode;

    public WKCardContent() {
        // Set in the constructor, so every instance, including one built for decoding, carries
        // type 7.
        type = 7;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("name", name);
            json.put("vercode", vercode);
        } catch (JSONException ignored) {
            // keys are constant
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        if (json != null) {
            // Missing keys decode to an empty string instead of null.
            uid = json.optString("uid");
            name = json.optString("name");
            vercode = json.optString("vercode");
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        // A null name leaves only the fixed prefix.
        return "[名片]" + (name == null ? "" : name);
    }
}
