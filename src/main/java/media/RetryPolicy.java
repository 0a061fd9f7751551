package media;

/**
 * Fallback options available after a load error (how many tracks/locations could still be
 * excluded), also used as a relative padding accumulator (left/top/right/bottom) for insets.
 */
public class RetryPolicy {
    public int numberOfLocations;
    public int numberOfExcludedLocations;
    public int numberOfTracks;
    public int numberOfExcludedTracks;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public RetryPolicy(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks, int numberOfExcludedTracks) {
        this.numberOfLocations = numberOfLocations;
        this.numberOfExcludedLocations = numberOfExcludedLocations;
        this.numberOfTracks = numberOfTracks;
        this.numberOfExcludedTracks = numberOfExcludedTracks;
    }

    public RetryPolicy(int left, int top, int right, int bottom, boolean padding) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Type 1: another track can be excluded; type 2: another location can be excluded. */
    public boolean isAvailable(int type) {
        if (type == 1) return numberOfTracks - numberOfExcludedTracks > 1;
        return numberOfLocations - numberOfExcludedLocations > 1;
    }
}
