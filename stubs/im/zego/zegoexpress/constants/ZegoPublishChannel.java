// Stand-in for ZEGO Express RTC (not served here): publish channel.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel { MAIN, AUX }
