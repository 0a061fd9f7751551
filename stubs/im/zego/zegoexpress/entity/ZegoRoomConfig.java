// Stand-in for ZEGO Express RTC (not served here): room login options.
package im.zego.zegoexpress.entity;

/** Room login options. */
public class ZegoRoomConfig {
    public String token = "";
    public boolean isUserStatusNotify;
}
