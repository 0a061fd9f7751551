// Stand-in for CameraX (not served here): a surface that is provided later and can be closed.
package androidx.camera.core.impl;

/** Surface provided later; closing it makes further use fail. */
public class DeferrableSurface {
    public boolean closed;

    public void close() { closed = true; }
}
