package app.camera.range;

import android.hardware.camera2.params.DynamicRangeProfiles;
import app.login.EventDispatcher;
import java.util.Collections;
import java.util.Set;

/** Dynamic ranges of a camera without 10-bit support: standard (SDR) only. */
public class DynamicRangesBase {
    public static final EventDispatcher DEFAULT = new EventDispatcher(new DynamicRangesBase(), 8);

    /** Supported profiles as DynamicRangeProfiles constants. */
    public Set<Long> getSupportedDynamicRanges() {
        return Collections.singleton(DynamicRangeProfiles.STANDARD);
    }

    public boolean is10BitCapable() {
        return false;
    }
}
