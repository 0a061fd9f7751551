// Stand-in for CameraX (not served here): camera device state holder.
package androidx.camera.camera2.internal;

/** Camera device state holder (passed through only). */
public class l1_2 {
}
