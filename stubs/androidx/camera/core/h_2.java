// Stand-in for CameraX (not served here): camera output transform info.
package androidx.camera.core;

/** Output transform info (passed through only). */
public class h_2 {
}
