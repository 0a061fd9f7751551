/*
 * Holds a voice message's recording file, its length and its waveform string, mapped to and from
 * JSON under the keys url, timeTrad, waveform and local_path.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONObject;

/** A voice message (type 4): the recording, its length in seconds and a Base64 waveform. */
public class WKVoiceContent extends WKMediaMessageContent {
    public int timeTrad;
    public String waveform;

    public WKVoiceContent() {
        type = 4;
    }

    /**
     * Builds a voice message from a recording on this device; url and waveform stay null until
     * they are set.
     */
    public WKVoiceContent(String localPath, int timeTrad) {
        this();
        this.localPath = localPath;
        this.timeTrad = timeTrad;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("timeTrad", timeTrad);
            json.put("waveform", waveform);
            json.put("local_path", localPath);
        } catch (org.json.JSONException ignored) {
            // keys are constant
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        if (json != null) {
            url = json.optString("url");
            // An absent timeTrad decodes to 0, and an absent waveform decodes to an empty string,
            // not null.
            timeTrad = json.optInt("timeTrad");
            waveform = json.optString("waveform");
            localPath = json.optString("local_path", null);
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        return "[语音]";
    }
}
