// Stand-in for CameraX (not served here): CameraInternal.
package androidx.camera.core;

/** Camera internals used by renderers (passed through only). */
public interface x {
}
