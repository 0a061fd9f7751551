// Stand-in for ExoPlayer's TsPayloadReader.TrackIdGenerator (not served here): hands out track ids.
package q9;

/** Generates track ids: a() advances, then d holds the numeric id and e the format id. */
public class d0_2 {
    private final String prefix;
    private final int firstTrackId;
    private final int increment;
    public int d = Integer.MIN_VALUE;
    public String e;

    public d0_2(int programNumber, int firstTrackId, int increment) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.increment = increment;
    }

    /** Moves to the next id. */
    public void a() {
        d = d == Integer.MIN_VALUE ? firstTrackId : d + increment;
        e = prefix + d;
    }

    /** Throws if a() was never called. */
    public void b() {
        if (d == Integer.MIN_VALUE) throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }
}
