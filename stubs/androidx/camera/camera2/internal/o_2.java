// Stand-in for CameraX (not served here): request-complete listener holding its completer.
package androidx.camera.camera2.internal;

/** Request-complete listener; c is the completer resolved when the request finishes. */
public class o_2 {
    public Object c;

    public void onComplete(Object result) {
        if (c instanceof androidx.concurrent.futures.CallbackToFutureAdapter.Completer) ((androidx.concurrent.futures.CallbackToFutureAdapter.Completer) c).set(result);
    }
}
