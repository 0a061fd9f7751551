package app.shape;

/** Where the last double tap happened and the state it put the view in (1 = double tapped). */
public class DoubleTapState {
    public float x;
    public float y;
    public int tapState;
}
