// Stand-in for CameraX (not served here): surface-request listener.
package androidx.camera.core;

/** Listens to a surface request: released, and transformation info updates. */
public interface z1_2 {
    default void onRelease() {}

    default void c(k_2 transformationInfo) {}
}
