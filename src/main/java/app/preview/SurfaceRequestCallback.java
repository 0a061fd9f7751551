package app.preview;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.camera.core.a2_2;

import app.callback.SurfaceNotInUseListener;

/** Provides the preview's surface to the pending request once the surface has the requested size. */
public class SurfaceRequestCallback implements SurfaceHolder.Callback {
    public final SurfaceViewPreview preview;
    public a2_2 surfaceRequest;
    public SurfaceNotInUseListener notInUseListener;
    public Size targetSize;
    public Size currentSize;
    public boolean surfaceProvided;
    public boolean needToInvalidate;

    public SurfaceRequestCallback(SurfaceViewPreview preview) {
        this.preview = preview;
    }

    /** Tells the pending request, if any and not yet served, that it gets no surface. */
    public void cancelPreviousRequest() {
        if (surfaceRequest != null && !surfaceProvided) surfaceRequest.c();
        surfaceRequest = null;
    }

    /** Provides the surface when it exists with the target size; true when it was provided. */
    public boolean tryToComplete() {
        Surface surface = preview.surfaceView.getHolder().getSurface();
        if (surfaceProvided || surfaceRequest == null || targetSize == null || !targetSize.equals(currentSize)
                || surface == null || !surface.isValid()) {
            return false;
        }
        SurfaceNotInUseListener listener = notInUseListener;
        surfaceRequest.a(surface, preview.surfaceView.getContext().getMainExecutor(), result -> {
            if (listener != null) listener.onSurfaceNotInUse();
        });
        surfaceProvided = true;
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        currentSize = new Size(width, height);
        tryToComplete();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (surfaceProvided) needToInvalidate = true; else cancelPreviousRequest();
        surfaceProvided = false;
        currentSize = null;
    }
}
