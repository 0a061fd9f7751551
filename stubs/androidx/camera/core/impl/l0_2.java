// Stand-in for CameraX (not served here): future callback that completes a completer.
package androidx.camera.core.impl;

import androidx.concurrent.futures.h_2;

/** Completes the completer with a future's result or failure. */
public class l0_2 {
    public final h_2 completer;
    public final int kind;

    public l0_2(h_2 completer, int kind) { this.completer = completer; this.kind = kind; }

    public void onSuccess(Object result) { completer.a(result); }

    public void onFailure(Throwable t) { completer.b(t); }
}
