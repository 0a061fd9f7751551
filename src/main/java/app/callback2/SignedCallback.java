package app.callback2;

/** Told after the user signed in for the day; target is the screen that should refresh. */
public interface SignedCallback {
    default Object getTarget() {
        return null;
    }
}
