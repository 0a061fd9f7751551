// Stand-in for CameraX (not served here): SafeCloseImageReaderProxy: an image reader over an ImageReader.
package androidx.camera.core;

import android.media.ImageReader;
import android.view.Surface;
import java.util.concurrent.Executor;
import androidx.camera.core.impl.t0_2;
import androidx.camera.core.impl.u0_2;

/** Image reader backed by android.media.ImageReader. */
public class m1_2 implements u0_2 {
    private final ImageReader reader;

    public m1_2(int width, int height, int format, int maxImages) { reader = ImageReader.newInstance(width, height, format, maxImages); }

    private static w0_2 wrap(android.media.Image img) {
        if (img == null) return null;
        return new w0_2() {
            public int b() { return img.getWidth(); }
            public int getHeight() { return img.getHeight(); }
            public Info L() { return img::getTimestamp; }
            public void close() { img.close(); }
        };
    }

    @Override public int b() { return reader.getWidth(); }
    @Override public int getHeight() { return reader.getHeight(); }
    @Override public void close() { reader.close(); }
    @Override public w0_2 d() { return wrap(reader.acquireLatestImage()); }
    @Override public w0_2 n() { return wrap(reader.acquireNextImage()); }
    @Override public int f() { return reader.getImageFormat(); }
    @Override public int m() { return reader.getMaxImages(); }
    @Override public void g() { reader.setOnImageAvailableListener(null, null); }
    @Override public Surface getSurface() { return reader.getSurface(); }
    /**
     * A null handler makes ImageReader call back on the calling thread's Looper, which must exist;
     * CameraX's own reader proxy passes a main-thread handler instead.
     */
    @Override public void o(t0_2 listener, Executor executor) { reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.d(this)), null); }
}
