/*
 * Merged-forward content: a channel type plus a list of messages, stored under "msgs", each with
 * its id, sender, timestamp and its own encoded payload. Decoding builds new message objects and
 * decodes each payload through the message manager by the type that payload carries, so nested
 * content comes back as its own content class.
 */
package com.chat.uikit.chat.msgmodel;

import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.manager.MsgManager;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Several messages forwarded as one (type 11). */
public class WKMultiForwardContent extends WKMessageContent {
    public byte channelType;
    public List<WKMsg> msgList = new ArrayList<>();

    public WKMultiForwardContent() {
        type = 11;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("channel_type", channelType);
            JSONArray arr = new JSONArray();
            for (WKMsg m : msgList) {
                JSONObject o = new JSONObject();
                o.put("message_id", m.messageID);
                o.put("from_uid", m.fromUID);
                o.put("timestamp", m.timestamp);
                // Nested content is encoded to a string by the manager and parsed back into an
                // object, so it nests as JSON rather than as a quoted string; a message without
                // content gets an empty object.
                o.put("payload", m.baseContentMsgModel == null ? new JSONObject() : new JSONObject(MsgManager.encode(m.baseContentMsgModel)));
                arr.put(o);
            }
            json.put("msgs", arr);
        } catch (JSONException ignored) {
            // payloads are valid JSON
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        // optInt gives 0 when the key is missing.
        channelType = (byte) json.optInt("channel_type");
        JSONArray arr = json.optJSONArray("msgs");
        // A missing "msgs" array adds nothing to msgList.
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            WKMsg m = new WKMsg();
            m.messageID = o.optString("message_id");
            m.fromUID = o.optString("from_uid");
            m.timestamp = o.optLong("timestamp");
            JSONObject payload = o.optJSONObject("payload");
            // A payload object without "type" decodes with type 0; a missing payload leaves the
            // content null, which the detail screen shows as empty text after the name.
            if (payload != null) m.baseContentMsgModel = MsgManager.getInstance().decodeContent(payload.optInt("type"), payload);
            msgList.add(m);
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        return "[聊天记录]";
    }
}
