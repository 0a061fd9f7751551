package app.camera;

/** Image analyzer that hands every frame to its CameraHelper's frame listener. */
public class FrameAnalyzer {
    public final CameraHelper helper;

    public FrameAnalyzer(CameraHelper helper) {
        this.helper = helper;
    }

    public void analyze(Object image) {
        CameraHelper.FrameListener listener = helper.frameListener;
        if (listener != null) listener.onFrame(image);
    }
}
