// Stand-in for ZEGO Express RTC (not served here): list update type.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType { ADD, DELETE }
