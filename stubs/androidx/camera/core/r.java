// Stand-in for CameraX (not served here): CameraSelector: camera filters.
package androidx.camera.core;

import java.util.LinkedHashSet;

/** Camera selector made of a set of camera filters (empty: any camera). */
public class r {
    public final LinkedHashSet<Object> filters;

    public r(LinkedHashSet<Object> filters) { this.filters = filters; }
}
