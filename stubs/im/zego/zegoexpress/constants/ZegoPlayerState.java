// Stand-in for ZEGO Express RTC (not served here): player state.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState { NO_PLAY, PLAY_REQUESTING, PLAYING }
