package app.surface;

/** The surface processor that draws the camera frames through a shader. */
public class ShaderSurfaceProcessor extends app.callback.SurfaceProcessor {
}
