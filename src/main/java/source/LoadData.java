/*
 * Immutable record of one load's data and track details; the constructor stores each argument
 * unchanged and every field is final.
 */
package source;

import com.google.android.exoplayer2.Format;

/** What a media load carries: data and track type, format, selection and its media time range. */
public class LoadData {
    public final int dataType;
    public final int trackType;
    public final Format trackFormat;
    public final int selectionReason;
    public final Object selectionData;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    /**
     * No argument is checked, so trackFormat and selectionData may be null, and nothing enforces
     * any order between the two media times.
     */
    public LoadData(int dataType, int trackType, Format trackFormat, int selectionReason, Object selectionData,
                    long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
