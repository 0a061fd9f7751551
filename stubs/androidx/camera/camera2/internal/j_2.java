// Stand-in for CameraX (not served here): a no-op fallback action.
package androidx.camera.camera2.internal;

/** Fallback action run when a guarded task cannot run; it does nothing. */
public class j_2 implements Runnable {
    public final int kind;

    public j_2(int kind) { this.kind = kind; }

    @Override
    public void run() {}
}
