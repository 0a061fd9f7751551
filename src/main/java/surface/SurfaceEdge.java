package surface;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;

/** A link in the camera surface graph; one consumer output may be attached while it is open. */
public class SurfaceEdge {
    public Object consumer;
    public boolean closed;

    /** Throws when the edge was closed. */
    public void ensureOpen() throws DeferrableSurface$SurfaceClosedException {
        if (closed) throw new DeferrableSurface$SurfaceClosedException("Surface is closed");
    }

    public void close() {
        closed = true;
        if (consumer instanceof SurfaceOutput) ((SurfaceOutput) consumer).close();
        consumer = null;
    }
}
