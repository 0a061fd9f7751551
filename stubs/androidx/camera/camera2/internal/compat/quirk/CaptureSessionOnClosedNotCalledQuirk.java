// Stand-in for CameraX (not served here): device quirk marker CaptureSessionOnClosedNotCalledQuirk.
package androidx.camera.camera2.internal.compat.quirk;

/** Device quirk marker: CaptureSessionOnClosedNotCalledQuirk. */
public class CaptureSessionOnClosedNotCalledQuirk {
}
