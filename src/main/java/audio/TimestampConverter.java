package audio;

/** Converts a time in microseconds to a position of the target (e.g. a sample index). */
public interface TimestampConverter {
    long toTargetTime(long timeUs);
}
