/*
 * Message content for a voice or video call event, holding the call id, event name, call type and
 * duration as flat JSON fields. decodeMsg and encodeMsg map the same four keys. getDisplayContent
 * picks a video or audio label from callType. The string constants are event names for the event
 * field, and the message type number is 15.
 */
package com.chat.base.msg.model;

import com.chat.base.R;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppInfoHolder;

public class WKRTCContent extends WKMessageContent {
    public String callId;
    public String event;
    public String callType;
    public int duration;
    public static final String CALL_INITIATED = "CALL_INITIATED";
    public static final String CALL_SYSTEM_NOTICE = "CALL_SYSTEM_NOTICE";
    public static final String CALL_ACCEPTED = "CALL_ACCEPTED";
    public static final String CALL_REJECTED = "CALL_REJECTED";
    public static final String CALL_CANCELED = "CALL_CANCELED";
    public static final String CALL_ENDED = "CALL_ENDED";
    public static final String CALL_NO_ANSWER="CALL_NO_ANSWER";
    public static final String CALL_DISCONNECTED="CALL_DISCONNECTED";
    public static final String CALL_BUSY="CALL_BUSY";

    public WKRTCContent() {
        type = 15;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        // Missing keys decode to an empty string for the text fields and to 0 for duration.
        callId = jsonObject.optString("callId");
        event = jsonObject.optString("event");
        callType = jsonObject.optString("callType");
        duration = jsonObject.optInt("duration");
        return this;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("callId", callId);
            jsonObject.put("event", event);
            jsonObject.put("callType", callType);
            jsonObject.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getDisplayContent() {
        // Only the exact value "video" selects the video label, and any other callType, null
        // included, shows the audio label.
        if ("video".equals(callType)) {
            return AppInfoHolder.instance.getContext().getString(R.string.video_call_display);
        }
        return AppInfoHolder.instance.getContext().getString(R.string.audio_call_display);
    }
}
