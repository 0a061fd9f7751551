package app.gl;

import app.callback.GlSurfaceProcessor;

/** Surface processor that renders into two output surfaces; GL work runs in order on its own thread. */
public class DualGlSurfaceProcessor extends GlSurfaceProcessor {
}
