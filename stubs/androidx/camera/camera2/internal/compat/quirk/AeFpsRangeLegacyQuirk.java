// Stand-in for CameraX (not served here): device quirk carrying the AE fps range to use.
package androidx.camera.camera2.internal.compat.quirk;

import android.util.Range;

/** Quirk carrying the auto-exposure fps range a legacy device needs (field a, may be null). */
public class AeFpsRangeLegacyQuirk {
    public final Range<Integer> a;

    public AeFpsRangeLegacyQuirk(Range<Integer> range) { a = range; }
}
