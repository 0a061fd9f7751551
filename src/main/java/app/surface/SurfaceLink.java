package app.surface;

import android.util.Size;
import android.view.Surface;

/** A surface passed from one processing node to the next, with its size. */
public class SurfaceLink {
    public final Surface surface;
    public final Size size;

    public SurfaceLink(Surface surface, Size size) {
        this.surface = surface;
        this.size = size;
    }

    /** Releases the surface; the link is not used after this. */
    public void close() {
        if (surface != null) surface.release();
    }
}
