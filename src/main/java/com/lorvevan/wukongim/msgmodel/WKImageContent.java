/*
 * Holds an image message's remote URL, local file and pixel size, and converts them to and from a
 * JSON object. The file constructor fills in the width and height by reading only the image
 * header, without decoding any pixels.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONObject;

/** An image message (type 2). */
public class WKImageContent extends WKMediaMessageContent {
    public int width;
    public int height;

    public WKImageContent() {
        type = 2;
    }

    /** A picture from a local file, with the file's width and height. */
    public WKImageContent(String localPath) {
        this();
        this.localPath = localPath;
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(localPath, bounds);
        // With inJustDecodeBounds set, a missing or unreadable file leaves outWidth and outHeight
        // at -1, so the clamp turns a failed read into 0 by 0.
        width = Math.max(bounds.outWidth, 0);
        height = Math.max(bounds.outHeight, 0);
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("width", width);
            json.put("height", height);
            // A null localPath makes put remove the key, so the key is simply absent from the
            // JSON.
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
            width = json.optInt("width");
            height = json.optInt("height");
            // The null fallback keeps localPath null when the key is absent, while url falls back
            // to an empty string.
            localPath = json.optString("local_path", null);
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        return "[图片]";
    }
}
