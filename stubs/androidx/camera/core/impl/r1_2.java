// Stand-in for CameraX (not served here): SessionConfig.ValidatingBuilder: collects session configs.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

/** Collects the session configs of attached use cases. */
public class r1_2 {
    public final List<s1> configs = new ArrayList<>();

    public void g(s1 config) { if (config != null) configs.add(config); }
}
