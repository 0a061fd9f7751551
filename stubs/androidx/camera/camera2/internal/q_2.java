// Stand-in for CameraX (not served here): camera repository.
package androidx.camera.camera2.internal;

/** Camera repository (passed through only). */
public class q_2 {
}
