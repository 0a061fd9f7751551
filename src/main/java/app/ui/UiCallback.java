package app.ui;

/** Told on the main thread once background work is done. */
public interface UiCallback {
    void onDone();
}
