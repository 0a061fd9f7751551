/*
 * Issues consecutive track ids for one program; generateNewId must run before the first getTrackId
 * or getFormatId.
 */
package app.ts;

/** Hands out track ids "prefix/id" for a program's elementary streams. */
public class TrackIdSource {
    private final String prefix;
    private final int firstTrackId;
    private final int increment;
    /**
     * Integer.MIN_VALUE marks that no id has been generated yet.
     */
    private int trackId = Integer.MIN_VALUE;

    public TrackIdSource(int programNumber, int firstTrackId, int increment) {
        // A program number of Integer.MIN_VALUE means no prefix, so the format id is just the
        // number.
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.increment = increment;
    }

    public void generateNewId() {
        // For example, a first id of 1 with increment 8000 yields 1, then 8001, then 16001.
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + increment;
    }

    public int getTrackId() {
        if (trackId == Integer.MIN_VALUE) throw new IllegalStateException("generateNewId() must be called first");
        return trackId;
    }

    public String getFormatId() { return prefix + getTrackId(); }
}
