// Stand-in for CameraX (not served here): capture callback that completes a future with the capture result.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.h_2;

/** Capture callback: completes the completer with the first result it receives. */
public class n_2 {
    public final h_2 completer;
    public final Object camera;

    public n_2(h_2 completer, Object camera) { this.completer = completer; this.camera = camera; }

    public void onCaptureCompleted(Object result) { completer.a(result); }
}
