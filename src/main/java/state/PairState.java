package state;

/** A pair of values (first, second) whose holder is told when either changes (ChatPostTask kind 3). */
public abstract class PairState {
    public int first;
    public int second;

    /** first or second took a new value. */
    public abstract void onChanged();
}
