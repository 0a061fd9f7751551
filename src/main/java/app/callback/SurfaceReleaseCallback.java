/*
 * Frees one input surface of a SurfaceProcessor when accept() is called, whatever the argument.
 */
package app.callback;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.a_2;

public final class SurfaceReleaseCallback implements a_2 {
    public final SurfaceProcessor processor;

    public final SurfaceTexture surfaceTexture;

    public final Surface surface;

    public SurfaceReleaseCallback(SurfaceProcessor processor, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceProcessor processor = this.processor;
        SurfaceTexture texture = surfaceTexture;
        // The frame listener is detached before the texture is released. The count drops before
        // releaseIfReady checks it, so the processor already sees this surface as gone.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.inputSurfaceCount--;
        processor.releaseIfReady();
    }
}
