// Stand-in for CameraX (not served here): device quirk marker UseTorchAsFlashQuirk.
package androidx.camera.camera2.internal.compat.quirk;

/** Device quirk marker: UseTorchAsFlashQuirk. */
public class UseTorchAsFlashQuirk {
}
