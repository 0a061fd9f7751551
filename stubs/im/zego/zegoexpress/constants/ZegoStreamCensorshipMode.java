// Stand-in for ZEGO Express RTC (not served here): stream censorship mode.
package im.zego.zegoexpress.constants;

public enum ZegoStreamCensorshipMode { NONE, AUDIO, VIDEO, AUDIO_AND_VIDEO }
