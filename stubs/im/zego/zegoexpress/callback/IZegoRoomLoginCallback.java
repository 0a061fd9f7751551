// Stand-in for ZEGO Express RTC (not served here): result of a room login.
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

/** Room login result callback; errorCode 0 means success. */
public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
