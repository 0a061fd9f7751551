package snackbar;

import java.lang.ref.WeakReference;

/** A bar waiting in or shown by the bar manager: its callback, duration (ms, -1 short, -2 forever) and pause state. */
public class BarRecord {
    public final WeakReference<BarCallback> callback;
    public int duration;
    public boolean paused;

    public BarRecord(int duration, BarCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
