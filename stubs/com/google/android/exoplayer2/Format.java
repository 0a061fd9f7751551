// Stand-in for ExoPlayer (not served here): description of a media format.
package com.google.android.exoplayer2;

/** Media format of a track (passed through only). */
public class Format {
    /** Language (IETF tag), label and role flags of the track; -1 (or null) where unknown. */
    public String language;
    public String label;
    public int roleFlags;
    public String sampleMimeType;
    public String codecs;
    public int bitrate = -1;
    public int width = -1;
    public int height = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
}
