// Stand-in for CameraX (not served here): surface provider callback bound to a PreviewView.
package androidx.camera.view;

/** Surface-provider callback of a PreviewView (field c). */
public class d_2 {
    public final PreviewView c;

    public d_2(PreviewView c) { this.c = c; }
}
