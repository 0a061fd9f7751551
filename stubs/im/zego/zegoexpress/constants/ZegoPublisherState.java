// Stand-in for ZEGO Express RTC (not served here): publisher state.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState { NO_PUBLISH, PUBLISH_REQUESTING, PUBLISHING }
