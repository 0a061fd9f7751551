// Stand-in for CameraX (not served here): TagBundle.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.Map;

/** Tag bundle of an image; b is the empty bundle. */
public final class x1_2 {
    public static final x1_2 b = new x1_2(Collections.emptyMap());
    public final Map<String, Object> tags;

    public x1_2(Map<String, Object> tags) { this.tags = tags; }
}
