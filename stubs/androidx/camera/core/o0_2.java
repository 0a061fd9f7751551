// Stand-in for CameraX (not served here): o0_2, the image capture use case's session state.
package androidx.camera.core;

/** Under lock H: J the capture in flight, I a session config waiting for it; f(config) applies a config. */
public class o0_2 {
    public final Object H = new Object();
    public Object J;
    public Object I;
    public Object applied;

    public void f(Object sessionConfig) { applied = sessionConfig; }
}
