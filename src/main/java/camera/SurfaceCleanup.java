package camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Releases a provided surface and its texture once the camera is done with it. */
public final class SurfaceCleanup {
    public final int kind;
    public final Surface surface;
    public final SurfaceTexture texture;

    public SurfaceCleanup(int kind, Surface surface, SurfaceTexture texture) {
        this.kind = kind;
        this.surface = surface;
        this.texture = texture;
    }

    public void accept(Object result) {
        surface.release();
        texture.release();
    }
}
