// Stand-in for CameraX (not served here): PreviewConfig.
package androidx.camera.core.impl;

/** Preview configuration built from an options bundle. */
public class f1_2 extends e1_2 {
    public f1_2(e1_2 bundle) { options.putAll(bundle.options); }
}
