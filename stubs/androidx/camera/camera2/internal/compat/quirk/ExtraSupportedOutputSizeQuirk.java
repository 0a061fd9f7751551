// Stand-in for CameraX (not served here): device quirk marker ExtraSupportedOutputSizeQuirk.
package androidx.camera.camera2.internal.compat.quirk;

/** Device quirk marker: ExtraSupportedOutputSizeQuirk. */
public class ExtraSupportedOutputSizeQuirk {
}
