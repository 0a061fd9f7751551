// Stand-in for ZEGO Express RTC (not served here): how video fills a view.
package im.zego.zegoexpress.constants;

/** Video view scaling mode. */
public enum ZegoViewMode { ASPECT_FIT, ASPECT_FILL, SCALE_TO_FILL }
