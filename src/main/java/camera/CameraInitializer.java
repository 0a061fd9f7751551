package camera;

/** Keeps the camera availability limiter the camera setup created. */
public final class CameraInitializer {
    public static volatile Object limiter;

    private CameraInitializer() {}

    public static void initialize(Object availableCamerasLimiter) {
        limiter = availableCamerasLimiter;
    }
}
