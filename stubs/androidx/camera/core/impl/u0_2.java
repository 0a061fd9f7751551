// Stand-in for CameraX (not served here): ImageReaderProxy.
package androidx.camera.core.impl;

import android.view.Surface;
import java.util.concurrent.Executor;
import androidx.camera.core.w0_2;

/** Image reader: b() width, f() format, m() max images, d()/n() latest/next image, o() sets the listener, g() clears it. */
public interface u0_2 extends AutoCloseable {
    int b();
    int getHeight();
    @Override void close();
    w0_2 d();
    w0_2 n();
    int f();
    int m();
    void g();
    Surface getSurface();
    void o(t0_2 listener, Executor executor);
}
