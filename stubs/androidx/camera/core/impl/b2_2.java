// Stand-in for CameraX (not served here): use case config.
package androidx.camera.core.impl;

/** Camera use case config (passed through only). */
public class b2_2 {
}
