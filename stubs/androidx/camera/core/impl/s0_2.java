// Stand-in for CameraX (not served here): ImageOutputConfig keys and validation.
package androidx.camera.core.impl;

/** Output-config option keys; l() checks a config. */
public final class s0_2 {
    public static final String p = "camerax.core.imageOutput.resolutionSelector";

    private s0_2() {}

    /** A config must not set a resolution selector to null. */
    public static void l(e1_2 config) {
        if (config.options.containsKey(p) && config.options.get(p) == null) throw new IllegalArgumentException("Resolution selector is null");
    }
}
