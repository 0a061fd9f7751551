package app.preview;

import android.view.SurfaceView;

/** Camera preview on a SurfaceView; its callback provides the view's surface to surface requests. */
public class SurfaceViewPreview {
    public final SurfaceView surfaceView;
    public final SurfaceRequestCallback surfaceCallback;

    public SurfaceViewPreview(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceCallback = new SurfaceRequestCallback(this);
        surfaceView.getHolder().addCallback(surfaceCallback);
    }
}
