/*
 * Wraps the platform DynamicRangeProfiles for Android 13 and later, replacing the standard-only
 * answers of the base class with the camera's real profile set.
 */
package app.camera.range;

import android.hardware.camera2.params.DynamicRangeProfiles;
import java.util.Set;

/** Dynamic ranges read from the camera's DynamicRangeProfiles (API 33+). */
public class DynamicRangesApi33 extends DynamicRangesBase {
    public final DynamicRangeProfiles profiles;

    public DynamicRangesApi33(Object profiles) {
        this.profiles = (DynamicRangeProfiles) profiles;
    }

    @Override
    public Set<Long> getSupportedDynamicRanges() {
        return profiles.getSupportedProfiles();
    }

    @Override
    public boolean is10BitCapable() {
        for (Long p : profiles.getSupportedProfiles()) {
            // Any profile other than STANDARD counts as 10-bit; a set of only STANDARD returns
            // false.
            if (p != DynamicRangeProfiles.STANDARD) return true;
        }
        return false;
    }
}
