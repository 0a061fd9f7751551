// Stand-in for CameraX (not served here): CameraInternal: adds capture callbacks and gives camera info.
package androidx.camera.core.impl;

import java.util.concurrent.Executor;

/** Camera internals: b() adds a session capture callback, f() gives the camera info. */
public interface w_2 extends androidx.camera.core.q_2 {
    void b(Executor executor, Object callback);

    Object f();
}
