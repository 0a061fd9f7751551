// Stand-in for CameraX (not served here): b0_2, one camera step posted to the camera thread.
package androidx.camera.camera2.internal;

/** Runs its step when a() is called. */
public class b0_2 {
    public final Runnable step;

    public b0_2(Runnable step) { this.step = step; }

    public void a() { step.run(); }
}
