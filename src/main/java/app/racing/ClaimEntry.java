package app.racing;

/** An entry keyed by an int, read by {@link IntKeyExtractor}. */
public class ClaimEntry {
    public int key;
}
