package app.keyboard;

/** Told when the soft keyboard (or a panel) changes height. */
public interface HeightChangeListener {
    void onHeightChanged(int height);
}
