package app.callback;

/** Told once a provided surface is no longer used by the camera. */
public interface SurfaceNotInUseListener {
    void onSurfaceNotInUse();
}
