package app.ui2;

/** Told how far a scrim has faded in, progress from 0 to 1. */
public interface ScrimCallback {
    void onScrimProgress(float value, float progress);
}
