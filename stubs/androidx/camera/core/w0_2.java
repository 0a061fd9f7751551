// Stand-in for CameraX (not served here): ImageProxy: one camera image.
package androidx.camera.core;

/** One camera image; b() is the width, L() its info. */
public interface w0_2 extends AutoCloseable {
    int b();

    int getHeight();

    Info L();

    @Override
    void close();

    /** Image metadata; b() is the timestamp. */
    interface Info {
        long b();
    }
}
