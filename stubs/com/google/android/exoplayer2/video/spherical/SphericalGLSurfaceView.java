// Stand-in for ExoPlayer (not served here): the 360-degree video view.
package com.google.android.exoplayer2.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

/** Spherical video view: c the video surface listeners, r its SurfaceTexture, s the Surface made from it. */
public class SphericalGLSurfaceView extends GLSurfaceView {
    public final CopyOnWriteArrayList<Object> c = new CopyOnWriteArrayList<>();
    public SurfaceTexture r;
    public Surface s;

    public SphericalGLSurfaceView(Context context) { super(context); }
}
