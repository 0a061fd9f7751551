// Stand-in for CameraX (not served here): image-capture processing settings.
package androidx.camera.core;

/** Image-capture processing settings (passed through only). */
public class t0_2 {
}
