// Stand-in for CameraX (not served here): a closeable camera resource.
package androidx.camera.core;

/** Closeable camera resource. */
public class n0_2 implements AutoCloseable {
    private final AutoCloseable inner;

    public n0_2(AutoCloseable inner) { this.inner = inner; }

    @Override
    public void close() {
        try { if (inner != null) inner.close(); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
