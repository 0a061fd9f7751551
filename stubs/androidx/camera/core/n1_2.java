// Stand-in for CameraX (not served here): SettableImageProxy: an image with its own size and info.
package androidx.camera.core;

import android.util.Size;

/** Wraps an image with a given size and info object. */
public class n1_2 implements w0_2 {
    public final w0_2 image;
    public final Size size;
    public final Object info;

    public n1_2(w0_2 image, Size size, Object info) { this.image = image; this.size = size; this.info = info; }

    @Override public int b() { return size.getWidth(); }
    @Override public int getHeight() { return size.getHeight(); }
    @Override public Info L() { return info instanceof Info ? (Info) info : image.L(); }
    @Override public void close() { image.close(); }
}
