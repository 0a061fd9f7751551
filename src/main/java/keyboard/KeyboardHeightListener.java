package keyboard;

/** Told the current keyboard (or navigation) inset height. */
public interface KeyboardHeightListener {
    void onHeightChanged(int height);
}
