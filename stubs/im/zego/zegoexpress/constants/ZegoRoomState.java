// Stand-in for ZEGO Express RTC (not served here): room connection state.
package im.zego.zegoexpress.constants;

public enum ZegoRoomState { DISCONNECTED, CONNECTING, CONNECTED }
