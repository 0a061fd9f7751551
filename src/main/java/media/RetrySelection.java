package media;

/** Chosen fallback after a load error: 1 excludes the track, 2 the location, for exclusionDurationMs. */
public class RetrySelection {
    public final int type;
    public final long exclusionDurationMs;

    public RetrySelection(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
