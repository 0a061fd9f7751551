// Stand-in for CameraX (not served here): stream spec.
package androidx.camera.core.impl;

/** Camera stream spec (passed through only). */
public class i_2 {
}
