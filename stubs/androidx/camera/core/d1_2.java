// Stand-in for CameraX (not served here): image processor with a lock c, counter e and handler h.
package androidx.camera.core;

import androidx.camera.core.impl.u0_2;

/** Receives images: e counts them under lock c, h(reader) takes the newest image and closes it. */
public class d1_2 {
    public final Object c = new Object();
    public int e;

    public void h(u0_2 reader) {
        w0_2 image = reader.d();
        if (image != null) {
            try { image.close(); } catch (Exception ignored) { }
        }
    }
}
