package app.preview;

/** Marks a preview implementation that already draws in display rotation (a SurfaceView-style preview). */
public class DisplayRotatedImplementation {
}
