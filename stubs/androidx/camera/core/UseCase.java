// Stand-in for CameraX (not served here): base of camera use cases.
package androidx.camera.core;

import android.util.Size;

/** Camera use case with its config and the resolution chosen when bound. */
public abstract class UseCase {
    public final androidx.camera.core.impl.e1_2 config;
    public Size resolution;

    protected UseCase(androidx.camera.core.impl.e1_2 config) { this.config = config; }

    /** Resolution info once bound, else null. */
    public Info h() { return resolution == null ? null : new Info(new g_2(resolution)); }

    /** Resolution info wrapper. */
    public static final class Info {
        public final Object delegate;

        Info(Object delegate) { this.delegate = delegate; }
    }
}
