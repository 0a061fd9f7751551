// Stand-in for library code (not served here): an image reader proxy with a few state fields.
package com.bumptech.glide.manager;

import android.view.Surface;
import java.util.concurrent.Executor;

/** Image reader proxy; all reads are empty here since no camera is attached. */
public class r {
    public boolean d;
    public Object e_2, f;
    public int height, width;
    public Surface surface;

    public int b() { return width; }
    public void close() { }
    public androidx.camera.core.w0_2 d() { return null; }
    public int f() { return 0; }
    public int m() { return 0; }
    public void g() { }
    public void o(Object listener, Executor executor) { }
    public androidx.camera.core.w0_2 n() { return null; }
}
