// Stand-in for CameraX (not served here): session config.
package androidx.camera.core.impl;

/** Camera session config (passed through only). */
public class s1 {
}
