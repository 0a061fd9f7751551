// Stand-in for ZEGO Express RTC (not served here): why the room state changed.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason { LOGINING, LOGINED, LOGIN_FAILED, RECONNECTING, RECONNECTED, RECONNECT_FAILED, KICK_OUT, LOGOUT, LOGOUT_FAILED }
