// Stand-in for CameraX (not served here): Quirks: the device quirks in effect.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

/** Device quirks; c() tells if one of a type is present, d() returns it. */
public class j1_2 {
    public final List<Object> quirks;

    public j1_2(List<Object> quirks) { this.quirks = new ArrayList<>(quirks); }

    public boolean c(Class<?> type) { return d(type) != null; }

    public Object d(Class<?> type) {
        for (Object q : quirks) if (type.isInstance(q)) return q;
        return null;
    }
}
