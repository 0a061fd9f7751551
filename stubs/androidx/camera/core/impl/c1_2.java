// Stand-in for CameraX (not served here): a camera callback marker.
package androidx.camera.core.impl;

/** Camera callback marker interface. */
public interface c1_2 {
}
