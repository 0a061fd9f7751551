// Stand-in for CameraX (not served here): ImageAnalysisConfig and its option keys.
package androidx.camera.core.impl;

/** Image analysis configuration; H is the backpressure-strategy key, K the image-queue-depth key. */
public class p0_2 extends e1_2 {
    public static final String H = "camerax.core.imageAnalysis.backpressureStrategy";
    public static final String K = "camerax.core.imageAnalysis.imageQueueDepth";

    public p0_2(e1_2 bundle) { options.putAll(bundle.options); }
}
