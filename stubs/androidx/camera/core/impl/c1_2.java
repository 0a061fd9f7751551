// Stand-in for CameraX (not served here): Observable.Observer, told about new values and errors.
package androidx.camera.core.impl;

/** Observer of a camera observable: h() gets each new value, onError() a failure. */
public interface c1_2 {
    void h(Object value);

    void onError(Throwable t);
}
