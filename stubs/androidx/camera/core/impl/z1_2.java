// Stand-in for CameraX (not served here): UseCaseAttachState entry: session config, config, spec, and attached/active flags.
package androidx.camera.core.impl;

import java.util.List;

/** One use case's attach state: a session config, b config, c spec, d surfaces, e attached, f active. */
public class z1_2 {
    public final s1 a;
    public final b2_2 b;
    public final i_2 c;
    public final List<?> d;
    public boolean e;
    public boolean f;

    public z1_2(s1 a, b2_2 b, i_2 c, List<?> d) { this.a = a; this.b = b; this.c = c; this.d = d; }
}
